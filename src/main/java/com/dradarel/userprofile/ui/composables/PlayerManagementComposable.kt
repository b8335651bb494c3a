/*
 * Draws the player management screen with Jetpack Compose: a top bar, a search bar that stays open
 * and holds the grouped player list, an empty-state view, and a confirmation dialog for deleting
 * players. PlayerManagementContent keeps no state of its own. It reads everything from the
 * PlayerManagementState it is given and sends every user action to callbacks on
 * PlayerManagementActions, while the caller holds the query text and passes it back in. Each entry
 * of state.groupedPlayers becomes a sticky character header followed by ContactListItem rows. The
 * number shown in the bottom bar and each row's checkbox both come from state.playersToDelete.
 */
package com.dradarel.userprofile.ui.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SearchBar
import androidx.compose.material3.Text
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.text.ClickableText

import com.dradarel.core.common.R as CommonR
import com.dradarel.data.network.Player
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle
import com.dradarel.ui.TopNavigationBar
import com.dradarel.ui.BigRedButton
import com.dradarel.userprofile.R

/**
 * ExperimentalFoundationApi is opted into for stickyHeader, and ExperimentalMaterial3Api for
 * SearchBar. The caller must update query through onQueryChange, because the search bar shows only
 * the value passed in.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun PlayerManagementContent(
    state: PlayerManagementState,
    actions: PlayerManagementActions,
    query: String,
    onQueryChange: (String) -> Unit,
) {
    // The screen's own theme wraps the Scaffold, so every MaterialTheme.colorScheme lookup below
    // resolves against it.
    OurAppTheme {
        Scaffold(
            topBar = {
                TopNavigationBar(
                    leftIcon = R.drawable.ic_back_nav_arrow,
                    navigationOnClick = actions.onBack,
                    titleText = if (state.sessionStart) {
                        // When state.sessionStart is set, the screen works as a picker. The title
                        // changes here, and ContactListItem sends taps to onPlayerSelected instead
                        // of onPlayerEdit.
                        stringResource(CommonR.string.select_player)
                    } else {
                        // Multi-select stays hidden during session start and also when no players
                        // are listed. Its toggle would otherwise switch on a mode with nothing to
                        // select.
                        stringResource(R.string.Players)
                    },
                    multiSelectVisible = !state.sessionStart && state.groupedPlayers.isNotEmpty(),
                    multiSelectClick = actions.onToggleMultiSelect,
                    multiSelectSelected = state.multiSelectEnabled,
                    deleteClick = actions.onDeletePlayers,
                    // Repeated taps alternate between selecting every listed player and clearing them.
                    selectAllClick = { actions.onToggleAllPlayers(state.groupedPlayers.values.flatten(), !state.selectAllState) },
                    addPlayerVisibility = true,
                    addPlayerClick = actions.onAddPlayer,
                )
            },
            bottomBar = {
                if (state.multiSelectEnabled && state.playersToDelete.isNotEmpty()) {
                    // The count bar appears only when both conditions hold. Turning multi-select
                    // on with nothing checked, or checking players while it is off, shows no bar.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color = MaterialTheme.colorScheme.background)
                            .padding(vertical = 12.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The label is built from the list size, for example three players in
                        // playersToDelete give "3 Selected". The literal is not a string resource.
                        Text(
                            text = "${state.playersToDelete.size} Selected",
                            color = MaterialTheme.colorScheme.primary,
                            fontFamily = BrandedFonts.montserratFamily,
                            fontWeight = FontWeight.Normal,
                        )
                    }
                }
            },
        ) { contentPadding ->
            Box(
                modifier = Modifier
                    .padding(contentPadding),
                contentAlignment = Alignment.TopStart,
            ) {
                // The search bar stays expanded and hosts the player list as its content.
                SearchBar(
                    query = query,
                    onQueryChange = {
                        onQueryChange(it)
                        actions.onFilterQuery(it)
                    },
                    onSearch = { actions.onFilterQuery(it) },
                    active = true,
                    onActiveChange = {},
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.background)
                        .padding(horizontal = 8.dp),
                    placeholder = { Text("Search") },
                    leadingIcon = {
                        Icon(
                            imageVector = Icons.Default.Search,
                            contentDescription = null,
                        )
                    },
                    colors = androidx.compose.material3.SearchBarDefaults.colors(
                        containerColor = MaterialTheme.colorScheme.background,
                    ),
                ) {
                    // This branch depends only on state.groupedPlayers. The empty view appears
                    // whenever that map is empty, whatever filtering the actions have applied.
                    if (state.groupedPlayers.isNotEmpty()) {
                        // The list is the SearchBar's content, so it fills the expanded search
                        // area below the query field.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxHeight()
                                .background(color = MaterialTheme.colorScheme.background),
                        ) {
                            // Headers follow the map's iteration order, and each key is a Char
                            // that CharacterHeader prints as-is.
                            state.groupedPlayers.forEach { (initial, playerList) ->
                                stickyHeader {
                                    // A sticky header stays pinned at the top while its own
                                    // group's rows scroll past, until the next group's header
                                    // pushes it away.
                                    CharacterHeader(initial)
                                }
                                // Rows are keyed by index alone. If a group's list changes between
                                // compositions, row state follows the position and not the player.
                                items(playerList.size) { idx: Int ->
                                    ContactListItem(
                                        player = playerList[idx],
                                        selectionMode = state.multiSelectEnabled,
                                        sessionStart = state.sessionStart,
                                        playersToDelete = state.playersToDelete,
                                        actions = actions,
                                    )
                                }
                            }
                        }
                    } else {
                        // The empty view gets the same add callback as the top bar's add button,
                        // so both paths go through actions.onAddPlayer.
                        EmptyPlayerList(actions.onAddPlayer)
                    }
                }
            }
        }
    }
}

/**
 * Empty-state view with an illustration, a title, a subtitle and a button that calls onAddPlayer.
 */
