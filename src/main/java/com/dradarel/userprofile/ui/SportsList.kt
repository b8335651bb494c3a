/*
 * Shows the sports as a lazy column three quarters of the available height tall on the theme
 * background colour, with one SportActivityRow per visible sport tied to the selected-sport state,
 * followed by a single AddActivityRow.
 */
package com.dradarel.userprofile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dradarel.data.network.Sport

@Composable
internal fun SelectSportFragment.SportsList(
    sports: List<Sport>,
    fragment: SelectSportFragment,
    selectedSport: State<Sport?>,
) {
    // The content lambda is remembered, keyed on sports, fragment and selectedSport, so it is
    // recreated only when one of them changes.
    LazyColumn(
        modifier = Modifier
            .fillMaxHeight(0.75f)
            .background(MaterialTheme.colorScheme.background),
        content = remember<LazyListScope.() -> Unit>(sports, fragment, selectedSport) {
            {
                // A non-null deletedAt makes the empty let yield Unit, so the elvis branch is
                // skipped; the row renders only when deletedAt is null.
                items(sports) { sport ->
                    // Sports pending deletion or already deleted get no row
                    if (sport.deletePending) {
                        sport.deletePending
                    } else sport.deletedAt?.let {
                    } ?: with(fragment) {
                        SportActivityRow(
                            sport = sport,
                            selectedSport = selectedSport
                        )
                    }
                }
                // Always last, even when no sport row is shown.
                item {
                    fragment.run { AddActivityRow() }
                }
            }
        }
    )
}
