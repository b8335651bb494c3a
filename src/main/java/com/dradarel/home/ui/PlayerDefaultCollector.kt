/*
 * Flow collector that sets each non-null emitted player as the fragment's default player; null
 * emissions are ignored.
 */
package com.dradarel.home.ui

import com.dradarel.data.network.Player
import kotlinx.coroutines.flow.FlowCollector

class PlayerDefaultCollector(private val fragment:HomeTabFragment):FlowCollector<Player?> {
    override suspend fun emit(value: Player?) {
        if (value != null) {
            fragment.playerVideModel.setDefaultPlayer(value)
        }
    }
}
