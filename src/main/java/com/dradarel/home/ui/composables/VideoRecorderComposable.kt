/*
 * Builds a full-screen CameraX recording screen: a live camera preview under an overlay of status
 * rows, a camera swap button, pause/resume, end-session and record controls. BuildVideoRecorder
 * reads settings and player state from the view models, sets the initials and output files, and
 * hands rendering to VideoRecorderPreview. VideoRecorderPreview binds the camera to the lifecycle
 * while its page is current and unbinds it when the page is left or the composable is disposed.
 * The record button toggles the view model timer, calls the recording action, then runs
 * recordVideo, which drives VideoCaptureX and copies the recorder's recording flag into the
 * session view model. The swap button and the binding effect share one remembered selector state,
 * so a swap makes the effect rebind with the other lens.
 */
package com.dradarel.home.ui.composables

import android.content.Context
import android.os.Build
import android.util.Log
import android.view.Surface
import android.view.WindowManager
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.dradarel.data.SettingsEntity
import com.dradarel.home.R
import com.dradarel.home.ui.viewModels.VideoCaptureX
import com.dradarel.ui.CircledIcon
import com.dradarel.ui.FullWidthRow
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle
import com.dradarel.ui.darkWhiteFontColor
import com.dradarel.utils.DrawableUtils
import com.dradarel.utils.toHHMMSS
import java.io.File
import java.util.Locale
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay

/**
 * Entry composable for the recorder page; isCurrentPage is passed through so the preview binds the
 * camera only while this page is shown.
 */
@Composable
fun BuildVideoRecorder(
    cameraProvider: ListenableFuture<ProcessCameraProvider>,
    viewLifecycleOwner: LifecycleOwner,
    sessionCaptureData: SessionCaptureData,
    isCurrentPage: Boolean = true
) {
    val context = LocalContext.current
    // Collected as state so a settings change recomposes the preview with the new frame rate and
    // other values.
    val settingsEntity =
        sessionCaptureData.viewModels.settingsViewModel.userSettings.collectAsState()
    val playerEntity = sessionCaptureData.viewModels.sessionViewModel.selectedPlayer.collectAsState()

    // Remembered with no keys, so the derived count only updates when a snapshot state read inside
    // currentMeasurementCount changes; if currentHistorySession is not snapshot state, the count
    // is worked out once.
    val recordingCount by remember {
        derivedStateOf { currentMeasurementCount(sessionCaptureData) }
    }

    // Runs on every recomposition, so initials follow the selected player each time it is
    // collected anew.
    sessionCaptureData.viewModels.videoRecorderViewModel.setInitials(playerEntity.value)
    val initials = sessionCaptureData.viewModels.videoRecorderViewModel.initials.collectAsState()
    val recording = sessionCaptureData.viewModels.videoRecorderViewModel.recording.collectAsState()
    val constantOn = sessionCaptureData.viewModels.dradaRelViewModel.constantOn.collectAsState()

    // Also runs on every recomposition; getOutputDirectory stores the directory in the view model
    // before setupFiles receives it.
    sessionCaptureData.viewModels.videoRecorderViewModel.setupFiles(
        getOutputDirectory(context, sessionCaptureData)
    )

    OurAppTheme {

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {

            // Settings are passed as the plain current value, so the preview sees null until the
            // settings flow has emitted an entity.
            VideoRecorderPreview(
                sessionCaptureData, settingsEntity.value, recordingCount, isCurrentPage
            )

        }
    }

}

/**
 * Counts the measurements of the current history session, giving 0 when either the session or its
 * measurement list is null; a session holding 3 measurements gives 3.
 */
private fun currentMeasurementCount(
    sessionCaptureData: SessionCaptureData
): Int {
    val session = sessionCaptureData.currentHistorySession.value
    val roundingData = session?.measurement
    return if (roundingData == null) {
        0
    } else {
        roundingData.size
    }
}

/**
 * Builds a fresh VideoCaptureX around the shared recorder view model on every call, so any state
 * that must last between start and stop lives in that view model.
 */
