/*
 * Turns the session view model into a plain two-argument function, so it can be passed wherever a
 * (Measurement, PitchChart) -> Unit callback is expected.
 */
package com.dradarel.home.ui.composables

import com.dradarel.data.network.Measurement
import com.dradarel.data.network.PitchChart
import com.dradarel.home.ui.viewModels.SessionViewModel

class PitchLocationUpdater(private val sessionViewModel: SessionViewModel) :
    (Measurement, PitchChart) -> Unit {
    override fun invoke(
        currentMeasurement: Measurement,
        markPosition: PitchChart
    ) {
        // The chart position goes through unchanged, and the view model stores it on the
        // measurement.
        sessionViewModel.updateMeasurementPitchLocation(
            measurement = currentMeasurement,
            pitchChart = markPosition
        )
    }
}
