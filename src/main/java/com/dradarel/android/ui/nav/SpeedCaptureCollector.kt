/*
 * Handles each speed reading by counting it in the session. When the reading is in the user's
 * configured range and video recording is on, it also tags the recorder metadata, registers a new
 * video file if the recorder is recording, and adds a measurement for the selected activity.
 * Readings are skipped entirely when user settings are null or the value is -1.
 */
package com.dradarel.android.ui.nav

import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.home.ui.viewModels.VideoRecorderViewModel
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dradarel.utils.ValidationUtils
import com.dorreria.DradaRelSdkViewModel
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class SpeedCaptureCollector(
    private val settingsViewModel: SettingsViewModel,
    private val sessionViewModel: SessionViewModel,
    private val videoRecorderViewModel: VideoRecorderViewModel,
    private val playerViewModel: PlayerViewModel,
    private val dradaRelViewModel: DradaRelSdkViewModel
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val settings = settingsViewModel.userSettings.value ?: return
        if (value == -1) {
            return
        }

        // The count rises for every reading that gets this far, even one out of range or taken
        // while video recording is off.
        sessionViewModel.increaseSessionCount()
        if (
            ValidationUtils.isSpeedInRange(settings, value.toFloat()) &&
            (sessionViewModel.videoRecording.value == true)
        ) {
            videoRecorderViewModel.updateMetaData(speedMPH = value)

            val videoPathV2 = if (videoRecorderViewModel.recording.value == true) {
                // The file name is epoch milliseconds plus autoEdit or fullLength, for example
                // 12345autoEdit.mp4 inside photosDir; a null autoEdit counts as false and gives
                // fullLength.
                val autoEditFileName = when (videoRecorderViewModel.autoEdit.value == true) {
                    true -> "autoEdit"
                    false -> "fullLength"
                }
                val videoFile = File(
                    videoRecorderViewModel.photosDir.value,
                    "${System.currentTimeMillis()}$autoEditFileName.mp4"
                )
                videoRecorderViewModel.addMeasurementPath(videoFile)
                videoFile.path
            } else {
                // Without an active recording, the measurement is stored with a null video path.
                null
            }

            // With no selected activity, no measurement is added, although the metadata and any
            // video path were already recorded above.
            playerViewModel.selectedActivity.value?.let {
                sessionViewModel.addMeasurement(
                    speedMPH = value.toString(),
                    videoPath = videoPathV2,
                    activity = it,
                    autoEdit = videoRecorderViewModel.autoEdit.value,
                    elapsedStartTime = videoRecorderViewModel.elapsedStartTime,
                    radarAddress = dradaRelViewModel.macAddress.value,
                    broadcast = settingsViewModel.broadCast
                )
            }
        }
    }
}
