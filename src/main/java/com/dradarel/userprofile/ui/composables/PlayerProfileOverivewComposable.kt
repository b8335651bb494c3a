/*
 * Shows a player's profile overview: it chooses an activity, asks the callbacks to load that
 * player's sessions and measurements, narrows them by date range, session type and pitch type, and
 * lists a velocity trend card plus hitting or pitching cards in a lazy list. Data arrives only
 * through PlayerFormState and changes leave only through PlayerFormCallbacks, so a choice made in
 * one of the three bottom-sheet pickers shows up once the caller supplies a new state. The shown
 * activity falls back from the explicit selection, to the activity of the newest measurement, to a
 * fixed id. Without a Plus subscription the pitch insight cards are blurred and covered by a scrim
 * that swallows taps, and a PlusRequiredCard floats over the visible part of that list item.
 */
package com.dradarel.userprofile.ui.composables

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.dradarel.core.common.R
import com.dradarel.data.SessionWithMeasurements
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.SportActivity
import com.dradarel.home.ui.composables.PitchDivisionCard
import com.dradarel.home.ui.composables.PitchDropDown
import com.dradarel.home.ui.composables.getPitchType
import androidx.fragment.app.FragmentActivity
import com.dradarel.data.HistorySession
import com.dradarel.data.network.Session
import com.dradarel.home.ui.composables.PitchOverviewCard
import com.dradarel.home.ui.composables.PitchStatsCard
import com.dradarel.home.ui.composables.measurementsFilteredByPitchType
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.ui.EvDistributionCard
import com.dradarel.ui.FilterRow
import com.dradarel.ui.LocalAnalyticsContext
import com.dradarel.ui.NoDataFound
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.PitchingSessionSummaryEnum
import com.dradarel.ui.PlusRequiredCard
import com.dradarel.ui.VelocityTrendCard
import com.dradarel.userprofile.domain.model.DateRangeFilter
import com.dradarel.userprofile.domain.model.SessionFilter
import com.dradarel.userprofile.domain.model.dateRangeToPeriodDays
import com.dradarel.userprofile.domain.model.filterMeasurementsByDateRange
import com.dradarel.utils.AnalyticsUtils
import com.dradarel.utils.DateUtils
import java.time.LocalDate

/**
 * Opened with ACTION_VIEW from the Learn more action of the PlusRequiredCard.
 */
private const val PLUS_LEARN_MORE_URL = "https://vendor.example/pages/plus"
/**
 * Key of the locked pitch item in the LazyColumn. The offset lambda finds that item in
 * visibleItemsInfo by this same key, so the two uses must stay equal.
 */
private const val LOCKED_PITCH_ITEM_KEY = "lockedPitchInsights"
/**
 * Last fallback for the active activity, used when there is neither a selected activity nor a
 * derived default.
 */
private const val DEFAULT_BASEBALL_PITCHING_ID = "e49b6dcd-503c-4800-ac20-1b46e691d7c3"

