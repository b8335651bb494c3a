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
import androidx.compose.material3.SearchBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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

private class PlayerListContent (
    private val textFieldState: TextFieldState,
    private val fragment: PlayerManagementFragment,
    private val groupedPlayers: Map<Char, List<Player>>,
    private val selectionMode: Boolean) :
        @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(contentPadding: PaddingValues) {
        // The caller's padding is applied first so the search bar sits inside the insets it was
        // given.
        Box(modifier = Modifier.padding(contentPadding), contentAlignment = Alignment.TopStart) {
            SearchBar(query = textFieldState.text.toString(),
                onQueryChange = {
                    textFieldState.edit {
                        // The whole buffer is overwritten with the string SearchBar passes back,
                        // so the TextFieldState and the shown query never diverge. The filter is
                        // then rerun on every keystroke, not only on submit.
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
                        LazyColumn(modifier = Modifier.fillMaxHeight()) {
                            // Sections appear in the map's own iteration order. Each letter gets a
                            // sticky header above its players.
                            groupedPlayers.forEach { (character, players) ->
                                stickyHeader {
                                    PlayerGroupHeader(fragment, character)
                                }

                                items(players) { player ->
                                    PlayerListItemContent(player, fragment, selectionMode)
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
                            // Kotlin's uppercase() uses the invariant locale, so the label does
                            // not change with the device language.
                            BigRedButton(stringResource(R.string.add_players)
                                .uppercase()) {
                                fragment.addNewPlayer()
                            }
                        }
                    }
                })
        }
    }
}
