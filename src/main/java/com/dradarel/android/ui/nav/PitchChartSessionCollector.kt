/*
 * Reacts to an updated history session by marking its newest measurement's pitch chart as pending.
 * When the auto pitch chart check passes, it also publishes that measurement into Compose state
 * after a one-second pause. The published pair holds the measurement and the plate-view flag from
 * ValidationUtils.
 */
package com.dradarel.android.ui.nav

import androidx.compose.runtime.MutableState

import com.dradarel.data.HistorySession
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.PitchChartShow
import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.utils.ValidationUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PitchChartSessionCollector(
    private val sessionViewModel: SessionViewModel,
    private val settingsViewModel: SettingsViewModel,
    private val scope: CoroutineScope,
    private val pitchChartState: MutableState<Pair<Measurement?, Boolean>>
) : suspend (HistorySession?) -> Unit {
    override suspend fun invoke(session: HistorySession?) {
        if (session == null) return
        val measurements = session.measurement
        // A null or empty list stops here, because last() below would throw on an empty list.
        if (measurements.isNullOrEmpty()) return
        val pitcherView = ValidationUtils.getLastPlateView(measurements)
        val lastMeasurement = measurements.last()
        // Every session that reaches this point is marked pending, whether or not the chart is
        // shown automatically.
        sessionViewModel.updateMeasurementPitchChartShow(lastMeasurement, PitchChartShow.PENDING)
        if (showAutoPitchChart(settingsViewModel, session)) {
            // The injected scope runs the delay, so invoke returns without waiting for it.
            scope.launch {
                settingsViewModel.setLatestMeasurement(lastMeasurement.measurementId)
                // The latest measurement id is stored first, and the chart state is written about
                // one second later.
                delay(1000L)
                pitchChartState.value = lastMeasurement to pitcherView
            }
        }
    }
}
