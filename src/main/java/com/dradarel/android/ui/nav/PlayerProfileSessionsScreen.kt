/*
 * Renders the sessions tab of a player profile. It loads the player's sessions through a callback,
 * narrows them in memory by activity, session type and date range, and lists them under a count
 * header. The chosen filters live in PlayerFormState and change only through the callbacks handed
 * to the three bottom sheets. The screen itself keeps only which sheet is open. filterSessions
 * reruns whenever the session list or a filter changes, and each row reuses HistoryListItem with
 * selection turned off by the two no-op callbacks at the end.
 */
package com.dradarel.android.ui.nav

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dradarel.android.R
import com.dradarel.data.SessionType
import com.dradarel.data.SessionWithMeasurements
import com.dradarel.home.ui.composables.HistoryListItem
import com.dradarel.ui.NoDataFound
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle
import com.dradarel.userprofile.domain.model.DateRangeFilter
import com.dradarel.userprofile.domain.model.SessionFilter
import com.dradarel.userprofile.ui.composables.ActivityPickerBottomSheet
import com.dradarel.userprofile.ui.composables.DateRangePickerBottomSheet
import com.dradarel.userprofile.ui.composables.PlayerFormCallbacks
import com.dradarel.userprofile.ui.composables.PlayerFormState
import com.dradarel.userprofile.ui.composables.SessionPickerBottomSheet
import com.dradarel.utils.DateUtils

import java.time.LocalDate

import androidx.compose.ui.text.font.FontWeight

/**
 * Sessions tab of the player profile: activity, date-range and session-type chips filter the
 * read-only list of the player's sessions below them.
 */
