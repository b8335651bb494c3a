/*
 * Builds CameraX video use cases and runs a start/stop recording toggle whose state lives in the
 * view model. setupCamera chooses a high-speed or an ordinary session config builder from the
 * requested frame rate, and returns it with the capture and preview use cases without binding
 * them. videoCaptureCompose reads the stored recording: if there is none, it records to a temp
 * file and stores the new recording; otherwise it stops the stored one. The Finalize callback
 * passes the file on when there is no error, and clears the stored recording and recording state
 * in both cases, so the next call starts again.
 */
package com.dradarel.home.ui.viewModels

import android.Manifest
import android.content.Context
import android.net.Uri
import android.util.Range
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.SessionConfig
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.HighSpeedVideoSessionConfig
import androidx.camera.video.Quality
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.PermissionChecker
import com.dradarel.data.SettingsEntity
import com.dradarel.workers.Syncer
import timber.log.Timber
import java.io.File
import java.util.concurrent.Executor

class VideoCaptureX(val videoRecorderViewModel: VideoRecorderViewModel) {

    companion object {
        private const val TAG = "CameraX"
        private const val PREFIX = "temp"
        private const val SUFFIX = ".mp4"
    }

    /**
     * Result of setupCamera; exactly one of the two session builders is non-null, depending on
     * which branch the high-speed check took.
     */
    data class VideoRecorderData(
        val videoRecorder: VideoCapture<Recorder>?,
        val highSpeedVideoSessionConfig: HighSpeedVideoSessionConfig.Builder?,
        val videoSessionConfig: SessionConfig.Builder?,
        val preview: Preview
    )

    fun setupCamera(
        cameraProvider: ProcessCameraProvider,
        settingEntity: SettingsEntity?,
        cameraSelector: CameraSelector
    ): VideoRecorderData? {
        /**
         * Fallback rate used for both the high-speed test and the frame rate range when
         * settingEntity is null.
         */
        val desiredFPS = 30

        // Frame rates above 60 need a high-speed session
        val shouldUseHighSpeed = (settingEntity?.frameRate ?: desiredFPS) > 60

        /**
         * Returns null when no camera matches the selector, so the caller gets no preview either.
         */
        if (cameraProvider.hasCamera(cameraSelector)) {
            val preview = Preview.Builder()
                .build()
            val recorder = Recorder.Builder()
                .build()
            val cameraInfo = cameraProvider.getCameraInfo(cameraSelector)

            var videoRecorder: VideoCapture<Recorder> = VideoCapture.withOutput(recorder)
            var highSpeedVideoSessionConfig: HighSpeedVideoSessionConfig.Builder? = null
            var videoSessionConfig: SessionConfig.Builder? = null

            // The high-speed path needs both device capability and a rate above 60; for example,
            // 120 fps on a camera without high-speed capabilities falls through to the ordinary
            // builder with Range(120, 120). Both branches keep the same videoRecorder instance and
            // differ only in which builder is set.
            videoRecorder =
                if (Recorder.getHighSpeedVideoCapabilities(cameraInfo) != null && shouldUseHighSpeed) {
                    val highSpeedVideoCapabilities =
                        Recorder.getHighSpeedVideoCapabilities(cameraInfo)
                    // Lower and upper bounds are equal, which pins the session to one rate, such
                    // as Range(240, 240). The preview is attached to the builder only in this
                    // branch.
                    highSpeedVideoSessionConfig = HighSpeedVideoSessionConfig.Builder(videoRecorder)
                        .setFrameRateRange(Range(settingEntity?.frameRate ?: desiredFPS, settingEntity?.frameRate ?: desiredFPS))
                        .setPreview(preview)
                    videoRecorder
                } else {
                    val videoCapabilities = Recorder.getVideoCapabilities(cameraInfo)
                    videoSessionConfig =
                        SessionConfig.Builder(videoRecorder)
                            .setFrameRateRange(Range(settingEntity?.frameRate ?: desiredFPS, settingEntity?.frameRate ?: desiredFPS))
                    videoRecorder
                }
            return VideoRecorderData(
                videoRecorder,
                highSpeedVideoSessionConfig,
                videoSessionConfig,
                preview
            )
        }
        return null
    }

