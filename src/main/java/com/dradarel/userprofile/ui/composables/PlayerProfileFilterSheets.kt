/*
 * Builds the player profile's filter pickers: three modal bottom sheets that each pick one of
 * activity, date range or session type and close on a choice, plus a full page with all three
 * sections. Activity choices come from filterActivityOptions, which the sheet and the page share;
 * date range and session choices are every entry of their enums, in declaration order. The caller
 * owns the chosen values and is told of each choice through callbacks; only the page keeps local
 * copies.
 */
package com.dradarel.userprofile.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dradarel.core.common.R
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Sport
import com.dradarel.data.network.SportActivity
import com.dradarel.ui.BigRedButton
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle
import com.dradarel.userprofile.domain.model.DateRangeFilter
import com.dradarel.userprofile.domain.model.SessionFilter

/**
 * The activities offered by the profile's activity filter: those the player has measurements in,
 * or every activity when the player has none yet. Each is labelled with its sport, sorted by label.
 */
private fun filterActivityOptions(
    sportsById: Map<String, Sport>,
    activitiesById: Map<String, SportActivity>,
    playerMeasurementsByActivityId: Map<String, List<Measurement>>,
): List<Pair<String, String>> {
    // An empty measurements map offers every known activity; otherwise only measured ones are
    // offered, and mapNotNull drops ids that activitiesById lacks. Example: measurements for a1
    // and a9 with only a1 known offers just a1.
    val activities = if (playerMeasurementsByActivityId.isEmpty()) {
        activitiesById.values
    } else {
        playerMeasurementsByActivityId.keys.mapNotNull { activitiesById[it] }
    }
    // Each option is activityId to label. sortedBy compares labels by character code, so
    // upper-case letters sort before lower-case, and equal labels keep their input order.
    return activities
        .map { activity ->
            val sportName = sportsById[activity.sportId]?.name
            // listOfNotNull drops a missing sport name, leaving the activity name alone. Example:
            // sport Baseball with activity Pitching gives Baseball - Pitching; an unknown sportId
            // gives Pitching.
            val label = listOfNotNull(sportName, activity.name).joinToString(" - ")
            activity.activityId to label
        }
        .sortedBy { it.second }
}

/**
 * One choice of a filter: a radio button and its label. A tap on the row or on the button selects.
 */
@Composable
private fun FilterOptionRow(label: String, selected: Boolean, onSelect: () -> Unit) {
    // Both the row and the radio button call onSelect, so a tap on either selects; the row only
    // shows the selected flag it is given.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onSelect)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            selected = selected,
            onClick = onSelect,
            colors = RadioButtonDefaults.colors(
                selectedColor = MaterialTheme.colorScheme.secondary,
            ),
        )
        Text(
            text = label,
            modifier = Modifier.padding(start = 8.dp),
            style = OurTextStyle(fontWeight = FontWeight.Normal),
        )
    }
}

@Composable
private fun FilterSectionTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(16.dp),
        style = OurTextStyle(fontWeight = FontWeight.Bold),
    )
}

