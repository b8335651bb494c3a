/*
 * For a non-null emitted session, copies it plus the current activity and selected player from
 * sessionViewModel into the activity-scoped session and player view models. It then clears title,
 * date, notes and the session count on sessionViewModel, clears title and notes on
 * activitySessionViewModel, and sets the previous session. Finally it turns on the SDK view
 * model's constant-on state and navigates to the temporary session tab for that session; null
 * emissions do nothing.
 */
package com.dradarel.android.ui.nav

import com.dradarel.data.network.Session
import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.navigation.ComposeNavigator
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dorreria.DradaRelSdkViewModel
import kotlinx.coroutines.flow.FlowCollector

class NewSessionNavigationCollector(
    private val activitySessionViewModel: SessionViewModel,
    private val sessionViewModel: SessionViewModel,
    private val playerViewModel: PlayerViewModel,
    private val activityPlayerViewModel: PlayerViewModel,
    private val dradaRelViewModel: DradaRelSdkViewModel,
    private val navigator: ComposeNavigator
) : FlowCollector<Session?> {
    override suspend fun emit(value: Session?) {
        value?.let {
            activitySessionViewModel.setSession(it)
            activitySessionViewModel.setCurrentSession(it)
            // The activity is read from sessionViewModel, the source, not from
            // activitySessionViewModel, the target.
            activitySessionViewModel.setActivity(sessionViewModel.activity.value)
            playerViewModel.setSelectedActivity(sessionViewModel.activity.value)
            activityPlayerViewModel.setSelectedActivity(sessionViewModel.activity.value)
            // The player is copied only when one is selected; otherwise the activity session keeps
            // whatever player it already had.
            sessionViewModel.selectedPlayer.value?.let { player ->
                activitySessionViewModel.setSelectedPlayer(player)
            }
            sessionViewModel.resetSessionCount()
            sessionViewModel.setTitle(null)
            sessionViewModel.setDateTime(null)
            sessionViewModel.setNotes(null)
            activitySessionViewModel.setTitle(null)
            activitySessionViewModel.setNotes(null)
            sessionViewModel.setPreviousSession()
            dradaRelViewModel.setConstantOnState(true)
            navigator.navigateToFlow(HomeNavigationFlow.SessionTabTemp(it))
        }
    }
}