private fun recordVideo(
    sessionCaptureData: SessionCaptureData,
    context: Context,
    mainThreadExecutor: Executor,
    cameraSelector: CameraSelector,
    rotation: Int,
    setting: SettingsEntity?
) {
    // Frame rate falls back to 30 when there is no settings entity.
    VideoCaptureX(sessionCaptureData.viewModels.videoRecorderViewModel)
        .videoCaptureCompose(
            context,
            mainThreadExecutor,
            cameraSelector,
            rotation,
            sessionCaptureData.syncer,
            setting?.frameRate ?: 30
        )

    // The flag is read right after videoCaptureCompose returns, so the session view model gets
    // whatever recording state that call left in the recorder view model.
    if (sessionCaptureData.viewModels.videoRecorderViewModel.recording.value) {
        sessionCaptureData.viewModels.sessionViewModel.setVideoRecording(true)
    } else {
        sessionCaptureData.viewModels.sessionViewModel.setVideoRecording(false)
    }

}

/**
 * Lays out the bottom control row; the pause and record handlers are remembered with their inputs
 * as keys so they capture the current recording state and camera settings.
 */
@Composable
fun BottomButtons(
    sessionCaptureData: SessionCaptureData,
    isRecording: Boolean,
    isConstantOn: Boolean,
    context: Context,
    mainThreadExecutor: Executor,
    rotation: Int,
    cameraSelector: CameraSelector,
    pitchCount: Int
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        FullWidthRow(
            arrangement = Arrangement.SpaceBetween
        ) {

            // While recording, tint, background and border all turn transparent so the pause
            // control is hidden, and its click does nothing.
            CircledIcon(
                icon = if (isConstantOn) R.drawable.ic_pause else R.drawable.ic_resume,
                iconTint = if (isRecording) colorResource(id = R.color.transparent) else Color.White,
                backgroundColor = if (isRecording) colorResource(id = R.color.transparent) else Color.White,
                height = 48.dp,
                width = 48.dp,
                contentDescription = "pause",
                onClick = remember(isRecording, sessionCaptureData) {
                    {
                        // Constant-on can only be switched when not recording.
                        if (!isRecording) sessionCaptureData.actions.constantOnSwitch()
                    }
                },
                borderColor = if (isRecording) colorResource(id = R.color.transparent) else colorResource(
                    id = R.color.black_30
                )
            )

            // The middle slot shows the timer and counter while recording and the end-session
            // button otherwise.
            if (isRecording) {
                CountAndTimer(pitchCount, sessionCaptureData)
            } else {
                val featurePressed = remember(sessionCaptureData) {
                    {
                        // The current measurement list is handed to the history view model before
                        // endSessionPressed runs, so the end capture sees the session as it stood
                        // at the click.
                        sessionCaptureData.viewModels.historyViewModel.captureEndSession(
                            sessionCaptureData.currentHistorySession.value?.measurement
                        )
                        sessionCaptureData.actions.endSessionPressed()
                    }
                }
                OutlinedButton(
                    border = BorderStroke(1.dp, color = MaterialTheme.colorScheme.secondary),
                    onClick = featurePressed,
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = colorResource(id = R.color.black_30),
                        contentColor = MaterialTheme.colorScheme.secondary
                    )
                ) {
                    Text(text = stringResource(R.string.end_session))
                }
            }

            // One button both starts and stops recording; its icon and its click branch both
            // follow isRecording.
            CircledIcon(
                icon = if (isRecording) R.drawable.ic_stop_record_button else R.drawable.ic_record_btn,
                borderColor = colorResource(id = R.color.black_30),
                backgroundColor = Color.Unspecified,
                iconTint = Color.Unspecified,
                height = 48.dp,
                width = 48.dp,
                contentDescription = stringResource(R.string.pause),
                onClick = remember(
                    isRecording,
                    sessionCaptureData,
                    context,
                    mainThreadExecutor,
                    cameraSelector,
                    rotation
                ) {
                    {
                        // isRecording is the value captured when the handler was remembered; since
                        // it is a key, a new handler is built after each change, so the branch
                        // matches the shown icon.
                        if (isRecording) {
                            sessionCaptureData.viewModels.videoRecorderViewModel.stopTimer()
                        } else {
                            sessionCaptureData.viewModels.videoRecorderViewModel.startTimer()
                        }
                        // The recording action runs before recordVideo, so the capture call sees
                        // whatever that action changed.
                        sessionCaptureData.actions.recordingSwitch()
                        // Settings are read from the flow's value at click time rather than from a
                        // collected state.
                        recordVideo(
                            sessionCaptureData,
                            context,
                            mainThreadExecutor,
                            cameraSelector,
                            rotation,
                            sessionCaptureData.viewModels.settingsViewModel.userSettings.value
                        )
                        // When the recorder reports it has stopped, the camera-started flag is
                        // cleared.
                        if (!sessionCaptureData.viewModels.videoRecorderViewModel.recording.value) {
                            sessionCaptureData.viewModels.videoRecorderViewModel.setCameraStarted(
                                false
                            )
                        }
                    }
                }
            )

        }
    }
}

