/*
 * Applies stored user settings to the recorder screen: speed unit label and speed limits.
 */
package com.dradarel.home.ui

internal suspend fun collectUserSettings(fragment: VideoRecorderFragment) {
    fragment.settingsViewModel.userSettings.collect { settings ->
        if (settings != null) {
            fragment.binding.speedUnits.setText(settings.measureUnit)
            fragment.videoRecorderViewModel.setMinMaxSpeed(settings.minSpeed, settings.maxSpeed)
        }
    }
}