    fun videoCaptureCompose(
        context: Context,
        mainThreadExecutor: Executor,
        lensFacing: CameraSelector,
        rotation: Int,
        syncer: Syncer,
        frameRate: Int
    ) {
        // A stored recording means this call acts as a stop rather than a start.
        var videoRec = videoRecorderViewModel.getVideoRecording().value
        if (videoRec == null) {
            val videoRecorder = videoRecorderViewModel.getVideoRecorder().value
            // If no recorder has been stored in the view model, the call does nothing.
            if (videoRecorder != null) {
                // Record into a temporary file in the photos directory
                val temp = File.createTempFile(
                    PREFIX, SUFFIX,
                    videoRecorderViewModel.photosDir.value
                )
                val mediaStoreOutput = FileOutputOptions.Builder(temp)
                    .build()
                // 2. Configure Recording
                val pendingRecording =
                    videoRecorder.prepareRecording(context, mediaStoreOutput)
                // Audio is enabled only when RECORD_AUDIO is granted; otherwise the recording goes
                // ahead without sound and a debug line is logged.
                if (PermissionChecker.checkSelfPermission(
                        context,
                        Manifest.permission.RECORD_AUDIO
                    )
                    == PermissionChecker.PERMISSION_GRANTED
                ) {
                    pendingRecording.withAudioEnabled()
                } else {
                    Timber.tag(TAG).d("Audio permission denied.")
                }

                val photoFile = temp

                // 3. Start recording!
                videoRec = pendingRecording.start(mainThreadExecutor) { recordEvent ->
                    if (recordEvent is VideoRecordEvent.Start) {
                        // On Start, marks recording as active and stores an orientation hint built
                        // from the current configuration and the lens and rotation given to this
                        // call.
                        videoRecorderViewModel.setRecordingState(true)
                        videoRecorderViewModel.videoStarted()
                        videoRecorderViewModel.setOrientationHint(
                            context.resources.configuration.orientation,
                            lensFacing,
                            rotation
                        )
                    } else if (recordEvent is VideoRecordEvent.Finalize) {
                        val finalize =
                            recordEvent
                        // Only an error-free finalize passes the temp file's Uri to processVideo,
                        // with the frame rate given when recording began.
                        if (!finalize.hasError()) {
                            videoRecorderViewModel.processVideo(
                                Uri.fromFile(photoFile), syncer, context,
                                frameRate
                            )
                        } else {
                            Timber.tag(TAG)
                                .e("Video capture ends with error: %s", finalize.error)
                            Timber.tag(TAG).e("Video capture ends with error: %s", photoFile.path)
                        }
                        // Cleared after both success and error, so the next call starts a fresh
                        // recording instead of trying to stop this one.
                        videoRecorderViewModel.setVideoRecording(null)
                        videoRecorderViewModel.setRecordingState(false)
                    } else if (recordEvent is VideoRecordEvent.Pause) {
                    } else if (recordEvent is VideoRecordEvent.Resume) {
                    } else if (recordEvent is VideoRecordEvent.Status) {
                    }
                }
                // Stored as soon as start returns, before the Start event arrives, so a second
                // call made in between stops this recording.
                videoRecorderViewModel.setVideoRecording(videoRec)
            }
        } else {
            // Stopping leads to the Finalize event, whose callback clears the stored recording and
            // the state.
            videoRecorderViewModel.getVideoRecording().value?.stop()
        }
    }

    /**
     * Maps a line count to a CameraX quality; any value other than 1080 or 720, such as 480, gives
     * HIGHEST.
     */
    private fun getQuality(videoQuality: Int): Quality {
        return when (videoQuality) {
            1080 -> Quality.FHD
            720 -> Quality.HD
            else -> Quality.HIGHEST
        }
    }
}
