package com.dradarel.home.ui.composables

import androidx.compose.runtime.MutableState
import com.dradarel.data.SettingsEntity
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Session
import com.dradarel.data.network.SportActivity
import com.dradarel.home.ui.viewModels.SessionViewModel

suspend fun updateCurrentMeasurement(
    measurement: Measurement?,
    currentMeasurement: MutableState<Measurement?>,
    sessionViewModel: SessionViewModel,
) {
    currentMeasurement.value = measurement
    // Session and activity are fetched only when the measurement has a sessionId; a null
    // measurement still clears the state above.
    measurement?.sessionId?.let {
        sessionViewModel.getSessionById(it)
        sessionViewModel.getActivityById(measurement.activityId)
    }
}

suspend fun updateCurrentActivity(
    activity: SportActivity?,
    currentActivity: MutableState<SportActivity?>,
) {
    currentActivity.value = activity
}

suspend fun updateUserSettings(
    entity: SettingsEntity?,
    userSettings: MutableState<SettingsEntity?>,
    sessionViewModel: SessionViewModel,
) {
    // The latest measurement is requested before userSettings changes; a null entity or id
    // requests nothing.
    entity?.latestMeasurementId?.let {
        sessionViewModel.getMeasurementById(it)
    }

    userSettings.value = entity
}

suspend fun updateSession(
    session: Session?,
    sessionState: MutableState<Session?>,
) {
    sessionState.value = session
}