@Composable
private fun EmptyPlayerList(
    onAddPlayer: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title string also serves as the content description, so screen readers announce the
        // same text that is shown below the icon.
        Icon(
            painter = painterResource(R.drawable.placeholder_no_players),
            contentDescription = stringResource(R.string.no_players_title),
        )

        Text(
            text = stringResource(R.string.no_players_title),
            modifier = Modifier.padding(top = 8.dp),
            textAlign = TextAlign.Center,
            style = OurTextStyle(FontWeight.SemiBold),
        )

        Text(
            text = stringResource(R.string.no_players_subtitle),
            modifier = Modifier.padding(vertical = 8.dp),
            textAlign = TextAlign.Center,
            style = OurTextStyle(FontWeight.SemiBold),
        )

        // The label is upper-cased at runtime instead of being stored in upper case in the
        // resource.
        BigRedButton(
            buttonText = stringResource(R.string.add_players).uppercase(),
            onClick = onAddPlayer,
        )
    }
}

/**
 * Full-width card that labels one group of the list with its key character, drawn in bold primary
 * color on the onPrimaryContainer background.
 */
@Composable
fun CharacterHeader(c: Char) {
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.onPrimaryContainer,
        ),
        content = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                        content = {
                            Text(
                                text = "$c",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp),
                                color = MaterialTheme.colorScheme.primary,
                                fontFamily = BrandedFonts.montserratFamily,
                                fontWeight = FontWeight.Bold,
                            )
                        },
                    )
                },
            )
        },
    )
}

/**
 * One tappable player row. The selection mode and session flags decide what a tap does, and
 * membership in playersToDelete decides whether its checkbox is ticked.
 */
@Composable
fun ContactListItem(
    player: Player,
    selectionMode: Boolean,
    sessionStart: Boolean,
    playersToDelete: List<Player>,
    actions: PlayerManagementActions,
) {
    // contains compares with Player's equals. Whether a row shows as checked depends on how Player
    // defines equality, not on object identity alone.
    val isChecked = playersToDelete.contains(player)
    // Taps on the row and on the name both lead here. Selection mode wins over session start,
    // which wins over editing. For example, with both flags true, a tap on an unchecked player
    // calls onPlayerCheckChanged(player, true).
    val itemClick = {
        if (selectionMode) {
            // The negation is of isChecked as read at this composition. Each tap asks for the
            // opposite of what is currently shown.
            actions.onPlayerCheckChanged(player, !isChecked)
        } else if (sessionStart) {
            // Reached only when multi-select is off, so picking a player for a session never
            // alters the delete selection.
            actions.onPlayerSelected(player)
        } else {
            // The default action with both flags false is to open the player for editing.
            actions.onPlayerEdit(player)
        }
    }

    // The Column wraps a single Row, and only the Row is clickable, so the tap target covers the
    // checkbox, the name and their padding.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            Row(
                modifier = Modifier
                    .clickable { itemClick() },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    if (selectionMode) {
                        // The checkbox passes its own new value instead of negating isChecked. It
                        // ends up with the same result as a row tap but through its own handler.
                        Checkbox(
                            modifier = Modifier.padding(16.dp),
                            checked = isChecked,
                            onCheckedChange = { actions.onPlayerCheckChanged(player, it) },
                            colors = CheckboxDefaults.colors(
                                checkedColor = MaterialTheme.colorScheme.secondary,
                                uncheckedColor = MaterialTheme.colorScheme.primary,
                                checkmarkColor = Color.White,
                            ),
                        )
                    }

                    ClickableText(
                        text = AnnotatedString(player.firstName + " " + player.lastName),
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentWidth(Alignment.Start)
                            .padding(16.dp),
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.primary,
                            fontFamily = BrandedFonts.montserratFamily,
                            fontWeight = FontWeight.Normal,
                        ),
                        onClick = { itemClick() },
                    )
                },
            )
        },
    )
}

/**
 * Confirmation dialog for deleting players. The caller decides when to show it and what onConfirm
 * and onDismiss do.
 */
@Composable
fun ConfirmDeletePlayersDialog(
    playerCount: Int,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Only a count of exactly 1 uses the single-player wording. Zero and any larger count get the
    // plural message.
    val message = if (playerCount == 1) {
        stringResource(CommonR.string.confirm_delete_single_player_message)
    } else {
        stringResource(CommonR.string.confirm_delete_multiple_players_message)
    }

    // The dismiss request is ignored, so tapping outside the dialog or pressing back leaves it
    // open. Only the two buttons call out of it.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            androidx.compose.material3.TextButton(onClick = onConfirm) {
                // OK runs onConfirm directly, and any deletion is left to the caller.
                Text(stringResource(CommonR.string.ok))
            }
        },
        dismissButton = {
            androidx.compose.material3.TextButton(onClick = onDismiss) {
                // Cancel runs onDismiss, which is the only way the caller learns that the user
                // backed out.
                Text(stringResource(CommonR.string.cancel))
            }
        },
        title = {
            Text(
                text = stringResource(CommonR.string.warning),
                color = MaterialTheme.colorScheme.error,
                fontFamily = BrandedFonts.montserratFamily,
                fontWeight = FontWeight.Bold,
            )
        },
        text = {
            Text(message)
        },
    )
}
