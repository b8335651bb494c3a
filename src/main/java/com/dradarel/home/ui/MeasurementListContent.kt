/*
 * Renders a session's measurements as a scrollable list under a top bar. Callers build
 * MeasurementListContent with the list and several Compose State holders, then call the object
 * like a function. invoke builds the Scaffold, and Content fills it with a LazyColumn. The first
 * row also draws headers and, outside pitch session details, a pitch summary whose action opens a
 * guide link. In details mode, each row may add a group title and hides its item when its group is
 * collapsed. Composing the list also writes the last player and the session's average and max
 * speed into the fragment's historyViewModel.
 */
package com.dradarel.home.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dradarel.data.HistorySession
import com.dradarel.data.SettingsEntity
import com.dradarel.data.network.Measurement
import com.dradarel.home.ui.composables.EmptyPitchingSessionSummaryEnum
import com.dradarel.home.ui.composables.PitchSummaryComposeable

/**
 * Keeps no state of its own. Every State parameter is read during composition, so a change to any
 * of them recomposes the parts that read it.
 */
internal class MeasurementListContent(
    private val activeRecording: Boolean,
    private val listState: LazyListState,
    private val measurementList: List<Measurement>,
    private val fragment: BaseSpeedListCompose,
    private val units: String,
    private val measurementsState: State<HistorySession?>,
    private val isPitchSessionDetails: State<Boolean>,
    private val userSettingsState: State<SettingsEntity?>,
    private val groupSession: State<String?>,
    private val collapsedGroups: State<Map<String, Boolean>>,
    private val selectionMode: State<Boolean>,
    private val movieList: List<String?>?
) {
    /**
     * As an operator, invoke lets callers write MeasurementListContent(...)(), the same way the
     * top bar is built and drawn below.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() = Scaffold(
        topBar = {
            MeasurementListTopBar(
                activeRecording,
                isPitchSessionDetails,
                selectionMode,
                fragment
            ).invoke()
        }
    ){ contentPadding -> Content(contentPadding) }

    @Composable
    fun Content(contentPadding: PaddingValues) {
        LazyColumn(
            modifier = Modifier.fillMaxHeight(),
            state = listState,
            contentPadding = if (activeRecording) PaddingValues(0.dp) else contentPadding,
            verticalArrangement = Arrangement.Top,
        ) {
            if (measurementList.isNotEmpty()) {
                itemsIndexed(measurementList) { index, measurement ->

                    if (index == 0) {
                        // Requires the session to be loaded whenever the list is non-empty,
                        // because a null measurementsState value throws here.
                        fragment.MeasurmentListHeaders(
                            activeRecording,
                            units,
                            measurementsState.value!!,
                            isPitchSessionDetails,
                            measurementList.size,
                            userSettingsState
                        )

                        if (!isPitchSessionDetails.value) {
                            // The intent is built on every composition of the first row, but it is
                            // only started when the summary's callback fires.
                            val intent = Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse(EmptyPitchingSessionSummaryEnum.PITCH_GUIDE_LINK.value)
                            }
                            // Nothing is drawn if the fragment has no context or the session is
                            // null.
                            fragment.context?.let { context ->
                                measurementsState.value?.let {
                                    PitchSummaryComposeable(
                                        it,
                                        units,
                                        fragment.parentFragmentManager,
                                    ) {
                                        context.startActivity(intent)
                                    }
                                }
                            }
                        }
                    }
                    // A divider is drawn above every measurement, so for the first row it sits
                    // below the headers.
                    Divider(
                        color = MaterialTheme.colorScheme.outline
                    )

                    if (isPitchSessionDetails.value) {
                        // The grouping name selects the key for collapsedGroups. For example,
                        // "Player" uses playerId, while any other value, including "None", gives
                        // null and keeps the item always visible.
                        val groupValue = when (groupSession.value) {
                            "Player" -> measurement.playerId
                            "Activity" -> measurement.activityId
                            else -> null
                        }


                        // "None" disables titles.
                        if (groupSession.value != "None") {
                            fragment.GroupTitle(
                                measurement,
                                index,
                                measurementList,
                                groupSession,
                                collapsedGroups
                            )
                        }

                        // Items belonging to a collapsed group are hidden
                        if (groupValue == null || collapsedGroups.value[groupValue] != true) {
                            // With grouping "Player" and collapsedGroups {"p1": true}, a
                            // measurement with playerId "p1" is skipped. A missing key or a false
                            // value still shows it.
                            fragment.MeasurementListItem(
                                measurement,
                                selectionMode.value,
                                activeRecording,
                                userSettingsState,
                                movieList
                            )
                        }
                        // Runs for each details row as it is composed, so the view model ends up
                        // holding the playerId of the last row composed. In a LazyColumn that
                        // depends on which rows are on screen.
                        fragment.historyViewModel.setLastPlayer(measurement.playerId)
                    }
                }
                // Adds 16dp of space after the last measurement.
                item {
                    Spacer(modifier = Modifier.requiredHeight(16.dp))
                }
            } else {
                item {
                    // An empty list shows a single placeholder item, and the session passed to it
                    // may be null.
                    fragment.EmptyMeasruementList(
                        activeRecording,
                        units,
                        measurementsState.value
                    )
                }
            }
        }
        // Keyed on listState, so the scroll to the first item runs when Content enters composition
        // or a different listState is passed, not on every recomposition.
        LaunchedEffect(listState) {
            listState.animateScrollToItem(0)
        }

        // Both calls run on every composition of Content. With no session, toString on the null
        // values produces the text "null".
        fragment.historyViewModel.setAverageSpeed(measurementsState.value?.averageSpeed.toString())
        fragment.historyViewModel.setMaxSpeed(measurementsState.value?.maxSpeed.toString())
    }
}
