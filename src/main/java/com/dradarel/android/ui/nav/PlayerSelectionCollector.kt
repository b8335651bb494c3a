/*
 * Passes each non-null emitted player to the session view model as the selected player. A null
 * emission is dropped, so the current selection stays.
 */
package com.dradarel.android.ui.nav

import com.dradarel.data.network.Player
import com.dradarel.home.ui.viewModels.SessionViewModel
import kotlinx.coroutines.flow.FlowCollector

class PlayerSelectionCollector(
    private val sessionViewModel: SessionViewModel
) : FlowCollector<Player?> {
    override suspend fun emit(value: Player?) {
        value?.let { sessionViewModel.setSelectedPlayer(it) }
    }
}
