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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun getSpeedCaptureMeasurement(state: MutableState<Pair<Measurement, Boolean>?>): Pair<Measurement, Boolean>? {
    return state.value
}

// Ends the running speed capture session and hands the selected player and activity over to it
fun endSpeedCaptureSession(
    context: Context,
    dradaRelSdkViewModel: DradaRelSdkViewModel,
    navigator: ComposeNavigator,
    playerViewModel: PlayerViewModel,
    sessionViewModel: SessionViewModel,
    historyViewModel: HistoryViewModel,
    videoRecorderViewModel: VideoRecorderViewModel
) {
    // Cancels every WorkManager job tagged "Speed Capture"; the tag must match the one used when
    // that work was enqueued, or the work keeps running.
    WorkManager.getInstance(context).cancelAllWorkByTag("Speed Capture")
    dradaRelSdkViewModel.setConstantOnState(false)
    navigator.navigateToFlow(HomeNavigationFlow.EndSession)
    // The selected player and activity are set before setPreviousSession and clearCurrentSession
    // run. A null selection leaves the session's existing value untouched.
    playerViewModel.selectedPlayer.value?.let { sessionViewModel.setSelectedPlayer(it) }
    playerViewModel.selectedActivity.value?.let { sessionViewModel.setActivity(it) }
    sessionViewModel.setPreviousSession()
    sessionViewModel.clearCurrentSession()
    dradaRelSdkViewModel.clearSpeedFlow()
    sessionViewModel.clearMeasurementFlow()
    setScreenSleepLock(context, false)
    startSyncsOnEndSession(sessionViewModel, historyViewModel)
    videoRecorderViewModel.setCameraStarted(false)
    videoRecorderViewModel.clearCameraExecutor()
}

fun toggleVideoRecording(
    videoRecorderViewModel: VideoRecorderViewModel,
    sessionViewModel: SessionViewModel,
    onStartRecording: () -> Unit,
    isVideoRecording: State<Boolean>
) {
    // Stopping is done here, but starting goes through onStartRecording, so the session's
    // recording flag is not set to true in this function.
    if (isVideoRecording.value) {
        videoRecorderViewModel.stopRecording()
        sessionViewModel.setVideoRecording(false)
    } else {
        onStartRecording()
    }
}

/**
 * Does nothing if the context is not a FragmentActivity.
 */
fun showSettingsSheet(context: Context) {
    (context as? FragmentActivity)?.supportFragmentManager?.let { fragmentManager ->
        SettingsBottomSheetFragment().show(fragmentManager, "Setting Sheet")
    }
}

fun showPlayerSheet(context: Context) {
    (context as? FragmentActivity)?.supportFragmentManager?.let { fragmentManager ->
        val fragment = PlayerManagementBottomSheetFragment()
        val bundle = Bundle()
        // "sessionStart" is set to true so the sheet can tell it was opened from a session.
        bundle.putBoolean("sessionStart", true)
        fragment.arguments = bundle
        fragment.show(fragmentManager, "Player Sheet")
    }
}

fun showActivitySheet(context: Context) {
    (context as? FragmentActivity)?.supportFragmentManager?.let { fragmentManager ->
        ActivityBottomSheetFragment().show(fragmentManager, "Pitch Charting Sheet")
    }
}

fun showMeasurementOptions(
    settingsViewModel: SettingsViewModel,
    context: Context,
    sessionViewModel: SessionViewModel,
    measurement: Measurement
) {
    settingsViewModel.setLatestMeasurement(measurement.measurementId)
    (context as? FragmentActivity)?.supportFragmentManager?.let { fragmentManager ->
        // Measurements deleted from the sheet are also dropped from the running session
        EditMeasurementBottomSheet.setPendingDeleteCallback { deletedMeasurements ->
            removeDeletedMeasurements(sessionViewModel, deletedMeasurements)
        }
        EditMeasurementBottomSheet().show(fragmentManager, "Measurement Options")
    }
}

fun removeDeletedMeasurements(sessionViewModel: SessionViewModel, deletedMeasurements: List<Measurement>) {
    sessionViewModel.removeMeasurementsFromCurrentSession(deletedMeasurements)
}

fun onSpeedCaptured(
    state: MutableState<Pair<Measurement, Boolean>?>,
    measurement: Measurement,
    openCharting: Boolean
) {
    setSpeedCaptureMeasurement(state, Pair(measurement, openCharting))
}

fun launchDebugSpeed(
    scope: CoroutineScope,
    settingsViewModel: SettingsViewModel,
    dradaRelSdkViewModel: DradaRelSdkViewModel
) {
    // Runs in the caller's scope, so it is cancelled along with that scope.
    scope.launch {
        dradaRelSdkViewModel.emitDebugSpeed(settingsViewModel)
    }
}

fun deleteMeasurements(
    historyViewModel: HistoryViewModel,
    sessionViewModel: SessionViewModel,
    measurements: List<Measurement>
) {
    historyViewModel.deleteMeasurement(measurements)
    // Removes the measurements from the current session as well as from history, so the running
    // session stops showing them.
    sessionViewModel.removeMeasurementsFromCurrentSession(measurements)
}

// Keeps the screen awake while the speed capture screen is shown
fun onSleepLockEffect(
    context: Context,
    sessionViewModel: SessionViewModel,
    disposableEffectScope: DisposableEffectScope
): DisposableEffectResult {
    setScreenSleepLock(context, true)
    // The lock is released when the effect leaves composition, so it never outlives the screen.
    return disposableEffectScope.onDispose {
        setScreenSleepLock(context, false)
    }
}

fun clearCapturedMeasurement(state: MutableState<Pair<Measurement, Boolean>?>) {
    // Null means no captured measurement is pending.
    setSpeedCaptureMeasurement(state, null)
}