@Composable
fun PlayerProfileSessionsScreen(
    state: PlayerFormState,
    callbacks: PlayerFormCallbacks,
) {
    // Load the sessions whenever the shown player changes.
    LaunchedEffect(state.playerID) {
        // A null playerID skips the load, so whatever list is already in state is what gets
        // filtered and shown.
        state.playerID?.let(callbacks.getSessionsForPlayer)
    }

    // Each flag is saved with rememberSaveable, so an open sheet survives recreation. Its chip
    // sets it to true, and only the sheet's onDismiss sets it back to false.
    var showActivityPicker by rememberSaveable { mutableStateOf(false) }
    var showDateRangePicker by rememberSaveable { mutableStateOf(false) }
    var showSessionFilterPicker by rememberSaveable { mutableStateOf(false) }
    val selectedActivityId = state.selectedActivityId
    val selectedDateRange = state.selectedDateRange
    val selectedSessionFilter = state.selectedSessionFilter

    // Remembered with no keys, so this date stays fixed while the composable stays in composition.
    // Every recomposition therefore computes the date window from the same day.
    val today = remember { LocalDate.now() }
    // Any change to one of these keys reruns the filter. Keys are compared with equals, so an
    // equal but new session list does not refilter.
    val filteredSessions = remember(
        state.playerSessions,
        selectedActivityId,
        selectedDateRange,
        selectedSessionFilter,
        today,
    ) {
        filterSessions(
            sessions = state.playerSessions,
            activityId = selectedActivityId,
            dateRange = selectedDateRange,
            sessionFilter = selectedSessionFilter,
            today = today,
        )
    }

    // Uses the "all activities" label when no activity is selected, and also when the selected id
    // is missing from activitiesById.
    val activityChipLabel = selectedActivityId
        ?.let { id -> state.activitiesById[id]?.name }
        ?: stringResource(R.string.all_activities)
    // The unit label passed to every row depends only on the player's isImperial flag.
    val units = if (state.isImperial) "MPH" else "KPH"

    OurAppTheme {
        Box(
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The date-range and session chips show text from the labelRes of the current
                // selection, so their labels follow state without any local copy.
                SessionsTabFilterRow(
                    activityChipLabel = activityChipLabel,
                    onActivityClick = { showActivityPicker = true },
                    dateRangeLabel = stringResource(selectedDateRange.labelRes),
                    onDateRangeClick = { showDateRangePicker = true },
                    sessionLabel = stringResource(selectedSessionFilter.labelRes),
                    onSessionClick = { showSessionFilterPicker = true },
                )

                // Empty state when no session matches the current filters.
                if (filteredSessions.isEmpty()) {
                    // An empty player list, such as one not loaded yet, also lands here, as does a
                    // filter combination that matches nothing.
                    NoDataFound()
                } else {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // Header with the number of matching sessions.
                        item {
                            // The count is passed twice: once to pick the plural form and once as
                            // the format argument. With 1 the singular form is chosen, with 5 the
                            // plural.
                            Text(
                                text = pluralStringResource(
                                    R.plurals.session_count,
                                    filteredSessions.size,
                                    filteredSessions.size,
                                ).uppercase(),
                                modifier = Modifier.padding(vertical = 8.dp),
                                style = OurTextStyle(fontWeight = FontWeight.Bold, fontSize = 14),
                            )
                        }
                        // Keying rows by sessionId keeps each row's identity stable as the filters
                        // add or remove items. LazyColumn requires keys to be unique, so two
                        // entries with the same sessionId would fail.
                        items(
                            filteredSessions,
                            key = { it.session.sessionId },
                        ) { sessionMeasurements ->
                            // Rows are not selectable here, so the selection callbacks are no-ops.
                            HistoryListItem(
                                session = sessionMeasurements.session,
                                measurement = sessionMeasurements.measurement,
                                historyPlayers = state.historyPlayers,
                                selectionMode = false,
                                measurementUnits = units,
                                selectedSessionsState = emptyList(),
                                activitiesById = state.activitiesById,
                                sportsById = state.sportsById,
                                getSportActivity = callbacks.getSportActivity,
                                addSelectedSession = NoSelectionAddSession,
                                getSessionSelectedState = NoSelectionState,
                                setCurrentSession = callbacks.setCurrentSession,
                                navigateToFlow = callbacks.navigateToFlow,
                            )
                        }
                    }
                }
            }
        }

        if (showActivityPicker) {
            // The sheet gets the current selection for display. Applying goes through the callback
            // into PlayerFormState, which recomposes this screen and refilters the list. onDismiss
            // only hides the sheet.
            ActivityPickerBottomSheet(
                sportsById = state.sportsById,
                activitiesById = state.activitiesById,
                playerMeasurementsByActivityId = state.playerMeasurementsByActivityId,
                selectedActivityId = selectedActivityId,
                onApplyActivity = callbacks.onApplyActivity,
                onDismiss = { showActivityPicker = false },
            )
        }

        if (showDateRangePicker) {
            // Works like the activity sheet: the applied range reaches the list only through
            // state, and the local flag controls only whether the sheet is shown.
            DateRangePickerBottomSheet(
                selectedDateRange = selectedDateRange,
                onApplyDateRange = callbacks.onApplyDateRange,
                onDismiss = { showDateRangePicker = false },
            )
        }

        if (showSessionFilterPicker) {
            // Works like the other sheets, with the session-type filter passed in and returned
            // through onApplySessionFilter.
            SessionPickerBottomSheet(
                selectedSession = selectedSessionFilter,
                onApplySession = callbacks.onApplySessionFilter,
                onDismiss = { showSessionFilterPicker = false },
            )
        }
    }
}

/**
 * Lays the three chips out in one horizontally scrollable row, so long labels push the row past
 * the screen edge instead of wrapping.
 */
@Composable
private fun SessionsTabFilterRow(
    activityChipLabel: String,
    onActivityClick: () -> Unit,
    dateRangeLabel: String,
    onDateRangeClick: () -> Unit,
    sessionLabel: String,
    onSessionClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FilterChip(activityChipLabel, onClick = onActivityClick)
        FilterChip(dateRangeLabel, onClick = onDateRangeClick)
        FilterChip(sessionLabel, onClick = onSessionClick)
    }
}

