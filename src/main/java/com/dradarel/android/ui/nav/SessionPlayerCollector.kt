/*
 * Flow collector that sets each non-null emitted player as the session view model's selected
 * player and drops null emissions.
 */
package com.dradarel.android.ui.nav

import com.dradarel.data.network.Player
import com.dradarel.home.ui.viewModels.SessionViewModel
import kotlinx.coroutines.flow.FlowCollector

class SessionPlayerCollector(
    private val sessionViewModel: SessionViewModel
) : FlowCollector<Player?> {
    override suspend fun emit(value: Player?) {
        value?.let { sessionViewModel.setSelectedPlayer(it) }
    }
}
