/*
 * Handles a change of history session by marking its latest measurement's pitch chart as pending,
 * and by scheduling a delayed update of the shared pitch chart state when the auto pitch chart
 * check passes.
 */
package com.dradarel.android.ui.nav

import androidx.compose.runtime.MutableState
import com.dradarel.data.HistorySession
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.PitchChartShow
import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.utils.ValidationUtils
import kotlinx.coroutines.launch

suspend fun onHistorySessionChanged(
    session: HistorySession?,
    sessionViewModel: SessionViewModel,
    settingsViewModel: SettingsViewModel,
    scope: kotlinx.coroutines.CoroutineScope,
    pitchChartState: MutableState<Pair<Measurement, Boolean>>
) {
    // A null session or one without measurements is skipped, so last() below never runs on an
    // empty list.
    if (session != null && !session.measurement.isNullOrEmpty()) {
        val plateView = ValidationUtils.getLastPlateView(session.measurement)
        val measurement = session.measurement.last()
        sessionViewModel.updateMeasurementPitchChartShow(measurement, PitchChartShow.PENDING)
        if (showAutoPitchChart(settingsViewModel, session)) {
            // Launched in the given scope, so this function returns without waiting for the
            // delayed update.
            scope.launch {
                updatePitchAfterDelay(settingsViewModel, measurement, plateView, pitchChartState)
            }
        }
    }
}