@Composable
private fun FilterChip(label: String, onClick: () -> Unit) {
    // A Card 32dp high whose whole surface is clickable. The inner Box fills the card and centres
    // the label, so tapping anywhere on the chip opens its sheet.
    Card(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .height(32.dp)
            .clickable(onClick = onClick),
        colors = androidx.compose.material3.CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
        ),
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = label,
                style = OurTextStyle(fontWeight = FontWeight.SemiBold),
            )
        }
    }
}

/**
 * Applies the checks in order, activity, then session type, then date, and rejects a session at
 * the first one it fails. The date, which is the costliest check, is parsed only for sessions that
 * pass the first two.
 */
private fun filterSessions(
    sessions: List<SessionWithMeasurements>,
    activityId: String?,
    dateRange: DateRangeFilter,
    sessionFilter: SessionFilter,
    today: LocalDate,
): List<SessionWithMeasurements> {
    // The start of the window, or null for no lower bound. Last7Days subtracts 6 days because both
    // ends are inclusive: if today is the 10th, the start is the 4th, and the 4th through the 10th
    // is seven days. Last30Days works the same way. The month options use minusMonths, which
    // clamps to the last valid day, so three months back from the 31st lands on the 30th of a
    // 30-day month.
    val dateRangeStart: LocalDate? = when (dateRange) {
        DateRangeFilter.AllTime -> null
        DateRangeFilter.Last7Days -> today.minusDays(6)
        DateRangeFilter.Last30Days -> today.minusDays(29)
        DateRangeFilter.Last3Months -> today.minusMonths(3)
        DateRangeFilter.Last6Months -> today.minusMonths(6)
        DateRangeFilter.Last12Months -> today.minusMonths(12)
    }
    return sessions.filter { swm ->
        // Activity filter: keep sessions with at least one measurement of the selected activity.
        val activityMatch = activityId == null ||
            swm.measurement.any { it.activityId == activityId }
        if (!activityMatch) return@filter false

        // Session-type filter.
        val sessionTypeMatch = when (sessionFilter) {
            SessionFilter.AllSessions -> true
            // AllSessions skips parsing the stored context entirely. The other two options compare
            // the parsed SessionType class.
            SessionFilter.InGame ->
                SessionType.fromStored(swm.session.context) is SessionType.InGame
            SessionFilter.Practice ->
                SessionType.fromStored(swm.session.context) is SessionType.Practice
        }
        if (!sessionTypeMatch) return@filter false

        // Date-range filter; sessions without a parseable start date are dropped.
        if (dateRangeStart != null) {
            // Only reached when a window is set, so AllTime keeps sessions with no start date. A
            // null startDate, a null parse result or a thrown exception all drop the session.
            val sessionDate = swm.session.startDate
                ?.let { iso -> try {
                    DateUtils.ISO8601StringToLocalDateTimeStrict(iso)?.toLocalDate()
                } catch (e: Exception) {
                    null
                } }
                ?: return@filter false
            // Both bounds are inclusive. A session dated after today is excluded, even though the
            // window has no other upper limit.
            if (sessionDate.isBefore(dateRangeStart) || sessionDate.isAfter(today)) return@filter false
        }

        // Reached only after all active filters have passed.
        true
    }
}

// No-op selection callbacks for HistoryListItem; this screen never enters selection mode.
private val NoSelectionAddSession: (
    shortenDelayedSession: com.dradarel.data.network.Session,
    addSessionAfterDelay: Boolean,
) -> Unit = { _, _ -> }

/**
 * Creates a new MutableState that is false on every call, so no selection state is remembered or
 * shared between rows.
 */
private val NoSelectionState: (
    session: com.dradarel.data.network.Session,
) -> androidx.compose.runtime.MutableState<Boolean> = { mutableStateOf(false) }
