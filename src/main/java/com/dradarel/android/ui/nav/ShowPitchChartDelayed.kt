/*
 * Stores the measurement ID as the latest in settings, waits one second, then publishes the
 * measurement and its pitcher-view flag to the chart state.
 */
package com.dradarel.android.ui.nav

import androidx.compose.runtime.MutableState
import com.dradarel.data.network.Measurement
import com.dradarel.home.ui.viewModels.SettingsViewModel
import kotlinx.coroutines.delay

suspend fun showPitchChartDelayed(
    settingsViewModel: SettingsViewModel,
    measurement: Measurement,
    pitcherView: Boolean,
    pitchChartState: MutableState<Pair<Measurement, Boolean>?>
) {
    settingsViewModel.setLatestMeasurement(measurement.measurementId)
    delay(1000L)
    pitchChartState.value = measurement to pitcherView
}