// Picks the activity of the player's most recent measurement, falling back to the main sport's activity.
private fun defaultProfileActivity(
    mainSportId: String?,
    activitiesById: Map<String, SportActivity>,
    playerId: String?,
    sessionsNewestFirst: List<SessionWithMeasurements>,
): String? {
    // The fallback is the first activity whose sportId equals mainSportId, in the map's iteration
    // order, or null when none matches.
    val sportFallback = activitiesById.values.firstOrNull { it.sportId == mainSportId }?.activityId
    // With no player id no measurement can be matched, so the sport fallback is returned at once.
    if (playerId.isNullOrEmpty()) return sportFallback
    // Sessions are scanned in the given order, and the first one that yields an activity wins,
    // even if a later session in the list holds a newer timestamp.
    for (sessionWithMeasurements in sessionsNewestFirst) {
        val activityId = sessionWithMeasurements
            .measurement
            .filter {
                // Only this player's measurements count, skipping any marked deletePending and any
                // with an empty activity id.
                it.playerId == playerId &&
                    !it.deletePending &&
                    it.activityId.isNotEmpty()
            }
            .mapNotNull { measurement ->
                val deviceCreatedAt = measurement.deviceCreatedAt ?: return@mapNotNull null
                // A missing or unparsable deviceCreatedAt drops that measurement instead of
                // failing the scan, because runCatching turns a parse exception into null.
                val localDateTime = runCatching {
                    DateUtils.ISO8601StringToLocalDateTimeStrict(deviceCreatedAt)
                }.getOrNull() ?: return@mapNotNull null
                localDateTime to measurement.activityId
            }
            .maxByOrNull { (localDateTime, _) -> localDateTime }
            ?.second
        // A session with no qualifying measurement gives null and the loop goes on. Example: the
        // first session holds only another player's pitches, and the second holds this player's
        // hitting at 10:00 and pitching at 11:00, so the pitching activity id is returned.
        if (activityId != null) {
            return activityId
        }
    }
    // Reached when no session qualifies, which includes an empty session list.
    return sportFallback
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayerProfileOverviewScreen(
    state: PlayerFormState,
    callbacks: PlayerFormCallbacks
) {
    val context = LocalContext.current
    val mainSportId = state.sport?.sportId

    // Keyed on sport, activities, player and sessions, so the scan over all sessions reruns only
    // when one of them changes.
    val smartDefaultActivity =
        remember(state.sport, state.activitiesById, state.playerID, state.playerSessions) {
            defaultProfileActivity(
                mainSportId = mainSportId,
                activitiesById = state.activitiesById,
                playerId = state.playerID,
                sessionsNewestFirst = state.playerSessions,
            )
        }

    // Precedence: the explicit selection, then the derived default, then the fixed id, so a
    // non-null id is always available for fetching.
    val activeActivityId = state.selectedActivityId
        ?: smartDefaultActivity
        ?: DEFAULT_BASEBALL_PITCHING_ID

    // Saved across recreation and reset for each player id, so the derived default is pushed to
    // onApplyActivity at most once per player, and a selection cleared later is not filled again.
    val defaultActivitySelected = rememberSaveable(state.playerID) { mutableStateOf(false) }
    // Waits for playerSessionsLoaded, since before the sessions arrive the derived default can
    // only be the sport fallback.
    LaunchedEffect(state.selectedActivityId, smartDefaultActivity, state.playerSessionsLoaded) {
        if (!defaultActivitySelected.value &&
            state.selectedActivityId == null &&
            state.playerSessionsLoaded &&
            smartDefaultActivity != null
        ) {
            defaultActivitySelected.value = true
            callbacks.onApplyActivity(smartDefaultActivity)
        }
    }

    // Refetches whenever the player or the active activity changes, so a fetch can run once for a
    // fallback id and again after the default is applied.
    LaunchedEffect(state.playerID, activeActivityId) {
        state.playerID?.let { callbacks.getMeasurementsForPlayer(it, activeActivityId) }
    }
    // Sessions and the full measurement set are loaded once per player id, whatever the activity.
    LaunchedEffect(state.playerID) {
        state.playerID?.let {
            callbacks.getSessionsForPlayer(it)
            callbacks.getAllMeasurementsForPlayer(it)
        }
    }

    OurAppTheme {

        val activeActivity = state.activitiesById[activeActivityId]
        val activeSport = activeActivity?.sportId?.let { state.sportsById[it] }
        // The kind of activity is found by a case-insensitive substring of its name. An activity
        // matching neither gets only the velocity trend card, and one matching both gets both sets
        // of cards.
        val isPitching = activeActivity?.name?.contains("pitching", ignoreCase = true) == true
        val isHitting  = activeActivity?.name?.contains("hitting",  ignoreCase = true) == true
        // The generic label replaces the activity name only once loading has finished and the
        // player has neither sessions nor measurements by activity.
        val filterActivityName = if (
            state.playerSessionsLoaded &&
            state.playerSessions.isEmpty() &&
            state.playerMeasurementsByActivityId.isEmpty()
        ) {
            stringResource(R.string.activity)
        } else {
            activeActivity?.name
        }

        // Picker visibility survives configuration changes through rememberSaveable.
        var showActivityPicker by rememberSaveable { mutableStateOf(false) }
        var showDateRangePicker by rememberSaveable { mutableStateOf(false) }
        var showSessionPicker by rememberSaveable { mutableStateOf(false) }

        val analyticsContext = LocalAnalyticsContext.current

        val lazyListState = rememberLazyListState()
        // Height in pixels of the PlusRequiredCard, set by onSizeChanged. It stays 0 until the
        // first measurement, so the first placement works as if the card had no height.
        var lockedPitchCardHeight by remember { mutableIntStateOf(0) }
        // Holds a pitch type key, where the ALL value means no pitch filter. The same MutableState
        // is shared by PitchDropDown and PitchInsightCards, so a pick in the dropdown updates the
        // trend and the insight cards.
        val selectedPitch = rememberSaveable { mutableStateOf(PitchingSessionSummaryEnum.ALL.value) }

        // Resets the pitch filter when a non-pitching activity is shown, so a stale pitch key
        // cannot empty the velocity trend.
        LaunchedEffect(isPitching) {
            if (!isPitching) selectedPitch.value = PitchingSessionSummaryEnum.ALL.value
        }

        // Captured once for the life of this composition, so a screen left open past midnight
        // keeps the earlier date.
        val today = remember { LocalDate.now() }

        // Used only by the pitch insight cards, so the session filter and the active activity
        // filter do not apply to them.
        val dateFiltered = remember(state.playerMeasurements, state.selectedDateRange, today) {
            filterMeasurementsByDateRange(
                measurements = state.playerMeasurements,
                range = state.selectedDateRange,
                endDate = today,
            )
        }

        // AllTime passes the map through unchanged. Any other range filters each list and drops
        // pitch types left empty, so the dropdown and the cards offer only types with data in
        // range.
        val filteredPitchMap = remember(state.playerMeasurementsByPitchType, state.selectedDateRange, today) {
            if (state.selectedDateRange == DateRangeFilter.AllTime) {
                state.playerMeasurementsByPitchType
            } else {
                state.playerMeasurementsByPitchType
                    .mapValues { (_, list) ->
                        filterMeasurementsByDateRange(list, state.selectedDateRange, today)
                    }
                    .filterValues { it.isNotEmpty() }
            }
        }

        // Falls back to ALL when the selected pitch type has left the map. Example: a type thrown
        // only in older sessions disappears when a short range is chosen, and the selection
        // reverts.
        LaunchedEffect(filteredPitchMap) {
            val availableTypes = filteredPitchMap.keys.filterNotNull()
            if (selectedPitch.value != PitchingSessionSummaryEnum.ALL.value &&
                selectedPitch.value !in availableTypes
            ) {
                selectedPitch.value = PitchingSessionSummaryEnum.ALL.value
            }
        }

        // Practice and in-game lists are first cut to the active activity, then to the date range.
        // The playerID key makes them recompute when the player changes.
        val (practice, inGame) = remember(
            state.playerID,
            state.practiceMeasurements,
            state.inGameMeasurements,
            today,
            activeActivityId,
            state.selectedDateRange,
        ) {
            val activityPractice = state.practiceMeasurements.filter { it.activityId == activeActivityId }
            val activityGame = state.inGameMeasurements.filter { it.activityId == activeActivityId }
            val practiceF = filterMeasurementsByDateRange(activityPractice, state.selectedDateRange, today)
            val inGameF = filterMeasurementsByDateRange(activityGame, state.selectedDateRange, today)
            practiceF to inGameF
        }

        // The session filter is applied last: InGame empties practice, Practice empties in-game,
        // and any other value keeps both.
        val sessionFilteredPractice =
            if (state.selectedSessionFilter == SessionFilter.InGame) emptyList() else practice
        val sessionFilteredInGame =
            if (state.selectedSessionFilter == SessionFilter.Practice) emptyList() else inGame

        // When both lists are empty the whole list, pitch cards included, is replaced by
        // NoDataFound, even if the pitch map still holds data.
        val noData = sessionFilteredPractice.isEmpty() && sessionFilteredInGame.isEmpty()

        // Upper-case unit label for the trend and pitch cards; the EV card gets its own lower-case
        // label.
        val units = if (state.isImperial) "MPH" else "KPH"

        // Derives the chart period from the range and the combined session-filtered measurements,
        // so the period follows what is actually shown.
        val resolvedPeriodDays = remember(state.selectedDateRange, sessionFilteredPractice, sessionFilteredInGame, today) {
            dateRangeToPeriodDays(
                range = state.selectedDateRange,
                measurements = sessionFilteredPractice + sessionFilteredInGame,
                today = today,
            )
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
        ) {

            // Each change action only opens a bottom sheet; the new value comes back through the
            // callbacks and a new state.
            FilterRow(
                filterActivityName = filterActivityName.orEmpty(),
                onOpenFilter = callbacks.onOpenFilter,
                onChangeActivity = { showActivityPicker = true },
                dateRangeLabel = stringResource(state.selectedDateRange.labelRes),
                onChangeDateRange = { showDateRangePicker = true },
                sessionFilterLabel = stringResource(state.selectedSessionFilter.labelRes),
                onChangeSessionFilter = { showSessionPicker = true },
            )

            if (noData) {
                NoDataFound()
            } else {

                Box(modifier = Modifier.fillMaxSize()) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = lazyListState,
                    ) {

                        item {
                            // Always the first item, with both lists narrowed by the selected
                            // pitch. The pitch dropdown appears in the legend only for pitching,
                            // and only when the host is a FragmentActivity.
                            VelocityTrendCard(
                                velocityTitle = stringResource(com.dradarel.userprofile.R.string.velocity_trend),
                                practiceMeasurements = measurementsFilteredByPitchType(
                                    measurements = sessionFilteredPractice,
                                    selectedPitchTypeKey = selectedPitch.value,
                                ),
                                inGameMeasurements = measurementsFilteredByPitchType(
                                    measurements = sessionFilteredInGame,
                                    selectedPitchTypeKey = selectedPitch.value,
                                ),
                                units = units,
                                periodDays   = resolvedPeriodDays,
                                today = today,
                                legendContent = if (isPitching) { {
                                    (LocalContext.current as? FragmentActivity)?.supportFragmentManager?.let { PitchDropDown(filteredPitchMap.mapKeys { getPitchType(it.key) }, selectedPitch, it, false) }
                                } } else { {} },
                                isAllTime = state.selectedDateRange == DateRangeFilter.AllTime,
                            )
                        }

                        // The exit velocity distribution is added only for hitting activities.
                        if (isHitting) {
                            item {
                                EvDistributionCard(
                                    title = stringResource(R.string.ev_distribution),
                                    practiceMeasurements = sessionFilteredPractice,
                                    inGameMeasurements = sessionFilteredInGame,
                                    units = if (state.isImperial) "mph" else "kph",
                                )
                            }
                        }

                        if (isPitching) {
                            // Subscribers get an unkeyed item. Non-subscribers get the item under
                            // LOCKED_PITCH_ITEM_KEY, which the overlay card needs in order to find
                            // it.
                            if (state.hasPlusSubscription) {
                                item {
                                    PitchInsightCards(
                                        pitchMap      = filteredPitchMap,
                                        measurements  = dateFiltered,
                                        selectedPitch = selectedPitch,
                                        units         = units,
                                    )
                                }
                            } else {
                                item(key = LOCKED_PITCH_ITEM_KEY) {
                                    Box(modifier = Modifier.fillMaxWidth()) {
                                        PitchInsightCards(
                                            modifier = Modifier
                                                .blur(8.dp)
                                                .alpha(0.9f),
                                            pitchMap      = filteredPitchMap,
                                            measurements  = dateFiltered,
                                            selectedPitch = selectedPitch,
                                            units         = units,
                                        )
                                        // A nearly opaque scrim the size of the blurred cards. Its
                                        // clickable has no indication and an empty onClick, so it
                                        // consumes taps meant for the dropdown and cards
                                        // underneath.
                                        Box(
                                            modifier = Modifier
                                                .matchParentSize()
                                                .background(
                                                    MaterialTheme.colorScheme.background.copy(alpha = 0.92f)
                                                )
                                                .clickable(
                                                    indication = null,
                                                    interactionSource = remember { MutableInteractionSource() },
                                                    onClick = {},
                                                )
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // Drawn in the Box above the LazyColumn instead of inside the list, so it does
                    // not scroll away with the item and is placed only through its offset.
                    if (isPitching && !state.hasPlusSubscription) {
                        // Both actions log an analytics event carrying the activity and sport
                        // names, with an empty string when either is unknown. Learn more then
                        // opens the Plus page through ACTION_VIEW, and Try free navigates to the
                        // ConnectIntro flow.
                        PlusRequiredCard(
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .onSizeChanged { size -> lockedPitchCardHeight = size.height }
                                // Centers the card over the visible part of the locked item, or parks it below the viewport.
                                .offset {
                                    // Reading layoutInfo inside the offset lambda happens during
                                    // placement, so scrolling moves the card without recomposing
                                    // the screen.
                                    val layoutInfo = lazyListState.layoutInfo
                                    // When the locked item is not visible, the card is pushed past
                                    // the viewport end by its own height, which hides it.
                                    val firstVisibleItem = layoutInfo.visibleItemsInfo.firstOrNull {
                                        it.key == LOCKED_PITCH_ITEM_KEY
                                    } ?: return@offset IntOffset(
                                        x = 0,
                                        y = layoutInfo.viewportEndOffset + lockedPitchCardHeight
                                    )
                                    // The item's top and bottom are clamped to the viewport, so
                                    // only its visible part is used for centring.
                                    val lockedCardTop = firstVisibleItem.offset
                                        .coerceAtLeast(layoutInfo.viewportStartOffset)
                                    val lockedCardBottom = (firstVisibleItem.offset + firstVisibleItem.size)
                                        .coerceAtMost(layoutInfo.viewportEndOffset)

                                    // Example: viewport 0 to 1000, item offset -200 and size 800
                                    // give top 0 and bottom 600. A card 200 high has proposedY 300
                                    // - 100 = 200 and upper bound 400, so y = 200. When the card
                                    // is taller than the visible part, the bound collapses to the
                                    // top and pins it there.
                                    val cardCenterY = (lockedCardTop + lockedCardBottom) / 2
                                    val availableCenterY = (lockedCardBottom - lockedPitchCardHeight)
                                        .coerceAtLeast(lockedCardTop)
                                    val proposedY = cardCenterY - lockedPitchCardHeight / 2

                                    IntOffset(
                                        x = 0,
                                        y = proposedY.coerceIn(lockedCardTop, availableCenterY),
                                    )
                                },
                            onLearnMore = {
                                AnalyticsUtils.captureEventWithProperties(
                                    "player_profile_overview_unlock_learn_more_tapped",
                                    mapOf(
                                        "activity_name" to (activeActivity?.name ?: ""),
                                        "sport_name" to (activeSport?.name ?: ""),
                                    ),
                                    analyticsContext.screenName,
                                    analyticsContext.component,
                                    analyticsContext.path,
                                )
                                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PLUS_LEARN_MORE_URL)))
                            },
                            onTryFree = {
                                AnalyticsUtils.captureEventWithProperties(
                                    "player_profile_overview_unlock_try_free_tapped",
                                    mapOf(
                                        "activity_name" to (activeActivity?.name ?: ""),
                                        "sport_name" to (activeSport?.name ?: ""),
                                    ),
                                    analyticsContext.screenName,
                                    analyticsContext.component,
                                    analyticsContext.path,
                                )
                                callbacks.navigateToFlow(HomeNavigationFlow.ConnectIntro)
                            },
                        )
                    }
                }
            }
        }

        // The sheets sit outside the Column, so they open even when NoDataFound is shown. The
        // picker receives the raw selectedActivityId, which can be null while a fallback activity
        // is displayed.
        if (showActivityPicker) {
            ActivityPickerBottomSheet(
                sportsById = state.sportsById,
                activitiesById = state.activitiesById,
                playerMeasurementsByActivityId = state.playerMeasurementsByActivityId,
                selectedActivityId = state.selectedActivityId,
                onApplyActivity = callbacks.onApplyActivity,
                onDismiss = { showActivityPicker = false },
            )
        }


        // The chosen range goes back through onApplyDateRange; dismissal only clears the local
        // flag.
        if (showDateRangePicker) {
            DateRangePickerBottomSheet(
                selectedDateRange = state.selectedDateRange,
                onApplyDateRange = callbacks.onApplyDateRange,
                onDismiss = { showDateRangePicker = false },
            )
        }

        // The chosen session filter goes back through onApplySessionFilter and then drives the
        // practice and in-game split.
        if (showSessionPicker) {
            SessionPickerBottomSheet(
                selectedSession = state.selectedSessionFilter,
                onApplySession = callbacks.onApplySessionFilter,
                onDismiss = { showSessionPicker = false },
            )
        }
    }
}

/**
 * Draws the overview, location and mix cards from one pitch map whose keys are turned into types
 * by getPitchType. The modifier is applied to the enclosing Column, so the blur covers all three
 * cards together.
 */
@Composable
private fun PitchInsightCards(
    pitchMap: Map<String, List<Measurement>>,
    measurements: List<Measurement>,
    selectedPitch: MutableState<String>,
    units: String,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        val pitchTypeOverviewTitle = stringResource(com.dradarel.userprofile.R.string.pitch_type)
        // The session cards key untyped pitches by the Unassigned name and read the player's
        // measurements as one session.
        val typedPitchMap = pitchMap.mapKeys { getPitchType(it.key) }
        // Per-type overview built from the converted map in the given units.
        PitchOverviewCard(
            title = pitchTypeOverviewTitle,
            pitchMap = typedPitchMap,
            units = units,
        )
        // The location card needs a fragment manager, so it is skipped without notice when the
        // host is not a FragmentActivity. Zones count as charted when any measurement has a pitch
        // chart zone.
        val pitchStatsTitle = stringResource(com.dradarel.userprofile.R.string.pitch_location)
        (LocalContext.current as? FragmentActivity)?.supportFragmentManager?.let { fragmentManager ->
            PitchStatsCard(
                title = pitchStatsTitle,
                pitchMap = typedPitchMap,
                historySession = HistorySession(Session(activityId = "", userId = ""), measurements),
                parentFragmentManager = fragmentManager,
                isZonesCharted = measurements.any { it.pitchChart?.zone != null },
            )
        }
        // totalPitches counts typed pitches in the date-filtered measurements, not the entries of
        // the pitch map, so the two can differ when the map and the list come from different
        // sources.
        val pitchMixTitle = stringResource(com.dradarel.userprofile.R.string.pitch_mix)
        PitchDivisionCard(
            title = pitchMixTitle,
            pitchMap = typedPitchMap,
            totalPitches = measurements.count { it.pitchChart?.type != null },
            // A typed pitch stands under a non-null key; untyped ones under the null key.
            charted = pitchMap.values.flatten().any { it.pitchChart?.type != null },
        )
    }
}