/**
 * Shows the running timer and the current measurement count in two stacked pills while recording.
 */
@Composable
fun CountAndTimer(
    pitchCount: Int,
    sessionCaptureData: SessionCaptureData
) {
    // Timer value comes from the recorder view model and is formatted as hours, minutes and
    // seconds.
    val timer =
        sessionCaptureData.viewModels.videoRecorderViewModel.timer.collectAsState()
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .background(MaterialTheme.colorScheme.secondary)
                .height(52.dp)
                .width(124.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.recording),
                    style = OurTextStyle(
                        FontWeight.SemiBold,
                        darkWhiteFontColor(),
                        15
                    ),
                )
                Text(
                    text = timer.value.toHHMMSS(),
                    style = OurTextStyle(
                        FontWeight.SemiBold,
                        darkWhiteFontColor(),
                        17
                    ),
                )
            }
        }


        // The top padding is applied before the background, so a 14dp transparent gap sits between
        // the timer pill and this one.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .padding(top = 14.dp)
                .background(colorResource(id = R.color.black_30))
                .padding(horizontal = 12.dp, 4.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // maxLines = 1 keeps the formatted count on a single line.
            Text(
                text = stringResource(R.string.video_record_count, pitchCount),
                maxLines = 1,
                style = OurTextStyle(FontWeight.SemiBold, darkWhiteFontColor(), 15)
            )
        }
    }
}

/**
 * Fetches the app's output directory and stores it in the recorder view model as a side effect
 * before returning it.
 */
private fun getOutputDirectory(context: Context, sessionCaptureData: SessionCaptureData): File {
    val outputDirectory = DrawableUtils.getOutputDirectory(context)
    sessionCaptureData.viewModels.videoRecorderViewModel.setPhotosDir(outputDirectory)
    return outputDirectory
}

/**
 * Owns the camera binding, the preview view and the overlay; the binding effect restarts whenever
 * the page focus or the selected lens changes.
 */
