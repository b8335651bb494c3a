/*
 * Saves the measurement's id as the latest measurement at once, then waits one second before
 * publishing the measurement and view flag to the pitch chart state.
 */
package com.dradarel.android.ui.nav

import androidx.compose.runtime.MutableState

import com.dradarel.data.network.Measurement
import com.dradarel.home.ui.viewModels.SettingsViewModel

import kotlinx.coroutines.delay

internal suspend fun updatePitchAfterDelay(
    settingsViewModel: SettingsViewModel,
    measurement: Measurement,
    pitcherView: Boolean,
    pitchChartState: MutableState<Pair<Measurement, Boolean>>
) {
    settingsViewModel.setLatestMeasurement(measurement.measurementId)
    // If the coroutine is cancelled during this delay, the id is already stored but the chart
    // state is not updated.
    delay(1000)
    pitchChartState.value = measurement to pitcherView
}
