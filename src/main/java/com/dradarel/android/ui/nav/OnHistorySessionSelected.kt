/*
 * Reacts to a chosen history session by marking its last measurement's pitch chart as pending. If
 * showAutoPitchChart approves, it then launches a coroutine that shows the chart after a delay.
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
import kotlinx.coroutines.launch

fun onHistorySessionSelected(
    session: HistorySession?,
    sessionViewModel: SessionViewModel,
    settingsViewModel: SettingsViewModel,
    scope: CoroutineScope,
    pitchChartState: MutableState<Pair<Measurement, Boolean>?>
) {
    val selected = session
    // A null session or one without measurements stops here, which keeps the later !! and last()
    // from throwing.
    if (selected == null || selected.measurement.isNullOrEmpty()) return

    // The plate view is read from the whole measurement list, but only the last measurement is
    // charted.
    val pitcherView = ValidationUtils.getLastPlateView(selected.measurement)
    val measurement = selected.measurement!!.last()

    sessionViewModel.updateMeasurementPitchChartShow(measurement, PitchChartShow.PENDING)

    val shouldShow = showAutoPitchChart(settingsViewModel, selected)
    if (shouldShow) {
        // Launching in the caller's scope keeps the one-second wait from blocking this call.
        scope.launch {
            showPitchChartDelayed(settingsViewModel, measurement, pitcherView, pitchChartState)
        }
    }
}
