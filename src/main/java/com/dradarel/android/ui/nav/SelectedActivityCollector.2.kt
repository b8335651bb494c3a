/*
 * Forwards each non-null activity emitted by a flow into the player view model as the selected
 * activity; null emissions change nothing.
 */
package com.dradarel.android.ui.nav

import com.dradarel.userprofile.ui.viewModels.PlayerViewModel

class SelectedActivityCollector(private val playerViewModel: PlayerViewModel) :
    kotlinx.coroutines.flow.FlowCollector<com.dradarel.data.network.SportActivity?> {
    override suspend fun emit(value: com.dradarel.data.network.SportActivity?) {
        value?.let { playerViewModel.setSelectedActivity(it) }
    }
}
