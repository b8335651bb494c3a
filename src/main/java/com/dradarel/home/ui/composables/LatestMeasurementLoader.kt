/*
 * Loads the latest measurement named in the settings through the session view model.
 */
package com.dradarel.home.ui.composables

import com.dradarel.data.SettingsEntity
import com.dradarel.home.ui.viewModels.SessionViewModel

class LatestMeasurementLoader(private val sessionViewModel: SessionViewModel) {

    suspend operator fun invoke(settingsEntity: SettingsEntity?) {
        // A null settings entity or a null id skips the fetch entirely.
        settingsEntity?.latestMeasurementId?.let {
            sessionViewModel.getMeasurementById(it)
        }
    }
}
