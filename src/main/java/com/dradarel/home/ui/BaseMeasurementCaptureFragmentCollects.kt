/*
 * Connects a measurement-capture fragment to its flows by launching collectors in fragmentScope
 * that forward results, device connection, streaming, errors, captured frames, and the selected
 * activity and player to fragment callbacks or view models. Only the results collector runs on
 * Dispatchers.IO. Every launch happens before the history-session collection, which runs in the
 * calling coroutine, so this function suspends while that flow stays active. For each session with
 * measurements, the newest is marked pending for the pitch chart and, when showAutoPitchChart
 * allows, recorded as latest before the chart sheet opens.
 */
package com.dradarel.home.ui

import com.dradarel.data.network.PitchChartShow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal suspend fun BaseMeasurementCaptureFragment<*>.collectMeasurementState(
    fragmentScope: CoroutineScope
) {
    with(fragmentScope) {
        launch(Dispatchers.IO) {
            // Successful results pass their value, possibly null, to onResult; failures only
            // trigger onResultFailure.
            catchException { message = result.message }.collect { result ->
                if (result.isSuccess) {
                    onResult(result.getOrNull())

                } else if (result.isFailure) {
                    onResultFailure()
                }
            }
        }

        // Observe Connection State
        launch {
            deviceManager.connectionState.collect { state ->
                onConnectionStateChanged(state)
            }
        }

        // Observe Streaming State
        launch {
            deviceManager.streamingState.collect { state ->
                onStreamingStateChanged(state)
            }
        }

        // Observe Device Error
        launch {
            deviceManager.deviceError.collect { error ->
                error?.let { onDeviceError(it) }
            }
        }

        // Observe Captured Frames
        launch {
            deviceManager.capturedFrames.collect { frames ->
                onCaptureProgress(frames)
            }
        }

        launch {
            playerViewModel.selectedActivity.collect {
                onActivityChanged(it)
            }
        }

        launch {
            playerViewModel.selectedPlayer.collect {
                sessionViewModel.setSelectedPlayer(it)
            }
        }

        // Mark the latest measurement as pending and, if enabled, open the pitch chart after a short delay
        sessionViewModel.currentHistorySession.collectLatest {
            if (it != null && !it.measurement.isNullOrEmpty()) {
                val measurement = it.measurement.last()
                sessionViewModel.updateMeasurementPitchChartShow(
                    measurement,
                    PitchChartShow.PENDING
                )

                if (showAutoPitchChart(it)) {
                    // This launch belongs to fragmentScope, so a newer session value does not
                    // cancel a pending chart open.
                    launch {
                        settingsViewModel.setLatestMeasurement(measurement.measurementId)
                        delay(1000)
                        openPitchChartingBottomSheet()
                    }
                }
            }

        }
    }
}
