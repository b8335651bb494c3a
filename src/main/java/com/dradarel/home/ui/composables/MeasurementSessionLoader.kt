/*
 * Stores the selected measurement in Compose state and, if it has a session id, asks the view
 * model to load that session and its activity.
 */
package com.dradarel.home.ui.composables

import androidx.compose.runtime.MutableState
import com.dradarel.data.network.Measurement
import com.dradarel.home.ui.viewModels.SessionViewModel

internal class MeasurementSessionLoader(
    private val currentMeasurement : MutableState<Measurement?>,
    private val sessionViewModel : SessionViewModel
) {
    operator fun invoke(
        it: Measurement?,
    ) {
        currentMeasurement.value = it

        // A null measurement or one without a session id only updates the state and loads nothing.
        it?.let { measurement ->
            measurement.sessionId?.let { sessionId ->
                sessionViewModel.getSessionById(sessionId)
                sessionViewModel.getActivityById(activityId = measurement.activityId)
            }
        }
    }
}
