/*
 * Acts only when the selected activity becomes null, then copies the session view model's current
 * activity into the player view model.
 */
package com.dradarel.android.ui.nav

import com.dradarel.data.network.SportActivity
import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import kotlinx.coroutines.flow.FlowCollector

class SelectedActivityCollector(
    private val playerViewModel: PlayerViewModel,
    private val sessionViewModel: SessionViewModel
) : FlowCollector<SportActivity?> {
    override suspend fun emit(value: SportActivity?) {
        // Non-null activities are ignored. The fallback reads activity.value at the moment of
        // emission.
        if (value == null) {
            playerViewModel.setSelectedActivity(sessionViewModel.activity.value)
        }
    }
}
