/*
 * Collects nullable players and hands each non-null one to the session view model as the selected
 * player, ignoring nulls.
 */
package com.dradarel.android.ui.nav

import com.dradarel.data.network.Player
import com.dradarel.home.ui.viewModels.SessionViewModel
import kotlinx.coroutines.flow.FlowCollector

class SessionPlayerCollectorTwo(
    private val sessionViewModel: SessionViewModel
) : FlowCollector<Player?> {
    override suspend fun emit(value: Player?) {
        value?.let { sessionViewModel.setSelectedPlayer(it) }
    }
}
