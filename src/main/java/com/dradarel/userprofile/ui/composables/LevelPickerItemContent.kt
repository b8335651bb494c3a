/*
 * Draws one row of a single-choice level list: a full-width clickable row holding a radio button
 * and the level's text, for the level at the given index. Clicking the row or the radio button
 * calls onLevelSelected with that level and then onDismiss, in that order.
 */
package com.dradarel.userprofile.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dradarel.ui.OurTextStyle

internal class LevelPickerItemContent(
    private val items: List<String>,
    private val onLevelSelected: (String) -> Unit,
    private val onDismiss: () -> Unit,
    private val currentLevel: String,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must fall within items, or the list lookup throws.
        val level = items[index]
        // Padding is applied after clickable, so the padded area is also part of the tap target.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onLevelSelected(level); onDismiss() }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A row is shown as selected only when its level string equals currentLevel, so
            // duplicate entries in items would both be marked.
            RadioButton(
                selected = (level == currentLevel),
                onClick = { onLevelSelected(level); onDismiss() },
                colors = RadioButtonDefaults.colors(
                    selectedColor = MaterialTheme.colorScheme.secondary,
                ),
            )
            Text(
                text = level,
                style = OurTextStyle(fontWeight = FontWeight.Normal),
                modifier = Modifier.padding(start = 8.dp),
            )
        }
    }
}
