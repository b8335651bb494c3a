package com.dradarel.userprofile.ui

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.dradarel.data.network.Player

/**
 * Selection state arrives as a State so the top bar reads its current value itself.
 */
@Composable
fun PlayerListContent(
    multiSelected: State<Boolean>,
    fragment: PlayerManagementFragment,
    textFieldState: TextFieldState,
    groupedPlayers: Map<Char, List<Player>>,
    selectionMode: Boolean
) {
    // The Scaffold's innerPadding is passed to the body so the list is laid out below the top bar.
    Scaffold(
        topBar = { PlayerListTopBar(multiSelected, fragment) },
        content = { innerPadding ->
            PlayerListBody(
                textFieldState = textFieldState,
                fragment = fragment,
                groupedPlayers = groupedPlayers,
                selectionMode = selectionMode,
                innerPadding = innerPadding
            )
        }
    )
}
