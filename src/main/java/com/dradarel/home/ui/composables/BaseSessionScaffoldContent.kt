/*
 * Builds the new-session screen as a Scaffold with a top bar that returns to the home tab and a
 * LazyColumn of setup rows ending in the start button. Each row composable only renders its data
 * and forwards a callback supplied by the caller. Navigation, bottom sheets and session creation
 * therefore all happen in the caller, while the session-type switch writes straight to
 * SettingsViewModel. Settings, title and notes arrive as State holders, so the rows that read them
 * recompose when they change.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dradarel.data.SettingsEntity
import com.dradarel.data.network.Player
import com.dradarel.data.network.Sport
import com.dradarel.data.network.SportActivity
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.home.R
import com.dradarel.ui.TopNavigationBar

@Composable
fun BaseSessionScaffold(
    navigateToHome: (HomeNavigationFlow.HomeTab) -> Unit,
    settingsViewModel: SettingsViewModel,
    navigateToPlayers: (HomeNavigationFlow.ManagePlayers) -> Unit,
    showSportSelectionBottomSheet: () -> Unit,
    showActivitySelectionBottomSheet: () -> Unit,
    navigateToNotes: (HomeNavigationFlow.Notes) -> Unit,
    createSession: () -> Unit,
    settings: State<SettingsEntity>,
    title: State<String>,
    notes: State<String>,
    player: Player,
    sport: Sport,
    activity: SportActivity,
) {
    // The Scaffold's content padding goes into the LazyColumn's contentPadding, so the first row
    // starts below the top bar while the list can still scroll beneath it. The horizontal 16.dp
    // inset is a separate modifier.
    Scaffold(topBar = {
        BaseSessionTopBar(navigateToHome)
    }) { contentPadding ->
        LazyColumn(
            contentPadding = contentPadding,
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            // Rows appear in this fixed order, one item each: session type, player, sport,
            // activity, notes, then the start button.
            item {
                BaseSessionSettingsItem(settings, settingsViewModel)
            }

            item {
                BaseSessionPlayersItem(navigateToPlayers, player)
            }

            item {
                BaseSessionSportItem(showSportSelectionBottomSheet, sport)
            }

            item {
                BaseSessionActivityItem(showActivitySelectionBottomSheet, activity)
            }

            item { BaseSessionNotesItem(navigateToNotes, title, notes) }

            // The button label follows the current session type. settings.value.sessionType.title
            // is a string resource id, so toggling the switch in the first row also changes this
            // text.
            item { StartSessionButton(sport, activity, player, { createSession() }, stringResource(settings.value.sessionType.title)) }
        }
    }
}

/**
 * Top bar of the new-session screen: back to the home tab and the screen title.
 */
@Composable
fun BaseSessionTopBar(navigateToHome: (HomeNavigationFlow.HomeTab) -> Unit) {
    // The back arrow hands the HomeTab destination to the caller's callback.
    TopNavigationBar(
        leftIcon = R.drawable.ic_back_nav_arrow,
        navigationOnClick = {
            navigateToHome(HomeNavigationFlow.HomeTab)
        },
        titleText = stringResource(id = R.string.new_session_details)
    )
}

/**
 * The in-game / practice switch; a change is saved through the settings view model.
 */
@Composable
fun BaseSessionSettingsItem(settings: State<SettingsEntity>, settingsViewModel: SettingsViewModel) {
    InGamePracticeSwitch(
        selectedSessionType = settings.value.sessionType,
        changeSessionType = {
            settingsViewModel.updateSessionType(it)
        }
    )
}

/**
 * The player card; a tap opens player management for the session being set up.
 */
@Composable
fun BaseSessionPlayersItem(navigateToPlayers: (HomeNavigationFlow.ManagePlayers) -> Unit, player: Player) {
    PlayerSelection(
        navi = { navigateToPlayers(HomeNavigationFlow.ManagePlayers(sessionStart = true, measurement = null)) },
        player = player
    )
}

/**
 * Only forwards the tap. The caller owns the bottom sheet that picks a sport and supplies the
 * sport shown here.
 */
@Composable
fun BaseSessionSportItem(showSportSelectionBottomSheet: () -> Unit, sport: Sport) {
    SportSelection(showBottomSheet = showSportSelectionBottomSheet, sport = sport)
}

@Composable
fun BaseSessionActivityItem(showActivitySelectionBottomSheet: () -> Unit, activity: SportActivity) {
    ActivitySelection(showBottomSheet = showActivitySelectionBottomSheet, activity = activity)
}

/**
 * Title and notes are passed on as State rather than plain values, so NoteSection reads them
 * itself.
 */
@Composable
fun BaseSessionNotesItem(navigateToNotes: (HomeNavigationFlow.Notes) -> Unit, title: State<String>, notes: State<String>) {
    NoteSection(
        navi = navigateToNotes,
        title = title,
        notes = notes
    )
}
