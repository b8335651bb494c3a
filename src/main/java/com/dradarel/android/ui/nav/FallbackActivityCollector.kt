/*
 * When the observed flow emits null, this sets the session's current activity as the player's
 * selected activity; non-null emissions are ignored, which is the opposite of ActivityCollector.
 */
package com.dradarel.android.ui.nav

import com.dradarel.data.network.SportActivity
import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel

import kotlinx.coroutines.flow.FlowCollector

internal class FallbackActivityCollector(
    private val playerViewModel: PlayerViewModel,
    private val sessionViewModel: SessionViewModel
) : FlowCollector<SportActivity?> {
    override suspend fun emit(value: SportActivity?) {
        if (value == null) {
            playerViewModel.setSelectedActivity(sessionViewModel.activity.value)
        }
    }
}
