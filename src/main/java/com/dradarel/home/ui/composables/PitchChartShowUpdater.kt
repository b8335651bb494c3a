/*
 * Turns the session view model into a plain two-argument function, so it can be passed wherever a
 * (Measurement, PitchChartShow) -> Unit callback is expected.
 */
package com.dradarel.home.ui.composables

import com.dradarel.data.network.Measurement
import com.dradarel.data.network.PitchChartShow
import com.dradarel.home.ui.viewModels.SessionViewModel

class PitchChartShowUpdater(private val sessionViewModel: SessionViewModel) :
    (Measurement, PitchChartShow) -> Unit {
    override fun invoke(
        currentMeasurement: Measurement,
        showMarker: PitchChartShow
    ) {
        // Both arguments go through unchanged, and the view model does the update.
        sessionViewModel.updateMeasurementPitchChartShow(
            measurement = currentMeasurement,
            pitchChartShow = showMarker
        )
    }
}
