/*
 * Draws the select-all header for player management. In selection mode, a checkbox and a clickable
 * label both send the full player list and a target checked state to the fragment's view model.
 * The check shown comes only from the caller's State, so neither control keeps its own copy of it.
 */
package com.dradarel.userprofile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.dradarel.data.network.Player
import com.dradarel.ui.BrandedFonts

/**
 * Declared on ColumnScope so it can sit directly inside a Card's content lambda, as
 * SelectAllHeaderContent uses it.
 */
@Composable
fun ColumnScope.SelectAllHeaderCardContent(
    selectionMode: Boolean,
    fragment: PlayerManagementFragment,
    players: List<Player>,
    text: CharSequence,
    isChecked: State<Boolean>
) {
    Column(
        modifier = Modifier.background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.background(MaterialTheme.colorScheme.background),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Outside selection mode the Row stays empty, so the header shows neither checkbox nor
            // label.
            if (selectionMode) {
                // The check mirrors isChecked.value. A tap passes the checkbox's requested value
                // straight to toggleAllPlayersToDelete with the whole players list. The handler is
                // remembered per fragment and players pair, so a new list yields a new lambda that
                // captures it.
                Checkbox(
                    checked = isChecked.value,
                    onCheckedChange = remember(fragment, players) {
                        { checked: Boolean ->
                            fragment.viewModel.toggleAllPlayersToDelete(players, checked)
                        }
                    },
                    modifier = Modifier.padding(16.dp),
                    colors = CheckboxDefaults.colors(
                        checkedColor = MaterialTheme.colorScheme.secondary,
                        uncheckedColor = MaterialTheme.colorScheme.primary,
                        checkmarkColor = Color.White
                    )
                )

                // The label is a second tap target for the same select-all action, so the user
                // need not hit the small checkbox.
                ClickableText(
                    text = AnnotatedString(text.toString()),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentWidth(Alignment.Start)
                        .padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 16.dp),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.primary,
                        fontStyle = null,
                        fontWeight = FontWeight.Bold,
                        fontFamily = BrandedFonts.montserratFamily
                    ),
                    onClick = remember(selectionMode, fragment, players, isChecked) {
                        { _: Int ->
                            if (selectionMode) {
                                // isChecked.value is read when the click happens, not during
                                // composition, so keying remember on the State object is enough to
                                // flip the current value. For example, if the header shows
                                // checked, newValue is false and toggleAllPlayersToDelete receives
                                // false.
                                val newValue = !isChecked.value
                                fragment.viewModel.toggleAllPlayersToDelete(players, newValue)
                            }
                        }
                    }
                )
            }
        }
    }
}