@Composable
fun VideoRecorderPreview(
    sessionCaptureData: SessionCaptureData,
    settingEntity: SettingsEntity?,
    pitchCount: Int,
    isCurrentPage: Boolean = true // Track if this page is current
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The main executor is remembered so the same instance is handed to the record button on every
    // recomposition.
    val mainThreadExecutor = remember { ContextCompat.getMainExecutor(context) }

    val initials = sessionCaptureData.viewModels.videoRecorderViewModel.initials.collectAsState()
    val recording = sessionCaptureData.viewModels.videoRecorderViewModel.recording.collectAsState()
    val constantOn = sessionCaptureData.viewModels.dradaRelViewModel.constantOn.collectAsState()

    // Held in remembered state and shared with CameraSwapButton; a new value restarts the binding
    // effect below.
    val cameraSelector = remember { mutableStateOf(CameraSelector.DEFAULT_BACK_CAMERA) }

    // On API 30 and later the rotation comes from the context's display, with ROTATION_0 when
    // there is none; older versions use the window manager's default display.
    val rotation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        context.display?.rotation ?: Surface.ROTATION_0
    } else {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.rotation
    }

    // The battery value is converted to Int for the top row.
    val batteryIcon =
        sessionCaptureData.viewModels.dradaRelViewModel.batteryIcon.collectAsState()

    // Camera and view references
    val cameraRef = remember { mutableStateOf<Camera?>(null) }
    // Created once and remembered so the same PreviewView keeps its surface across recompositions;
    // FILL_CENTER crops to fill the view, and COMPATIBLE uses the TextureView mode.
    val previewView = remember {
        PreviewView(context).apply {
            scaleType = PreviewView.ScaleType.FILL_CENTER
            implementationMode = PreviewView.ImplementationMode.COMPATIBLE
        }
    }

    // Clean up when composable is disposed
    DisposableEffect(Unit) {
        // Unbinds every use case when the composable leaves composition; get() blocks until the
        // provider is ready, and any exception is swallowed.
        onDispose {
            try {
                val cameraProvider =
                    ProcessCameraProvider.getInstance(context).get()
                cameraProvider.unbindAll()
            } catch (e: Exception) {
            }
        }
    }

    // Bind the camera on the current page, unbind it when the page is left
    LaunchedEffect(isCurrentPage, cameraSelector.value) {
        // Leaving the page releases the camera and skips binding entirely.
        if (!isCurrentPage) {
            try {
                val cameraProvider = getCameraProvider(context)
                cameraProvider.unbindAll()
            } catch (e: Throwable) {
                // If unbinding throws, log it so we can see it in Logcat.
                Log.e("CameraX", "Error unbinding camera when leaving page", e)
            }
            // Returning here ends this run of the effect; it starts again when the page becomes
            // current or the lens changes.
            return@LaunchedEffect
        }

        // Short delay before binding the camera
        delay(150)

        // Fetched after the 150ms delay through the suspending helper, so the provider is ready
        // before binding starts.
        val cameraProvider = getCameraProvider(context)
        // setupCamera can return null, and then nothing is bound and cameraRef keeps its old
        // value.
        val videoRecorderData = VideoCaptureX(sessionCaptureData.viewModels.videoRecorderViewModel)
            .setupCamera(cameraProvider, settingEntity, cameraSelector.value)
        if (videoRecorderData != null) {
            try {
                // Clears earlier bindings, such as the other lens before a swap, before the new
                // use cases are bound.
                cameraProvider.unbindAll()
                videoRecorderData.preview.setSurfaceProvider(previewView.surfaceProvider)
                // High speed applies only above 60fps: 120 gives true, while 60, or no settings
                // (counted as 30), gives false.
                val highSpeed = (settingEntity?.frameRate ?: 30) > 60
                val highSpeedVideoSessionConfig = videoRecorderData.highSpeedVideoSessionConfig
                // The high-speed session is used only when the setup supplied its config;
                // otherwise preview and video recorder are bound as regular use cases.
                val camera = if (highSpeed && highSpeedVideoSessionConfig != null) {
                    cameraProvider.bindToLifecycle(
                        lifecycleOwner,
                        cameraSelector.value,
                        highSpeedVideoSessionConfig.build()
                    )
                } else {
                    cameraProvider.bindToLifecycle(
                        lifecycleOwner,
                        cameraSelector.value,
                        videoRecorderData.preview,
                        videoRecorderData.videoRecorder
                    )
                }
                // Stored so the zoom gesture handler can reach the bound camera.
                cameraRef.value = camera
                // The recorder output reaches the view model only when setup produced a video
                // recorder; record actions rely on the view model holding it.
                videoRecorderData.videoRecorder?.output?.let {
                    sessionCaptureData.viewModels.videoRecorderViewModel.setVideoRecorder(it)
                }
            } catch (e: Exception) {
                // A binding failure is logged and leaves the camera unbound; the preview then
                // stays blank.
                Log.e("CameraX", "Error setting up camera", e)
                e.printStackTrace()
            }
        }
    }


    // pointerInput is keyed on Unit so the gesture loop is not restarted on recomposition; it gets
    // the state holder rather than the camera, so it sees cameras bound later.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                awaitPointerEventScope {
                    detectZoom(cameraRef)
                }
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Camera preview
        AndroidView(
            factory = { previewView },
            modifier = Modifier.fillMaxSize()
        )


        // UI overlay elements
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The battery icon value is passed as the fifth argument after the settings entity.
            TopSpeedRow(sessionCaptureData, settingEntity, true, 0.dp, batteryIcon.value.toInt(), true)
            Spacer(modifier = Modifier.height(12.dp))
            NameActivitySettingRow(
                initials.value, sessionCaptureData, true, settingEntity
            )
            // The weighted spacer pushes the swap and bottom buttons to the bottom of the column.
            Spacer(modifier = Modifier.weight(1f))
            // The swap button gets the state holder itself so it can change the lens, while
            // BottomButtons only reads the current selector.
            CameraSwapButton(recording.value, cameraSelector, sessionCaptureData, context)
            BottomButtons(
                sessionCaptureData,
                recording.value,
                constantOn.value,
                context,
                mainThreadExecutor,
                rotation,
                cameraSelector.value,
                pitchCount
            )
        }

        // Not recording overlay
        if (!recording.value) {
            // Drawn last, so the dim layer covers both preview and controls; a background does not
            // consume pointer input, so the buttons underneath still respond.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(colorResource(id = R.color.black_40)),
                contentAlignment = Alignment.Center
            ) {
                // Locale.ROOT keeps the uppercasing the same whatever the device language is;
                // minLines = 2 reserves two lines of height.
                Text(
                    text = stringResource(R.string.not_recording).uppercase(Locale.ROOT),
                    style = OurTextStyle(
                        FontWeight.Normal,
                        colorResource(id = R.color.white),
                        48
                    ),
                    textAlign = TextAlign.Center,
                    minLines = 2
                )
            }
        }
    }
}

