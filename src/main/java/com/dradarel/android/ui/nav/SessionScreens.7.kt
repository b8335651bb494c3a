package com.dradarel.android.ui.nav

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.dradarel.data.network.SportActivity
import com.dradarel.home.ui.composables.ActivitySelectionBottomSheet
import com.dradarel.home.ui.composables.PlayerSelectionBottomSheet
import com.dradarel.home.ui.composables.SportsSelectionBottomSheet
import com.dradarel.home.ui.composables.BaseSessionCompose
import com.dradarel.home.ui.viewModels.HistoryViewModel
import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.home.ui.viewModels.VideoRecorderViewModel
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.navigation.routes.HomeGraph
import com.dradarel.ui.LocalNavigator
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dorreria.DradaRelSdkViewModel

/**
 * Screen for starting a new session. It wires the view models, collects their flows in effects,
 * and shows the bottom sheets for sports, activities and players.
 */
@Composable
fun NewSessionScreen(navController: NavHostController) {
    // View models fetched with this entry are scoped to the HomeGraph navigation graph and shared
    // by the screens in it. The call throws if HomeGraph is not on the back stack.
    val parentEntry = navController.getBackStackEntry(HomeGraph)
    val sessionViewModel: SessionViewModel = hiltViewModel(parentEntry)
    val historyVM: HistoryViewModel = hiltViewModel(parentEntry)
    val settingsVM: SettingsViewModel = hiltViewModel(parentEntry)
    val videoVm: VideoRecorderViewModel = hiltViewModel(parentEntry)
    val sdkVm: DradaRelSdkViewModel = hiltViewModel(parentEntry)
    val playerVM: PlayerViewModel = hiltViewModel(parentEntry)
    val navigator = LocalNavigator.current
    // The cast throws if the hosting context is not an AppCompatActivity. The two view models
    // below are activity-scoped instances, separate from the graph-scoped ones of the same type
    // above.
    val activityScopedContext = LocalContext.current as AppCompatActivity
    val playerVmSheet: PlayerViewModel = hiltViewModel(activityScopedContext)
    val sessionVmActivityScoped: SessionViewModel = hiltViewModel(activityScopedContext)

    // Plain remember, not rememberSaveable, so open sheets close when the activity is recreated.
    var showSportsSelectionSheet by remember { mutableStateOf(false) }
    var showActivitySelectionSheet by remember { mutableStateOf(false) }
    var showPlayerSelectionSheet by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        sessionVmActivityScoped.loadUser()
    }

    val settingsState = settingsVM.userSettings.collectAsState()
    // Title and notes of the activity-scoped session
    val activityTitle = sessionVmActivityScoped.title
    val activityNotes = sessionVmActivityScoped.notes

    // Keep the sports flow collected while the screen is shown
    LaunchedEffect(Unit) {
        playerVmSheet.sports.collect { }
    }

    // Keep the sport activities flow collected while the screen is shown
    LaunchedEffect(Unit) {
        playerVmSheet.sportActivities.collect { }
    }

    val userId = settingsState.value?.userId
    // Keyed on userId, so this reruns whenever the settings change user. A null user is skipped.
    LaunchedEffect(userId) {
        val currentSettings = settingsState.value
        currentSettings?.userId?.let { userIdNonNull ->
            playerVmSheet.getSettingsForUser(userIdNonNull)
        }
    }

    // Mirror the selected player into the user settings
    LaunchedEffect(Unit) {
        // Every emission is written into the settings, so a null player clears selectedPlayer.
        playerVmSheet.selectedPlayer.collect { player ->
            settingsVM.updateUserSettings {
                it.copy(selectedPlayer = player?.id)
            }
        }
    }

    // Observe the current session and pass its selections on to the other view models
    LaunchedEffect(Unit) {
        // Cleared before collection starts because every collected session ends in navigation.
        sessionViewModel.clearCurrentSession()
        sessionViewModel.currentSession.collect { session ->
            session.let { sessionEntity ->
                sessionVmActivityScoped.setSportFields(sessionEntity.ownerId)

                sessionViewModel.setActivity(SportActivity.makeIdentifierFromString(sessionEntity.activity))

                playerVM.setSelectedSport(sessionEntity.ownerId)

                playerVM.setSportActivity(SportActivity.makeIdentifierFromString(sessionEntity.activity))

                playerVmSheet.setSelectedSport(sessionEntity.ownerId)

                playerVmSheet.setSportActivity(SportActivity.makeIdentifierFromString(sessionEntity.activity))

                sdkVm.setActivity(SportActivity.makeIdentifierFromString(sessionEntity.activity))

                // Navigation comes last so all the view models above already hold the session's
                // sport and activity.
                navigator.navigate(HomeNavigationFlow.Session(sessionEntity.id))
            }
        }
    }
    // Title and notes shown here come from the activity-scoped session, so title edits go to both
    // session view models.
    BaseSessionCompose(
        onSportClicked = { showSportsSelectionSheet = true },
        onActivityClicked = { showActivitySelectionSheet = true },
        notes = activityNotes,
        title = activityTitle,
        loadUser = sessionViewModel::loadUser,
        onTitleChanged = {
            sessionViewModel.updateTitle(it)
            sessionVmActivityScoped.updateTitle(it)
        },
        onSportClickedSet = { sessionViewModel.setSelectedPlayer(selectedPlayer = it) },
        onActivityClickedSet = { sessionViewModel.setActivity(it) },
        onSaveCallback = { notesFlow -> navigator.navigate(notesFlow) },
        onPlayerClicked = { showPlayerSelectionSheet = true },
        getOnPlayerListClickedSet = { homeTab -> navigator.navigate(homeTab) },
        settingsViewModel = settingsVM,
        historyVM = historyVM,
        videoVm = videoVm
    )

    // The sheets use the activity-scoped player view model, so their picks reach the
    // selectedPlayer collector above.
    if (showSportsSelectionSheet) {
        SportsSelectionBottomSheet(
            onDismissRequest = { showSportsSelectionSheet = false },
            viewModel = playerVmSheet
        )
    }

    if (showActivitySelectionSheet) {
        ActivitySelectionBottomSheet(
            onDismissRequest = { showActivitySelectionSheet = false },
            viewModel = playerVmSheet,
            isNewActivity = false
        )
    }

    if (showPlayerSelectionSheet) {
        PlayerSelectionBottomSheet(onDismiss = { showPlayerSelectionSheet = false })
    }
}
