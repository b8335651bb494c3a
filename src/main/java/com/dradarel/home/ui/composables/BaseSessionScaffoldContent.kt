package com.dradarel.home.ui.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dradarel.data.SettingsEntity
import com.dradarel.data.network.Player
import com.dradarel.data.network.Sport
import com.dradarel.data.network.SportActivity
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.navigation.HomeNavigationFlow

/**
 * Stateless: all data and navigation come from the caller, and items appear in the order declared.
 */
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
    // The Scaffold's inner padding becomes the list's contentPadding, so the first item clears the
    // top bar while scrolled content still uses the full height.
    Scaffold(topBar = {
        BaseSessionTopBar(navigateToHome)
    }) { contentPadding ->
        LazyColumn(
            contentPadding = contentPadding,
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            // settings stays an unread State here, so its value is read inside the item, not by
            // this scaffold.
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

            item { StartSessionButton(sport, activity, player, createSession) }
        }
    }
}
