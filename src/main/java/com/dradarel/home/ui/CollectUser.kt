/*
 * Requests settings for every non-null user the recorder view model emits.
 */
package com.dradarel.home.ui

internal suspend fun BaseMeasurementCaptureFragment<*>.collectUser() {
    videoRecorderViewModel.user.collect {
        it?.apply {
            settingsViewModel.getSettingsForUser(userId = it.userId)
        }
    }
}
