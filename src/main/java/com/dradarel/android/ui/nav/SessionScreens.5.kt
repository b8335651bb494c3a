/*
 * Top-level handlers for a speed list screen's callbacks, each taking the state and view models it
 * needs as parameters. The end-session handler cancels capture work, copies the chosen player and
 * activity into the session view model, and only then stores and clears the session, then starts
 * syncs and releases the camera. Other handlers open bottom sheets through the activity's fragment
 * manager, toggle recording, set or clear a shared selected-measurement pair, and hold a
 * screen-awake lock for the life of a disposable effect. Every sheet handler does nothing when the
 * context is not a FragmentActivity.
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns the current selection paired with its error flag; null means no measurement is selected.
 */
private fun speedListScreenLambda128(state: MutableState<Pair<Measurement, Boolean>?>): Pair<Measurement, Boolean>? {
    val capturedState = state
    return capturedState.value
}

fun speedListScreenLambda133Lambda132(
    context: Context,
    model: DradaRelSdkViewModel,
    navigator: ComposeNavigator,
    playerViewModel: PlayerViewModel,
    sessionViewModel: SessionViewModel,
    historyViewModel: HistoryViewModel,
    videoRecorderViewModel: VideoRecorderViewModel,
): Unit {
        //Stop capturing data
        WorkManager.getInstance(context).cancelAllWorkByTag("Speed Capture")
        // Turns off the SDK model's constant-on state right after the work tagged "Speed Capture"
        // is cancelled.
        model.setConstantOnState(false)

        //navigate to End Session
        navigator.navigateToFlow(HomeNavigationFlow.EndSession)

        //CLEAR OUT SESSION
        playerViewModel.selectedPlayer.value?.let {
            // These copies run before setPreviousSession and clearCurrentSession; a null player or
            // activity skips its copy and the session view model is not updated for that value.
            sessionViewModel.setSelectedPlayer(it)
        }
        playerViewModel.selectedActivity.value?.let {
            sessionViewModel.setActivity(it)
        }
        sessionViewModel.setPreviousSession()
        sessionViewModel.clearCurrentSession()
        model.clearSpeedFlow()
        sessionViewModel.clearMeasurementFlow()
        // Releases the screen-awake lock here as well as in the effect's dispose step; both calls
        // pass false.
        setScreenSleepLock(context, false)
        startSyncsOnEndSession(sessionViewModel, historyViewModel)
        videoRecorderViewModel.setCameraStarted(false)
        videoRecorderViewModel.clearCameraExecutor()
}

// Toggles recording: stops an active recording, otherwise asks for the video permissions first
fun speedListScreenLambda136Lambda135(videoRecorderViewModel: VideoRecorderViewModel, sessionViewModel: SessionViewModel, requestVideoPermissions: () -> Unit, isRecordingState: State<Boolean>): Unit {
    // Delegated read through the State, so the branch sees the value current at the time of the
    // click.
    val isRecording by isRecordingState
    if(isRecording){
                videoRecorderViewModel.stopRecording()
                sessionViewModel.setVideoRecording(false)
            }else{
                requestVideoPermissions()
            }
}

fun speedListScreenLambda139Lambda138(context: Context): Unit {
    // The safe cast gives null for any context that is not a FragmentActivity, so no sheet is
    // shown.
    val activity = context as? FragmentActivity
    val fm = activity?.supportFragmentManager

    if(fm != null){
        SettingsBottomSheetFragment().show(fm, "Setting Sheet")
    }
}

fun speedListScreenLambda143Lambda142(context: Context): Unit {
    val activity = context as? FragmentActivity
    val fm = activity?.supportFragmentManager

    if(fm != null){
        val frag = PlayerManagementBottomSheetFragment()
        val bundle = Bundle()
        // The sheet receives "sessionStart" set to true through its fragment arguments.
        bundle.putBoolean("sessionStart", true)
        frag.arguments = bundle
        frag.show(fm, "Player Sheet")
    }
}

fun speedListScreenLambda146Lambda145(context: Context): Unit {
    val activity = context as? FragmentActivity
    val fm = activity?.supportFragmentManager

    if(fm != null){
        val frag = ActivityBottomSheetFragment()
        frag.show(fm, "Pitch Charting Sheet")
    }
}

fun speedListScreenLambda150Lambda149(settingsViewModel: SettingsViewModel, context: Context, sessionViewModel: SessionViewModel, it: Measurement): Unit {
    // Records the tapped measurement's id in settings before the options sheet opens.
    settingsViewModel.setLatestMeasurement(it.measurementId)
    val activity = context as? FragmentActivity
    val fm = activity?.supportFragmentManager
    if(fm != null){
        // Measurements deleted from the sheet are also dropped from the running session
        EditMeasurementBottomSheet.setPendingDeleteCallback { measurements ->
            sessionViewModel.removeMeasurementsFromCurrentSession(measurements)
        }
        // The delete callback is registered on the sheet's companion before the new sheet instance
        // is shown.
        EditMeasurementBottomSheet().show(fm, "Measurement Options")
    }
}

fun speedListScreenLambda152Lambda151(selectedMeasurementState: MutableState<Pair<Measurement, Boolean>?>, it: Measurement, showError: Boolean): Unit {
    // For example, tapping measurement m with showError false stores Pair(m, false); the reset
    // handler below sets it back to null.
    selectedMeasurementState.value = it to showError
}

fun speedListScreenLambda154Lambda153(scope: CoroutineScope, settingsViewModel: SettingsViewModel, model: DradaRelSdkViewModel): Unit {
    // launch returns at once; setDebugSpeed runs inside the coroutine only after
    // getOwsDebugOverride returns its value.
    scope.launch {
            model.setDebugSpeed(settingsViewModel.getOwsDebugOverride())
        }
}

fun speedListScreenLambda159Lambda158(historyViewModel: HistoryViewModel, sessionViewModel: SessionViewModel, it: List<Measurement>): Unit {
    // The same list is deleted from history first and then removed from the running session.
    historyViewModel.deleteMeasurement(it)
    sessionViewModel.removeMeasurementsFromCurrentSession(it)
}

// Keeps the screen awake while the speed list is shown
fun speedListScreenLambda168Lambda167(context: Context, sessionViewModel: SessionViewModel, disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
    setScreenSleepLock(context, true)
        // onDispose runs when the effect leaves composition or restarts, releasing the lock and
        // marking video recording as stopped.
        return disposableEffectScope.onDispose {
            setScreenSleepLock(context, false)
            sessionViewModel.setVideoRecording(false)
        }
}

fun speedListScreenLambda177Lambda176Lambda175(selectedMeasurementState: MutableState<Pair<Measurement, Boolean>?>): Unit {
    // Clearing the pair deselects the measurement, so the reader above then returns null.
    selectedMeasurementState.value = null
}
