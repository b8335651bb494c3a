/*
 * Collects a nullable activity flow but reacts only to nulls, filling the player view model's
 * selection from the activity the session view model currently holds.
 */
package com.dradarel.android.ui.nav

import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel

class SportActivityFallbackCollector(
    private val playerViewModel: PlayerViewModel,
    private val sessionViewModel: SessionViewModel
) : kotlinx.coroutines.flow.FlowCollector<com.dradarel.data.network.SportActivity?> {
    override suspend fun emit(value: com.dradarel.data.network.SportActivity?) {
        // Non-null values are ignored; on a null, the session's current activity, which may itself
        // be null, is copied over.
        if (value == null) {
            val currentSportActivity: com.dradarel.data.network.SportActivity? =
                sessionViewModel.activity.value
            playerViewModel.setSelectedActivity(currentSportActivity)
        }
    }
}
