/*
 * Renders the player management screen as a Scaffold whose top bar appears only during
 * multi-selection and whose body is a permanently expanded search bar. Typing in the search bar
 * writes the new text into the caller's TextFieldState and then asks the view model's filter to
 * re-filter by that text. The search bar's content either lists the players grouped by letter
 * under sticky headers or shows a prompt to add players. The fragment supplies the header, row and
 * select-all composables as well as the add-player action, so this code only arranges them.
 */
package com.dradarel.userprofile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SearchBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dradarel.data.network.Player
import com.dradarel.ui.BigRedButton
import com.dradarel.ui.OurTextStyle
import com.dradarel.userprofile.R

/**
 * Takes both multiSelected, which drives the top bar, and selectionMode, which is passed to every
 * row, so the two can differ.
 */
@Composable
fun PlayerListContent(
    multiSelected: State<Boolean>,
    fragment: PlayerManagementFragment,
    textFieldState: TextFieldState,
    groupedPlayers: Map<Char, List<Player>>,
    selectionMode: Boolean
) {
    // Handing innerPadding to the body keeps the search bar from sitting under the top bar when
    // the select-all row is shown.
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

/**
 * While players are being picked for deletion, the top bar is the select-all row over the players
 * currently listed; otherwise it is empty.
 */
@Composable
private fun PlayerListTopBar(multiSelected: State<Boolean>, fragment: PlayerManagementFragment) {
    if (multiSelected.value) {
        // The filtered list is collected only while multi-selection is on, so the select-all row
        // receives the players that match the current search rather than every player.
        val listedPlayers = fragment.viewModel.filteredPlayerResponse.collectAsState()
        fragment.SelectAllHeader(listedPlayers.value, multiSelected.value)
    }
}

/**
 * The sticky header above each letter's players.
 */
@Composable
private fun PlayerGroupHeader(fragment: PlayerManagementFragment, character: Char) {
    fragment.CharacterHeader(character)
}

/**
 * Shows the search bar, padded by the Scaffold insets, with the grouped list or the empty prompt
 * as its content.
 */
@Composable
private fun PlayerListBody(
    textFieldState: TextFieldState,
    fragment: PlayerManagementFragment,
    groupedPlayers: Map<Char, List<Player>>,
    selectionMode: Boolean,
    innerPadding: PaddingValues,
) {
        Box(modifier = Modifier.padding(innerPadding), contentAlignment = Alignment.TopStart) {
            // The query is read back from textFieldState on each recomposition, and active is
            // fixed to true with an ignored onActiveChange, so the bar always stays expanded.
            SearchBar(query = textFieldState.text.toString(),
                onQueryChange = {
                    textFieldState.edit {
                        // Replacing the whole range swaps the buffer for the new query, so the
                        // filter call that follows reads the updated text.
                        this.replace(0, this.length, it)
                    }
                    fragment.viewModel.filter.filter(textFieldState.text.toString())
                },
                onSearch = {
                    fragment.viewModel.filter.filter(textFieldState.text.toString())
                },
                active = true,
                onActiveChange = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.background)
                    .padding(horizontal = 8.dp),
                placeholder = {
                    Text(text = stringResource(R.string.search))
                },
                leadingIcon = {
                    Icon(imageVector = Icons.Default.Search, contentDescription = null)
                },
                content = {
                    if (groupedPlayers.isNotEmpty()) {
                        // Filling the height lets the list scroll within the space the search bar
                        // gives its content.
                        LazyColumn(modifier = Modifier.fillMaxHeight()) {
                            // Groups appear in the map's iteration order; for example, {'A' to
                            // [p1, p2], 'B' to [p3]} yields header A, rows p1 and p2, then header
                            // B and row p3.
                            groupedPlayers.forEach { (character, players) ->
                                stickyHeader {
                                    PlayerGroupHeader(fragment, character)
                                }

                                // Each row is drawn by the fragment, which receives selectionMode
                                // so that every row follows the same selection setting.
                                items(players) { player ->
                                    fragment.ContactListItem(player, selectionMode)
                                }
                            }
                        }
                    } else {
                        // Empty state with a prompt to add players
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally) {
                            // The icon's content description reuses the title text.
                            Icon(painter = painterResource(R.drawable.placeholder_no_players),
                                contentDescription = stringResource(R.string.no_players_title))
                            Text(text = stringResource(R.string.no_players_title),
                                modifier = Modifier.padding(top = 8.dp),
                                textAlign = TextAlign.Center,
                                style = OurTextStyle(FontWeight.SemiBold))
                            Text(text = stringResource(R.string.no_players_subtitle),
                                modifier = Modifier.padding(vertical = 8.dp),
                                textAlign = TextAlign.Center,
                                style = OurTextStyle(FontWeight.SemiBold))
                            // The button label is the add-players string in upper case, and
                            // tapping it hands the action to the fragment.
                            BigRedButton(stringResource(R.string.add_players)
                                .uppercase(), onClick = {
                                fragment.addNewPlayer()
                            })
                        }
                    }
                })
        }
}
