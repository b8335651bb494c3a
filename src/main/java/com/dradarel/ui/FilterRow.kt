/*
 * Draws the profile filter bar: an icon button followed by three chips in one row that scrolls
 * sideways. It keeps no state. Labels come in as strings and each tap goes straight to the
 * matching callback, so the caller decides what each picker shows and updates the labels
 * afterwards.
 */
package com.dradarel.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The player profile's filters: a filter button, then the activity, date-range and session chips,
 * each opening its picker.
 */
@Composable
fun FilterRow(
    filterActivityName: String,
    onOpenFilter: () -> Unit,
    onChangeActivity: () -> Unit,
    dateRangeLabel: String,
    onChangeDateRange: () -> Unit,
    sessionFilterLabel: String,
    onChangeSessionFilter: () -> Unit,
) {
    // horizontalScroll lets the chips run past the screen edge when labels are long, and
    // rememberScrollState keeps the scroll offset across recompositions.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onOpenFilter) {
            Icon(Icons.Filled.FilterList, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        }
        // The order on screen is fixed as activity, date range, session, and each label is paired
        // with its own callback.
        FilterChip(filterActivityName, onChangeActivity)
        FilterChip(dateRangeLabel, onChangeDateRange)
        FilterChip(sessionFilterLabel, onChangeSessionFilter)
    }
}

@Composable
private fun FilterChip(label: String, onClick: () -> Unit) {
    // padding comes first in the chain, so the 8dp on each side acts as an outer gap that is
    // neither tappable nor coloured. The card itself is fixed at 32dp high.
    Card(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .height(32.dp)
            .clickable(onClick = onClick),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
    ) {
        // fillMaxSize stretches the box to the card's 32dp height so Center aligns the label
        // vertically. The 12dp inner padding keeps the text off the card edges.
        Box(modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp), contentAlignment = Alignment.Center) {
            Text(text = label, style = OurTextStyle(fontWeight = FontWeight.SemiBold))
        }
    }
}
