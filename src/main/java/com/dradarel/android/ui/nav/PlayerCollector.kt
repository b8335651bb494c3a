/*
 * Forwards each non-null player emitted by a flow to the session view model as its selected
 * player; null leaves the selection unchanged.
 */
package com.dradarel.android.ui.nav

import com.dradarel.data.network.Player
import com.dradarel.home.ui.viewModels.SessionViewModel

import kotlinx.coroutines.flow.FlowCollector

internal class PlayerCollector(
    private val sessionViewModel: SessionViewModel
) : FlowCollector<Player?> {
    override suspend fun emit(value: Player?) {
        value?.let(sessionViewModel::setSelectedPlayer)
    }
}
