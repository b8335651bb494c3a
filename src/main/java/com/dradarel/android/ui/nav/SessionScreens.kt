package com.dradarel.android.ui.nav

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.home.ui.viewModels.VideoRecorderViewModel
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dorreria.DradaRelSdkViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import timber.log.Timber

/**
 * Keeps VideoRecorderViewModel in sync with live session state.
 *
 * Two collect coroutines are launched:
 * 1. Speed sync: listens to `recentSpeedFlow` and hands each speed to a collector that has
 *    access to the settings, session, recorder, player and SDK view models.
 * 2. Measurement forwarder: mirrors `sessionViewModel.currentMeasurement` into the recorder.
 *
 * The speed collect runs in a retry loop: if the SDK flow throws or returns, the failure is
 * logged and reported, and the coroutine waits one second before re-attaching.
 */
@Composable
private fun CollectSpeedsForCapture(
    dradaRelViewModel: DradaRelSdkViewModel,
    sessionViewModel: SessionViewModel,
    videoRecorderViewModel: VideoRecorderViewModel,
    settingsViewModel: SettingsViewModel,
    playerViewModel: PlayerViewModel
) {
    // The Unit key starts this once per entry into composition and never restarts it when the view
    // model arguments change.
    LaunchedEffect(Unit) {
        while (isActive) {
            try {
                dradaRelViewModel.recentSpeedFlow.collect(speedCollector(
                    settingsViewModel, sessionViewModel, videoRecorderViewModel,
                    playerViewModel, dradaRelViewModel
                ))
            } catch (ce: CancellationException) {
                // Rethrown so leaving the composition ends the loop instead of being logged as a
                // consumer error and retried.
                throw ce
            } catch (t: Throwable) {
                Timber.e(t, "CollectSpeedsForCapture consumer error, will retry")
                // A reporting failure is swallowed so it cannot break the retry loop.
                try { FirebaseCrashlytics.getInstance().recordException(t) } catch (_: Throwable) {}
            }
            // Also reached when collect returns normally, so re-attaching is always throttled to
            // once a second.
            delay(1000)
        }
    }
    LaunchedEffect(Unit) {
        // collectLatest cancels a still-running action when a newer measurement arrives.
        sessionViewModel.currentMeasurement.collectLatest(measurementAction(videoRecorderViewModel))
    }
}

@Composable
private fun RequestCameraAndMicPermissions() {
    // The grant result is ignored here.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { }
    LaunchedEffect(Unit) {
        launcher.launch(arrayOf(CAMERA, RECORD_AUDIO))
    }
}