/**
 * Switches between the default back and front cameras; disabled while recording so the lens cannot
 * change mid-capture.
 */
@Composable
fun CameraSwapButton(
    isRecording: Boolean,
    cameraSelector: MutableState<CameraSelector>,
    sessionCaptureData: SessionCaptureData,
    context: Context,
) {
    FullWidthRow(
        arrangement = Arrangement.End,
        bottom = 16
    ) {
        // While recording, the icon and background turn transparent on top of being disabled.
        CircledIcon(
            icon = R.drawable.ic_camera_swap_icon,
            iconTint = if (isRecording) colorResource(id = R.color.transparent) else Color.White,
            backgroundColor = if (isRecording) colorResource(id = R.color.transparent) else Color.Unspecified,
            height = 48.dp,
            width = 48.dp,
            contentDescription = stringResource(R.string.swap),
            onClick = remember(cameraSelector, sessionCaptureData, context) {
                {
                    // Any selector other than the default back camera, including the front one,
                    // switches to the back camera.
                    if (cameraSelector.value == CameraSelector.DEFAULT_BACK_CAMERA) {
                        cameraSelector.value = CameraSelector.DEFAULT_FRONT_CAMERA
                    } else {
                        cameraSelector.value = CameraSelector.DEFAULT_BACK_CAMERA
                    }
                    // Output files are set up again after each swap, and the directory is stored
                    // in the view model again.
                    sessionCaptureData.viewModels.videoRecorderViewModel.setupFiles(
                        getOutputDirectory(context, sessionCaptureData)
                    )
                }
            },
            borderColor = if (isRecording) colorResource(id = R.color.transparent) else colorResource(
                id = R.color.black_30
            ),
            enabled = !isRecording,
        )
    }
}


/**
 * Wraps the provider future in a suspending call that resumes on the main executor once the future
 * completes, so callers can await it inside a coroutine.
 */
private suspend fun getCameraProvider(context: Context): ProcessCameraProvider {
    return suspendCoroutine { continuation ->
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            continuation.resume(future.get())
        }, ContextCompat.getMainExecutor(context))
    }
}
