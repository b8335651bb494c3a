/*
 * Drives the recorder screen from the recording flag, hiding buttons and starting or stopping
 * capture.
 */
package com.dradarel.home.ui

import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectRecordingHides(fragment: VideoRecorderFragment) {
    // collectLatest cancels an unfinished handler when a newer flag arrives.
    fragment.videoRecorderViewModel.recording.collectLatest { recording ->
        fragment.hideButtons(recording)
        if (recording) {
            fragment.startRecording(fragment.binding.cameraCaptureButton)
        } else {
            fragment.stopRecording(fragment.binding.cameraCaptureButton)
        }
    }
}
