/*
 * Forwards every emitted player unchanged to the wrapped collector, with no filtering or side
 * effects.
 */
package com.dradarel.userprofile.ui.viewModels

import com.dradarel.data.network.Player
import kotlinx.coroutines.flow.FlowCollector

class PlayerFromIdCollector(private val collector: FlowCollector<Player>) :
    FlowCollector<Player> {
    override suspend fun emit(value: Player) {
        collector.emit(value)
    }
}
