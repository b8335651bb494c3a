/*
 * For a history session with measurements, marks the last measurement's pitch chart as pending.
 * When the fragment allows auto charting, it also opens the pitch charting sheet for that
 * measurement after a delay.
 */
package com.dradarel.home.ui

import com.dradarel.data.HistorySession
import com.dradarel.data.network.PitchChartShow
import com.dradarel.utils.ValidationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.handleHistorySession(fragment: BaseMeasurementCaptureComposeFragment, session: HistorySession?) {
    session?.apply {
        if (measurement.isNullOrEmpty()) return@apply

        val plateView = ValidationUtils.getLastPlateView(measurement)
        val currentMeasurement = measurement.last()
        fragment.sessionViewModel.updateMeasurementPitchChartShow(currentMeasurement, PitchChartShow.PENDING)

        // launch returns at once, so this function does not wait for the delay or for the sheet to
        // open.
        if (fragment.showAutoPitchChart(session)) launch {
            fragment.settingsViewModel.setLatestMeasurement(currentMeasurement.measurementId)
            delay(1000L)
            fragment.openPitchChartingBottomSheet(currentMeasurement, plateView)
        }
    }
}