/**
 * Picks the activity the profile's cards show. Choosing one applies it and closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActivityPickerBottomSheet(
    sportsById: Map<String, Sport>,
    activitiesById: Map<String, SportActivity>,
    playerMeasurementsByActivityId: Map<String, List<Measurement>>,
    selectedActivityId: String?,
    onApplyActivity: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Recomputed on every recomposition of this sheet, since the result is not remembered.
    val options = filterActivityOptions(sportsById, activitiesById, playerMeasurementsByActivityId)
    // skipPartiallyExpanded opens the sheet straight to full height, and a user dismissal reaches
    // onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        // Only this sheet scrolls, because the activity list has no fixed length; the other two
        // sheets list enum entries.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(bottom = 16.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            FilterSectionTitle(stringResource(com.dradarel.userprofile.R.string.select_activity))
            // A null selectedActivityId matches no row. A choice is applied before the dismiss, so
            // the caller has the new id before the sheet starts to close.
            options.forEach { (activityId, label) ->
                FilterOptionRow(label, activityId == selectedActivityId) {
                    onApplyActivity(activityId)
                    onDismiss()
                }
            }
        }
    }
}

/**
 * Picks the date range of the profile's cards. Choosing one applies it and closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateRangePickerBottomSheet(
    selectedDateRange: DateRangeFilter,
    onApplyDateRange: (DateRangeFilter) -> Unit,
    onDismiss: () -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(bottom = 16.dp),
        ) {
            FilterSectionTitle(stringResource(com.dradarel.userprofile.R.string.date_range))
            // Each label comes from the entry's labelRes string, and equality with
            // selectedDateRange marks the chosen row.
            DateRangeFilter.entries.forEach { range ->
                FilterOptionRow(stringResource(range.labelRes), range == selectedDateRange) {
                    onApplyDateRange(range)
                    onDismiss()
                }
            }
        }
    }
}

/**
 * Picks which sessions, practice, in-game or all, the profile's cards count. Choosing one applies
 * it and closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SessionPickerBottomSheet(
    selectedSession: SessionFilter,
    onApplySession: (SessionFilter) -> Unit,
    onDismiss: () -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(bottom = 16.dp),
        ) {
            FilterSectionTitle(stringResource(com.dradarel.userprofile.R.string.sessions))
            // The same apply-then-dismiss order as in the other two sheets.
            SessionFilter.entries.forEach { filter ->
                FilterOptionRow(stringResource(filter.labelRes), filter == selectedSession) {
                    onApplySession(filter)
                    onDismiss()
                }
            }
        }
    }
}

/**
 * The profile's filter page: activity, date range and sessions on one screen. Every choice is
 * passed on at once with all three values; the apply button only leaves the page.
 */
@Composable
fun PlayerProfileFilterScreen(
    sports: Map<String, Sport>,
    activities: Map<String, SportActivity>,
    measurements: Map<String, List<Measurement>>,
    activityId: String?,
    dateRange: DateRangeFilter,
    sessionFilter: SessionFilter,
    onFilterChange: (String?, DateRangeFilter, SessionFilter) -> Unit,
    onUpdate: () -> Unit,
) {
    // Keyed on the incoming value: a different activityId from the caller resets the local
    // selection, and otherwise the selection survives configuration changes. The enum values can
    // be saved because Kotlin enums are Serializable.
    var selectedActivityId by rememberSaveable(activityId) { mutableStateOf(activityId) }
    var selectedDateRange by rememberSaveable(dateRange) { mutableStateOf(dateRange) }
    var selectedSessionFilter by rememberSaveable(sessionFilter) { mutableStateOf(sessionFilter) }
    // Uses the same helper as ActivityPickerBottomSheet, so the page and the sheet offer the same
    // activities in the same order.
    val options = filterActivityOptions(sports, activities, measurements)

    OurAppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .verticalScroll(rememberScrollState()),
        ) {
            FilterSectionTitle(stringResource(com.dradarel.userprofile.R.string.activity))
            options.forEach { (id, label) ->
                FilterOptionRow(label, id == selectedActivityId) {
                    // Local state is set first, so the callback gets the new activity together
                    // with the current date range and session; the other two sections follow the
                    // same pattern.
                    selectedActivityId = id
                    onFilterChange(selectedActivityId, selectedDateRange, selectedSessionFilter)
                }
            }
            FilterSectionTitle(stringResource(com.dradarel.userprofile.R.string.date_range))
            DateRangeFilter.entries.forEach { range ->
                FilterOptionRow(stringResource(range.labelRes), range == selectedDateRange) {
                    selectedDateRange = range
                    onFilterChange(selectedActivityId, selectedDateRange, selectedSessionFilter)
                }
            }
            FilterSectionTitle(stringResource(com.dradarel.userprofile.R.string.sessions))
            SessionFilter.entries.forEach { filter ->
                FilterOptionRow(stringResource(filter.labelRes), filter == selectedSessionFilter) {
                    selectedSessionFilter = filter
                    onFilterChange(selectedActivityId, selectedDateRange, selectedSessionFilter)
                }
            }
            // Apply only calls onUpdate, because every tap has already reached onFilterChange.
            BigRedButton(
                stringResource(com.dradarel.userprofile.R.string.apply),
                onClick = onUpdate,
            )
        }
    }
}
