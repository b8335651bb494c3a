/*
 * Shows a session's measurements as a scrolling list. It renders one row per measurement followed
 * by a bottom spacer, or a single empty-state item when there are no measurements. It also
 * launches an effect tied to the list's scroll state. On every recomposition it passes the
 * session's average and maximum speed as strings to the history view model.
 */
package com.dradarel.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dradarel.data.HistorySession
import com.dradarel.data.SettingsEntity
import com.dradarel.utils.ValidationUtils

abstract class BaseSpeedListCompose : BaseMeasurementCaptureComposeFragment() {
    @Composable
    private fun measurementListContent(
        activeRecording: Boolean,
        listState: LazyListState,
        speedMeasurements1: List<Measurement>?,
        fragment: BaseSpeedListCompose,
        units: String,
        session: HistorySession?,
        speedMeasurements: State<List<Measurement>?>,
        pitchMeasurements: State<List<Measurement>?>,
        rateMeasurements: State<List<Measurement>?>,
        sort: State<List<Measurement>?>,
        filter: State<List<Measurement>?>,
        filteredSpeedMeasurements: List<Measurement>?,
        paddingValues: PaddingValues,
    ) {
        // While a recording is active the list drops the caller's padding and uses zero on all
        // sides.
        val paddingMeasurementsList = if (activeRecording) PaddingValues(0.dp) else paddingValues
        // The content lambda is rebuilt only when one of these keys changes, so an unchanged set
        // of inputs reuses the same lambda across recompositions.
        val contentMeasurementsList =
            remember<LazyListScope.() -> Unit>(
                speedMeasurements1,
                fragment,
                activeRecording,
                units,
                session,
                speedMeasurements,
                pitchMeasurements,
                rateMeasurements,
                sort,
                filter,
                filteredSpeedMeasurements
            ) {
                {
                    // A null list and an empty list both take the else branch and produce exactly
                    // one empty-state item.
                    if (speedMeasurements1?.isNotEmpty() == true) {
                        // Each row gets its position twice: as a Long for the index parameter and
                        // as an Int for the item parameter. For example, the third row receives 2L
                        // and 2.
                        items(
                            count = speedMeasurements1.size
                        ) { index ->
                            fragment.measurementListItemContent(
                                it = speedMeasurements1,
                                fragmentPitchChart = fragment,
                                isPhoneCaptureActive = activeRecording,
                                units = units,
                                historySession = session,
                                captureModeSpeedMeasurements = speedMeasurements,
                                speedMeasurements = speedMeasurements1,
                                pitchMeasurements = pitchMeasurements,
                                rateMeasurements = rateMeasurements,
                                sortMeasurementsListFunctionality = sort,
                                filterMeasurementsListFunctionality = filter,
                                filteredMeasurements = filteredSpeedMeasurements,
                                index = index.toLong(),
                                item = index
                            )
                        }
                        // The spacer is always the last element, so the list can scroll 80 dp past
                        // its final row.
                        item {
                            Spacer(modifier = Modifier.height(80.dp))
                        }
                    } else {
                        item {
                            fragment.EmptyMeasruementList(
                                activeRecording = activeRecording,
                                units = units,
                                measurementsState = session
                            )
                        }
                    }
                }
            }
        LazyColumn(
            modifier = Modifier.fillMaxHeight(),
            state = listState,
            contentPadding = paddingMeasurementsList,
            verticalArrangement = Arrangement.Top,
            content = contentMeasurementsList
        )
        // The effect block is created once per list state rather than on every recomposition.
        val saveInstanceListState =
            remember(listState) {
                measurementListEffect(listState)
            }
        // The effect restarts only when a different LazyListState instance is supplied.
        LaunchedEffect(
            key1 = listState,
            block = saveInstanceListState
        )
        // When session is null, the safe call yields null and toString() turns it into the text
        // "null", which is what these setters receive.
        fragment.historyViewModel.setAverageSpeed(session?.averageSpeed.toString())
        fragment.historyViewModel.setMaxSpeed(session?.maxSpeed.toString())
    }
}
