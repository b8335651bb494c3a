package com.dradarel.home.ui

import com.dradarel.utils.ValidationUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles each new radar speed: updates the latest speed and, while a video is recording and the
 * speed is in range for the user's settings, writes it into the video metadata.
 */
internal class SpeedCollector(private val fragment: BaseMeasurementCaptureComposeFragment) : FlowCollector<Int> {

    /** Processes one speed value; -1 means no speed and is ignored. */
    override suspend fun emit(value: Int) {
        // Speeds arriving before settings exist are dropped, because the range check needs them.
        val settings = fragment.settingsViewModel.userSettings.value
        if (settings != null) {
            if (value != -1) {
                // Runs for every real speed, even when out of range or not recording.
                fragment.handleLatestSpeed()
                // Metadata is written only while recording and only for speeds passing the
                // settings range check.
                if (ValidationUtils.isSpeedInRange(settings, value.toFloat()) && fragment.sessionViewModel.videoRecording.value) {
                    fragment.videoRecorderViewModel.updateMetaData(value)
                    // The same value goes on as text, e.g. 87 becomes "87".
                    fragment.handleVideoLatestSpeed(value.toString())
                }
            }
        }
    }
}
