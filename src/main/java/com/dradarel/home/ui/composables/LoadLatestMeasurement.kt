/*
 * Asks the session view model to fetch the measurement that the settings record as latest.
 */
package com.dradarel.home.ui.composables

import com.dradarel.data.SettingsEntity
import com.dradarel.home.ui.viewModels.SessionViewModel

suspend fun loadLatestMeasurement(
    sessionViewModel: SessionViewModel,
    loadSettingsEntity: SettingsEntity?
) {
    // Nothing is fetched when the settings or their latest id are null.
    loadSettingsEntity?.latestMeasurementId?.let {
        sessionViewModel.getMeasurementById(it)
    }}
