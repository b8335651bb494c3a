/*
 * Top-level helpers that the session screen calls: ending a session, toggling video recording,
 * opening bottom sheets, handling measurement selection and deletion, starting a debug speed run,
 * and keeping the screen awake. Most helpers only pass their arguments on to the view models they
 * receive. The selected measurement is kept in a caller-owned MutableState holding a Pair of
 * measurement and selection flag, which is null when nothing is held.
 */
package com.dradarel.android.ui.nav

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import androidx.work.WorkManager
import com.dradarel.data.network.Measurement
import com.dradarel.home.ui.EditMeasurementBottomSheet
import com.dradarel.home.ui.SettingsBottomSheetFragment
import com.dradarel.home.ui.viewModels.HistoryViewModel
import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.home.ui.viewModels.VideoRecorderViewModel
import com.dradarel.navigation.ComposeNavigator
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.userprofile.ui.ActivityBottomSheetFragment
import com.dradarel.userprofile.ui.PlayerManagementBottomSheetFragment
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dorreria.DradaRelSdkViewModel
import kotlin.Pair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns the pair as it stands, which is null after clearMeasurementState has run.
 */
private fun readMeasurementPair(state: MutableState<Pair<Measurement, Boolean>?>): Pair<Measurement, Boolean>? =
    state.value

/**
 * Winds a session down by stopping capture, navigating to the EndSession flow, handing the player
 * and activity to the session view model, clearing live data and releasing the camera.
 */
fun endSessionAction(
    context: Context,
    dradaRelSdkViewModel: DradaRelSdkViewModel,
    navigator: ComposeNavigator,
    playerViewModel: PlayerViewModel,
    sessionViewModel: SessionViewModel,
    historyViewModel: HistoryViewModel,
    videoRecorderViewModel: VideoRecorderViewModel,
) {
    // Only work enqueued under this exact tag is cancelled; work under any other tag keeps
    // running.
    WorkManager.getInstance(context).cancelAllWorkByTag("Speed Capture")
    dradaRelSdkViewModel.setConstantOnState(false)
    navigator.navigateToFlow(HomeNavigationFlow.EndSession)
    // A null player or activity is skipped, so the session view model keeps whatever value it
    // already had.
    playerViewModel.selectedPlayer.value?.let { player ->
        sessionViewModel.setSelectedPlayer(player)
    }
    playerViewModel.selectedActivity.value?.let { activity ->
        sessionViewModel.setActivity(activity)
    }
    // setPreviousSession is called while the current session still holds its data, because
    // clearCurrentSession follows it.
    sessionViewModel.setPreviousSession()
    sessionViewModel.clearCurrentSession()
    dradaRelSdkViewModel.clearSpeedFlow()
    sessionViewModel.clearMeasurementFlow()
    // The sleep lock is released here as well as in observeSleepLock's onDispose.
    setScreenSleepLock(context, lock = false)
    startSyncsOnEndSession(sessionViewModel, historyViewModel)
    videoRecorderViewModel.setCameraStarted(false)
    videoRecorderViewModel.clearCameraExecutor()
}

/**
 * Only the stop path is handled here: when recording is active it stops and sets the session flag
 * to false. The start path goes entirely to onStartRecording, so this function never sets the flag
 * to true.
 */
fun onVideoRecordToggle(
    videoRecorderViewModel: VideoRecorderViewModel,
    sessionViewModel: SessionViewModel,
    recording: State<Boolean>,
    onStartRecording: () -> Unit,
) {
    if (isRecordingActive(recording)) {
        videoRecorderViewModel.stopRecording()
        sessionViewModel.setVideoRecording(false)
        return
    }
    onStartRecording()
}

/**
 * Each sheet helper shows nothing when the context is not a FragmentActivity; the string passed to
 * show is the fragment tag.
 */
fun showSettingsSheet(context: Context) {
    (context as? FragmentActivity)?.supportFragmentManager?.let { fragmentManager ->
        SettingsBottomSheetFragment().show(fragmentManager, "Setting Sheet")
    }
}

fun showPlayerSheet(context: Context) {
    (context as? FragmentActivity)?.supportFragmentManager?.let { fragmentManager ->
        PlayerManagementBottomSheetFragment().apply {
            // The sheet receives sessionStart as true through its fragment arguments.
            arguments = Bundle().apply { putBoolean("sessionStart", true) }
        }.show(fragmentManager, "Player Sheet")
    }
}

fun showPitchChartingSheet(context: Context) {
    (context as? FragmentActivity)?.supportFragmentManager?.let { fragmentManager ->
        ActivityBottomSheetFragment().show(fragmentManager, "Pitch Charting Sheet")
    }
}

fun onMeasurementOptions(
    settingsViewModel: SettingsViewModel,
    context: Context,
    sessionViewModel: SessionViewModel,
    measurement: Measurement,
) {
    // The latest measurement id is stored even when no sheet is shown because the context is not a
    // FragmentActivity.
    settingsViewModel.setLatestMeasurement(measurement.measurementId)
    (context as? FragmentActivity)?.supportFragmentManager?.let { fragmentManager ->
        EditMeasurementBottomSheet.setPendingDeleteCallback { list ->
            sessionViewModel.removeMeasurementsFromCurrentSession(list)
        }
        // The delete callback is set before the sheet is shown, so measurements deleted from the
        // sheet are also removed from the current session.
        EditMeasurementBottomSheet().show(fragmentManager, "Measurement Options")
    }
}

fun onMeasurementSelected(
    measurementPairState: MutableState<Pair<Measurement, Boolean>?>,
    measurement: Measurement,
    isSelected: Boolean,
) {
    // A false isSelected still stores a non-null pair, which differs from the null stored by
    // clearMeasurementState.
    setMeasurementPair(measurementPairState, Pair(measurement, isSelected))
}

fun launchDebugSpeed(
    coroutineScope: CoroutineScope,
    settingsViewModel: SettingsViewModel,
    dradaRelSdkViewModel: DradaRelSdkViewModel,
) {
    // The job runs in the caller's scope, so cancelling that scope also cancels the debug speed
    // run.
    coroutineScope.launch {
        debugSpeed(
            settingsViewModel = settingsViewModel,
            dradaRelSdkViewModel = dradaRelSdkViewModel,
        )
    }
}

fun deleteMeasurements(
    historyViewModel: HistoryViewModel,
    sessionViewModel: SessionViewModel,
    measurements: List<Measurement>,
) {
    historyViewModel.deleteMeasurement(measurements)
    // Both view models receive the same list.
    sessionViewModel.removeMeasurementsFromCurrentSession(measurements)
}

fun DisposableEffectScope.observeSleepLock(
    context: Context,
    sessionViewModel: SessionViewModel,
): DisposableEffectResult {
    // The lock is taken when the effect enters the composition.
    setScreenSleepLock(context, lock = true)
    // Releases the screen lock once the effect leaves the composition
    return onDispose {
        setScreenSleepLock(context, lock = false)
    }
}

fun clearMeasurementState(measurementPairState: MutableState<Pair<Measurement, Boolean>?>) {
    setMeasurementPair(measurementPairState, null)
}
