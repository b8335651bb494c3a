/*
 * Stores user settings in Compose state and, if they carry a latest measurement id, asks the view
 * model to load that measurement.
 */
package com.dradarel.home.ui.composables

import androidx.compose.runtime.MutableState
import com.dradarel.data.SettingsEntity
import com.dradarel.home.ui.viewModels.SessionViewModel

internal class SettingsSessionLoader(
    private val userSettings : MutableState<SettingsEntity?>,
    private val sessionViewModel : SessionViewModel
) {
    operator fun invoke(it: SettingsEntity?) {
        it?.let {
            it.latestMeasurementId?.let {
                measurementId->
                sessionViewModel.getMeasurementById(measurementId)
            }
        }
        // Runs after the load request, and also for null settings, which clears the stored value.
        userSettings.value = it
    }
}
