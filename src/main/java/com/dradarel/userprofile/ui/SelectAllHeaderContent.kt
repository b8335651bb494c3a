/*
 * Wraps the select-all header in a full-width Card and passes every argument unchanged to
 * SelectAllHeaderCardContent, which draws the checkbox and label.
 */
package com.dradarel.userprofile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.dradarel.data.network.Player

@Composable
fun SelectAllHeaderContent(
    selectionMode: Boolean,
    fragment: PlayerManagementFragment,
    players: List<Player>,
    text: CharSequence,
    isChecked: State<Boolean>
) {
    // The background colour set here is set again on the inner Column and Row.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background),
        content = {
            SelectAllHeaderCardContent(selectionMode, fragment, players, text, isChecked)
        }
    )
}
