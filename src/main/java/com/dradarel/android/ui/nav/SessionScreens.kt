/*
 * Builds the Compose screens for a radar speed-capture session: starting a new session, live
 * capture with a camera preview, and the past-session history list. Each capture screen takes view
 * models scoped to the HomeGraph back-stack entry, plus a few scoped to the activity. It bundles
 * them with callback lambdas into SessionCaptureData for SessionTabScreenComposable. It then
 * starts effects that pass the selected player and activity from the activity-scoped
 * PlayerViewModel to the graph-scoped one, on to SessionViewModel and then to
 * VideoRecorderViewModel. On entry, SDK speed collection is armed once through the recorder's
 * startCollectSpeed flag, and background capture work is queued with WorkManager. Leaving runs
 * endSpeedCaptureSession, which cancels that work and clears session, speed and camera state,
 * while a nullable measurement-and-flag state controls the pitch chart sheet.
 */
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
import android.app.Activity
import android.content.Context
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.work.BackoffPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.gson.Gson
import kotlinx.coroutines.flow.StateFlow
import androidx.core.os.bundleOf
import com.dradarel.data.network.Session
import com.dradarel.data.network.Player
import com.dradarel.android.R
import com.dradarel.data.HistorySession
import com.dradarel.data.PitchChartActivities
import com.dradarel.data.SettingsEntity
import com.dradarel.data.network.PitchChartShow
import com.dradarel.home.ui.NotificationManagerWorker
import com.dradarel.home.ui.SpeedCaptureWorkManager
import com.dradarel.home.ui.viewModels.HistoryViewModel
import com.dradarel.utils.ValidationUtils
import java.util.concurrent.TimeUnit
import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.dradarel.data.network.Measurement
import com.dradarel.home.ui.composables.PitchChartingBottomSheet
import com.dradarel.home.ui.composables.SessionCaptureData
import com.dradarel.home.ui.composables.SessionCaptureDataActions
import com.dradarel.home.ui.composables.SessionCaptureDataViewModels
import com.dradarel.home.ui.composables.SessionTabScreenComposable
import com.dradarel.navigation.routes.HomeGraph
import com.dradarel.ui.LocalNavigator
import com.dradarel.workers.Syncer
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.os.Bundle
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import com.dradarel.home.ui.EditMeasurementBottomSheet
import com.dradarel.home.ui.SettingsBottomSheetFragment
import com.dradarel.navigation.ComposeNavigator
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.userprofile.ui.ActivityBottomSheetFragment
import com.dradarel.userprofile.ui.PlayerManagementBottomSheetFragment
import kotlinx.coroutines.CoroutineScope
import com.dradarel.ui.LocalNavigator
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory
import com.dradarel.home.ui.SessionHistoryListFragment
import com.dradarel.home.ui.composables.HomeEmptyHistoryLayout
import androidx.compose.runtime.setValue
import com.dradarel.data.network.SportActivity
import com.dradarel.home.ui.composables.ActivitySelectionBottomSheet
import com.dradarel.home.ui.composables.PlayerSelectionBottomSheet
import com.dradarel.home.ui.composables.SportsSelectionBottomSheet
import com.dradarel.home.ui.composables.BaseSessionCompose
import com.dradarel.data.network.Sport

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
    // Keyed on Unit, so the loop starts once when the composable enters composition and is
    // cancelled only when it leaves; recomposition does not restart it.
    LaunchedEffect(Unit) {
        // isActive is checked on each pass, so a cancelled effect stops instead of re-attaching.
        // Example: if collect throws at once, the flow is collected again about once a second for
        // as long as the screen is shown.
        while (isActive) {
            try {
                // collect only returns when recentSpeedFlow completes; a normal return falls
                // through to the delay and starts a fresh collection, just as a failure does.
                dradaRelViewModel.recentSpeedFlow.collect(SpeedCaptureCollector(
                    settingsViewModel, sessionViewModel, videoRecorderViewModel,
                    playerViewModel, dradaRelViewModel
                ))
            } catch (ce: CancellationException) {
                // Cancellation is rethrown so leaving the screen ends the coroutine at once,
                // instead of being logged and reported as a collector failure.
                throw ce
            } catch (t: Throwable) {
                Timber.e(t, "CollectSpeedsForCapture consumer error, will retry")
                // Reporting sits in its own try so an error thrown by Crashlytics cannot escape
                // the catch block and end the retry loop.
                try { FirebaseCrashlytics.getInstance().recordException(t) } catch (_: Throwable) {}
            }
            delay(1000)
        }
    }
    LaunchedEffect(Unit) {
        // collectLatest cancels an unfinished MeasurementIdRecorder call when a newer measurement
        // arrives, so only the newest measurement is fully handled.
        sessionViewModel.currentMeasurement.collectLatest(MeasurementIdRecorder(videoRecorderViewModel)::invoke)
    }
}

@Composable
private fun RequestCameraAndMicPermissions() {
    // The result callback is empty, so the grant or denial is not read here; whatever the user
    // decides is left to the code that opens the camera and microphone.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { }
    // Launched once per entry into composition; when both permissions are already granted, the
    // system returns the result without showing a dialog.
    LaunchedEffect(Unit) {
        launcher.launch(arrayOf(CAMERA, RECORD_AUDIO))
    }
}

@Composable
private fun KeepScreenOn() {
    val ctx = LocalContext.current
    DisposableEffect(Unit) {
        // The flag lives on the Activity window, so a context that is not an Activity makes both
        // the add and the clear do nothing.
        val window = (ctx as? Activity)?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Cleared on dispose so the device can sleep again once the screen leaves composition;
        // endSpeedCaptureSession clears the same flag through setScreenSleepLock.
        onDispose {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}

/**
 * Replaces any pending speed-capture work with a chain of
 * [NotificationManagerWorker] followed by [SpeedCaptureWorkManager].
 * Nothing is queued when no user is signed in.
 */
internal fun startSpeedCaptureWorkManager(
    ctx: Context,
    sessionViewModel: SessionViewModel,
    videoRecorderViewModel: VideoRecorderViewModel,
    dradaRelViewModel: DradaRelSdkViewModel
) {
    val workManager = WorkManager.getInstance(ctx)
    // Only the capture request built below carries this tag, so the cancel removes an earlier
    // capture worker but not an earlier notification worker. Calling this on every screen entry
    // therefore replaces the queued capture work instead of adding a second copy.
    workManager.cancelAllWorkByTag("Speed Capture")

    val user = sessionViewModel.user.value
    // The cancel above has already run, so with no signed-in user any earlier capture work is gone
    // and nothing replaces it.
    if (user != null) {
        val gson = Gson()
        // The whole user object is serialized with Gson and passed to the notification worker as
        // the USER string.
        val toJson = gson.toJson(user)

        // Linear backoff of 10 seconds, which is WorkManager's minimum, makes retry n wait 10 × n
        // seconds; the third retry waits 30 seconds.
        val toastWorker = OneTimeWorkRequest.Builder(NotificationManagerWorker::class.java)
            .setInputData(
                workDataOf(
                    "TITLE" to ctx.getString(R.string.app_file_name),
                    "TICKER" to ctx.getString(R.string.app_file_name),
                    "CONTENT_TEXT" to ctx.getString(R.string.radar_reading_speeds),
                    "ID" to 1,
                    "USER" to toJson
                )
            ).setBackoffCriteria(
                BackoffPolicy.LINEAR,
                10L,
                TimeUnit.SECONDS
            ).build()
        // Notify the user that
        // speed capture work is beginning

        val session = sessionViewModel.session.value
        // Gson serializes a null session as the literal text null rather than failing, so the
        // capture worker can receive that text.
        val sessionJsonString = gson.toJson(session)

        // The user id comes from the session view model's user, while the token is read from the
        // recorder view model's user. Both are nullable and are put into the work data as they
        // are.
        val request = OneTimeWorkRequest.Builder(SpeedCaptureWorkManager::class.java)
            .setInputData(
                workDataOf(
                    "session" to sessionJsonString,
                    "radarAddress" to dradaRelViewModel.macAddress.value,
                    "userID" to sessionViewModel.user.value?.userId,
                    "authToken" to videoRecorderViewModel.user.value?.access_token
                )
            ).setBackoffCriteria(
                BackoffPolicy.LINEAR,
                10L,
                TimeUnit.SECONDS
            ).addTag("Speed Capture").build()

        // Chaining makes the capture worker wait for the notification worker to succeed; if that
        // worker fails, WorkManager marks the dependent capture request failed as well and it
        // never runs.
        workManager
            .beginWith(toastWorker)
            .then(request)
            .enqueue()
    }
}

/**
 * Pushes one SettingsEntity snapshot into both the recorder and the radar SDK view model, so both
 * are set from the same values.
 */
internal fun applyUserSettingsToRadar(
    settings: SettingsEntity,
    videoRecorderViewModel: VideoRecorderViewModel,
    dradaRelViewModel: DradaRelSdkViewModel
) {
    // Read before any setter runs and written back at the end, so constant-on ends as it was on
    // entry whatever the unit and range calls below do to it.
    val constantOn = dradaRelViewModel.constantOn.value
    videoRecorderViewModel.setAutoEditTimes(settings.before, settings.after)
    videoRecorderViewModel.setAutoEdit(settings.autoEditEnabled)
    videoRecorderViewModel.setMinMaxSpeed(settings.minSpeed, settings.maxSpeed)
    videoRecorderViewModel.setAnnounceSpeed(settings.announceSpeedEnabled)
    videoRecorderViewModel.setExportPhotos(settings.exportToPhotos)
    videoRecorderViewModel.setOptimized(settings.isOptimized)

    // Both view models get the unit string before the range is set, so the range call below comes
    // after the SDK has changed units.
    videoRecorderViewModel.setMeasurementUnits(settings.measureUnit)
    dradaRelViewModel.changeUnits(settings.measureUnit)
    // The SDK range is always passed in MPH. When the unit is KPH, min and max go through
    // ValidationUtils.convertKPHtoMPH as strings before toInt; any other unit string passes the
    // raw values straight to toInt.
    dradaRelViewModel.adjustSpeedRange(
        if (settings.measureUnit == "KPH") ValidationUtils.convertKPHtoMPH(settings.minSpeed.toString()).toInt() else settings.minSpeed.toInt(),
        if (settings.measureUnit == "KPH") ValidationUtils.convertKPHtoMPH(settings.maxSpeed.toString()).toInt() else settings.maxSpeed.toInt()
    )

    dradaRelViewModel.setConstantOnState(constantOn)
}

/**
 * Both branches need ctx to be an Activity; any other context is ignored without error.
 */
internal fun setScreenSleepLock(ctx: Context, lock: Boolean) {
    val activity = ctx as? Activity
    if (lock) {
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    } else {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}

/**
 * Shows the pitch chart automatically only when the user enabled auto-show, the latest
 * measurement has no pitch chart yet, its activity is one of [PitchChartActivities], the user
 * is licensed ([ValidationUtils.checkForSubscribeOrPlusFlag]) and the chart hasn't been shown
 * ([PitchChartShow.NOT_SHOWN]).
 */
internal fun showAutoPitchChart(
    settingsViewModel: SettingsViewModel,
    currentPitch: HistorySession?
): Boolean {
    // Reads the current value instead of collecting, so the answer reflects userSettings at the
    // moment of the call.
    val settingsEntity = settingsViewModel.userSettings.value
    // With no settings yet, or no measurement list on the session, the function returns false
    // before any measurement is read.
    if (settingsEntity == null || currentPitch?.measurement == null) return false

    val currentMeasurement = currentPitch.measurement.last()
    // The && chain short-circuits left to right, so the activity lookup and the license check run
    // only when auto-show is on and the latest measurement has no chart.
    return settingsEntity.autoShowPitchChart &&
        currentMeasurement.pitchChart == null &&
        PitchChartActivities().activities.any {
            // Compares the latest measurement's activityId against the keys of a fresh
            // PitchChartActivities instance built on each call.
            it.key == currentPitch.measurement.last().activityId
        } && ValidationUtils.checkForSubscribeOrPlusFlag(settingsEntity) &&
        currentMeasurement.pitchChartShow == PitchChartShow.NOT_SHOWN
}

/**
 * The block runs only when a history session exists and its measurement list is empty; a null
 * session or a null list fails the comparison with true and skips it.
 */
private fun startSyncsOnEndSession(
    sessionViewModel: SessionViewModel,
    historyViewModel: HistoryViewModel
) {
    val session = sessionViewModel.currentHistorySession.value
    if (session?.measurement?.isEmpty() == true) {
        val networkBasedSession = sessionViewModel.session.value
        if (networkBasedSession != null) {
            // The network session is passed to addSelectedSession before deleteSession runs;
            // deleteSession is still called when there is no network session.
            historyViewModel.addSelectedSession(networkBasedSession, true)
        }
        historyViewModel.deleteSession()
    }
}

// SpeedCaptureScreen wires the view models, collects state and starts the capture effects.

@Composable
fun SpeedCaptureScreen(
    navController: NavHostController,
) {
    KeepScreenOn()

    // getBackStackEntry throws when HomeGraph is not on the back stack, so this screen must be
    // reached inside that graph. The view models below are then the same instances that
    // SpeedListScreen, NewSessionScreen and SessionTabTempScreen get from that entry.
    val backStackEntry = navController.getBackStackEntry(HomeGraph)

    val sessionViewModel: SessionViewModel = hiltViewModel(backStackEntry)
    val historyViewModel: HistoryViewModel = hiltViewModel(backStackEntry)
    val settingsViewModel: SettingsViewModel = hiltViewModel(backStackEntry)
    val videoRec: VideoRecorderViewModel = hiltViewModel(backStackEntry)
    val dradaRelViewModel: DradaRelSdkViewModel = hiltViewModel(backStackEntry)
    val playerViewModel: PlayerViewModel = hiltViewModel(backStackEntry)
    val navigator = LocalNavigator.current

    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current

    val orientation = LocalConfiguration.current.orientation

    // Remembered so recomposition reuses one ProcessCameraProvider future instead of requesting a
    // new one.
    val future = remember { ProcessCameraProvider.getInstance(context) }

    // The cast throws unless the host is an AppCompatActivity; the activity-scoped view model
    // below needs that activity.
    val activity = context as AppCompatActivity

    // Player view model shared with the whole activity
    val player: PlayerViewModel =
        hiltViewModel(activity)

    // Resolved once through the Hilt entry point and kept across recompositions; fromActivity
    // needs the context to be a Hilt-enabled Activity.
    val syncer: Syncer = remember {
        EntryPointAccessors
            .fromActivity(context as Activity, SyncerEntryPoint::class.java)
            .syncer()
    }
    val scope = rememberCoroutineScope()
    // Null hides the pitch chart sheet, and a pair shows it for that measurement with the Boolean
    // passed as the sheet's second argument. The UI sets it through showPitchChart, and
    // onHistorySessionSelected sets it from the history session flow.
    val mShowChart = remember { mutableStateOf<Pair<Measurement, Boolean>?>(null) }

    // Every dependency is a remember key, so the end-session callback given to BackHandler and the
    // UI is rebuilt only when one of those instances changes.
    val latestFirePerson = remember(context, dradaRelViewModel, navigator, playerViewModel, sessionViewModel, historyViewModel, videoRec) {
        {
            endSpeedCaptureSession(
                context,
                dradaRelViewModel,
                navigator,
                playerViewModel,
                sessionViewModel,
                historyViewModel,
                videoRec
            )
        }
    }

    val recording by videoRec.recording.collectAsState()

    // stopRecording and setVideoRecording(false) run even when nothing is recording, and this end
    // path leaves startCollectSpeed set.
    BackHandler(enabled = true) {

        // Any recording is stopped before the session ends.
        videoRec.stopRecording()
        sessionViewModel.setVideoRecording(false)
        latestFirePerson.invoke()

    }

    val lockLandscape: () -> Unit = remember(context) {
        {
            (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    val lockPortrait: () -> Unit = remember(context) {
        {
            (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
    val unlockOrientation: () -> Unit = remember(context) {
        {
            (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }
    // Each tap first records the measurement's id in settings, then opens the options sheet; see
    // showMeasurementOptions.
    val onMeasurementClick: (Measurement) -> Unit = remember(settingsViewModel, context, sessionViewModel) {
        { measurement: Measurement ->
            showMeasurementOptions(settingsViewModel, context, sessionViewModel, measurement)
        }
    }
    val showPitchChart: (Measurement, Boolean) -> Unit = remember {
        { measurement: Measurement, success: Boolean ->
            mShowChart.value = measurement to success
        }
    }
    val applySettingsToRadar: () -> Unit = remember(scope, settingsViewModel, dradaRelViewModel) {
        {
            scope.launch { dradaRelViewModel.applyUserSettings(settingsViewModel.userSettings.value) }
        }
    }

    // Starts at -1 until recentSpeedFlow emits, and stops collecting while the lifecycle is below
    // STARTED, so the UI can read -1 as no speed received yet.
    val speedState = dradaRelViewModel.recentSpeedFlow.collectAsStateWithLifecycle(
        initialValue = -1
    )
    val currentSession = sessionViewModel.currentHistorySession.collectAsState()

    // ────────────────────────────────────────────────────────────────────────────────
// Capture-screen data -----------------------------------------------------------
// ────────────────────────────────────────────────────────────────────────────────
    val data = SessionCaptureData(
        SessionCaptureDataViewModels(
            sessionViewModel,
            playerViewModel,
            settingsViewModel,
            videoRec,
            dradaRelViewModel,
            historyViewModel
        ),
        SessionCaptureDataActions(
            // Navigation
            navi = navigator::navigateToFlow,
            endSessionPressed = latestFirePerson,
            // Session control
            recordingSwitch = videoRec::toggleRecordingState,
            constantOnSwitch = dradaRelViewModel::swapConstantOnState,
            debugSpeed = { launchDebugSpeed(scope, settingsViewModel, dradaRelViewModel) },
            openPitchChart = showPitchChart,
            openSettings = { showSettingsSheet(context) },
            openPlayers = { showPlayerSheet(context) },
            openActivity = { showActivitySheet(context) },
            onMeasurementOptions = onMeasurementClick,
            deleteMeasurement = { measurements: List<Measurement> ->
                deleteMeasurements(historyViewModel, sessionViewModel, measurements)
            }
        ),
        speedState,
        currentSession,
        syncer,
        context
    )

    /* ─────── stop video when the orientation changes ────────────*/
    LaunchedEffect(orientation) {
        // Also runs on first composition, so a recording still active when the screen opens is
        // stopped. After that it runs again each time the orientation value changes.
        if (videoRec.recording.value) {
            videoRec.stopRecording(); sessionViewModel.setVideoRecording(false)
        }
    }

    // ── VELOCITY WARM-UP ───────────────────────────────────────────
    LaunchedEffect(Unit) {
        // The recorder view model is graph-scoped, so startCollectSpeed outlives this screen and
        // handleNewSpeed is armed once until an exit path clears the flag. In this document only
        // the exits of SpeedListScreen and SessionTabTempScreen clear it.
        if (!videoRec.startCollectSpeed.value) {
            dradaRelViewModel.handleNewSpeed()
            videoRec.setStartCollectSpeed(true)
        }
        // Runs on every entry, outside the guard; the cancel at the start of
        // startSpeedCaptureWorkManager swaps out the previous capture work.
        startSpeedCaptureWorkManager(context, sessionViewModel, videoRec, dradaRelViewModel)
    }

    LaunchedEffect(Unit) {
        // collectLatest drops an unfinished RadarSettingsApplier call when newer settings arrive,
        // so only the latest settings are fully applied.
        settingsViewModel.userSettings.collectLatest(RadarSettingsApplier(videoRec, dradaRelViewModel))
    }

    LaunchedEffect(Unit) {
        // The load runs on the IO dispatcher, and the effect's coroutine resumes on the main
        // thread afterwards.
        withContext(Dispatchers.IO) { sessionViewModel.getMeasurementsForHistorySession() }
    }

    // Two collectors feed setSelectedPlayer: this one from the activity-scoped view model and a
    // later one from the graph-scoped view model, so whichever emits last wins.
    LaunchedEffect(Unit) {
        player.selectedPlayer
            .collect {
                sessionViewModel.setSelectedPlayer(it)
            }
    }

    // The activity-scoped activity goes into the graph-scoped PlayerViewModel first, and a later
    // effect forwards that view model's activity into the session, so a choice reaches the session
    // in two steps.
    LaunchedEffect(Unit) {
        player.selectedActivity
            .collect {
                playerViewModel.setSelectedActivity(it)
            }
    }

    DisposableEffect(Unit) {
        SpeedCaptureDisposable(context, sessionViewModel)
    }

    LaunchedEffect(Unit) {
        playerViewModel.selectedPlayer
            .collect {
                sessionViewModel.setSelectedPlayer(it)
            }
    }

    LaunchedEffect(Unit) {
        // Completes the player chain: the session's player goes on to the recorder, so a pick in
        // either PlayerViewModel reaches the recorder through the session.
        sessionViewModel.selectedPlayer.collectLatest { videoRec.setPlayer(it) }
    }

    LaunchedEffect(Unit) {
        playerViewModel.selectedActivity
            .collect {
                sessionViewModel.setActivity(it)
            }
    }

    LaunchedEffect(Unit) {
        withContext(Dispatchers.IO) { dradaRelViewModel.syncIfNeeded() }
    }

    LaunchedEffect(Unit) {
        // Each new session closes any open pitch chart; its newest measurement may open it again.
        sessionViewModel.currentHistorySession.collectLatest { historySession ->
            mShowChart.value = null
            // this is the LaunchedEffect's scope, not one tied to the current value, so the next
            // emission does not cancel coroutines that onHistorySessionSelected launches into it.
            // Only leaving composition cancels them.
            onHistorySessionSelected(historySession, sessionViewModel, settingsViewModel, this, mShowChart)
        }
    }

    RequestCameraAndMicPermissions()
    CollectSpeedsForCapture(
        dradaRelViewModel, sessionViewModel,
        videoRec,
        settingsViewModel,
        playerViewModel
    )

    // ---------------------------------------------------------------------
    // Capture UI (live camera preview)
    // ---------------------------------------------------------------------
    SessionTabScreenComposable(
        1,
        orientation,
        owner,
        future,
        data
    )

    // The sheet's dismiss callback sets the state back to null, which removes the sheet on the
    // next recomposition.
    if (mShowChart.value != null) {
        val (measurement, successful) = mShowChart.value!!
        PitchChartingBottomSheet(
            measurement,
            successful,
            { mShowChart.value = null },
            sessionViewModel,
            settingsViewModel,
        )
    }

}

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
    // Background capture is cancelled first, so no queued capture work outlives the session
    // cleared below.
    WorkManager.getInstance(context).cancelAllWorkByTag("Speed Capture")
    dradaRelSdkViewModel.setConstantOnState(false)
    // Navigation is only requested here; the clean-up calls below still run in the same call.
    navigator.navigateToFlow(HomeNavigationFlow.EndSession)
    // Selections are copied into the session view model before setPreviousSession and
    // clearCurrentSession, so those calls see the current player and activity. A null selection
    // leaves the session's value as it was.
    playerViewModel.selectedPlayer.value?.let { sessionViewModel.setSelectedPlayer(it) }
    playerViewModel.selectedActivity.value?.let { sessionViewModel.setActivity(it) }
    sessionViewModel.setPreviousSession()
    sessionViewModel.clearCurrentSession()
    dradaRelSdkViewModel.clearSpeedFlow()
    sessionViewModel.clearMeasurementFlow()
    setScreenSleepLock(context, false)
    // Runs after clearCurrentSession, so it acts on whatever that call leaves in
    // currentHistorySession and session.
    startSyncsOnEndSession(sessionViewModel, historyViewModel)
    // Camera state is reset last, after the keep-screen-on flag has been cleared.
    videoRecorderViewModel.setCameraStarted(false)
    videoRecorderViewModel.clearCameraExecutor()
}

/**
 * Stopping is done here in both the recorder and the session's recording flag, so they agree;
 * starting is left entirely to onStartRecording.
 */
fun toggleVideoRecording(
    videoRecorderViewModel: VideoRecorderViewModel,
    sessionViewModel: SessionViewModel,
    onStartRecording: () -> Unit,
    isVideoRecording: State<Boolean>
) {
    if (isVideoRecording.value) {
        videoRecorderViewModel.stopRecording()
        sessionViewModel.setVideoRecording(false)
    } else {
        onStartRecording()
    }
}

/**
 * Does nothing when the context is not a FragmentActivity; the tag names the sheet in the fragment
 * manager.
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
        // This helper always opens the player sheet with sessionStart set to true.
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
    // The latest measurement is recorded even when there is no fragment manager and no sheet
    // opens.
    settingsViewModel.setLatestMeasurement(measurement.measurementId)
    (context as? FragmentActivity)?.supportFragmentManager?.let { fragmentManager ->
        // Measurements deleted from the sheet are also dropped from the running session
        EditMeasurementBottomSheet.pendingDeleteCallback = { deletedMeasurements ->
            removeDeletedMeasurements(sessionViewModel, deletedMeasurements)
        }
        // The delete callback is a property of EditMeasurementBottomSheet itself, not of this
        // instance. It is assigned before show, so each opening replaces the previous callback.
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
    // The job belongs to the caller's scope, so it is cancelled when that screen leaves
    // composition.
    scope.launch {
        debugSpeedRandom(settingsViewModel, dradaRelSdkViewModel)
    }
}

fun deleteMeasurements(
    historyViewModel: HistoryViewModel,
    sessionViewModel: SessionViewModel,
    measurements: List<Measurement>
) {
    // History is updated first, then the same list is removed from the current session, so both
    // view models drop the measurements.
    historyViewModel.deleteMeasurement(measurements)
    sessionViewModel.removeMeasurementsFromCurrentSession(measurements)
}

// Keeps the screen awake while the speed capture screen is shown
fun onSleepLockEffect(
    context: Context,
    sessionViewModel: SessionViewModel,
    disposableEffectScope: DisposableEffectScope
): DisposableEffectResult {
    // Sets the flag at once and returns the onDispose result, so the function can be the last
    // expression of a DisposableEffect block.
    setScreenSleepLock(context, true)
    return disposableEffectScope.onDispose {
        setScreenSleepLock(context, false)
    }
}

fun clearCapturedMeasurement(state: MutableState<Pair<Measurement, Boolean>?>) {
    setSpeedCaptureMeasurement(state, null)
}

@Composable
fun SpeedListScreen(navController: NavHostController, sessionJson: String) {

    KeepScreenOn()
    
    // ViewModels scoped to the home graph back stack entry
    val stackEntry = navController.getBackStackEntry(HomeGraph)
    
    // Scoped to the HomeGraph entry, so these are the same instances SpeedCaptureScreen and
    // SessionTabTempScreen use.
    val sessionViewModel: SessionViewModel = hiltViewModel(stackEntry)
    val historyViewModel: HistoryViewModel = hiltViewModel(stackEntry)
    val settingsViewModel: SettingsViewModel = hiltViewModel(stackEntry)
    val videoRecorderViewModel: VideoRecorderViewModel = hiltViewModel(stackEntry)
    val viewModel: DradaRelSdkViewModel = hiltViewModel(stackEntry)
    val playerViewModel: PlayerViewModel = hiltViewModel(stackEntry)
    
    // Other local stuff
    val navigator = LocalNavigator.current
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val configuration = LocalConfiguration.current
    val orientation = configuration.orientation
    val providerFuture = remember { ProcessCameraProvider.getInstance(context) }
    // A separate PlayerViewModel scoped to the activity; the effects below copy its choices into
    // the graph-scoped one.
    val activityPlayerViewModel: PlayerViewModel = hiltViewModel(context as AppCompatActivity)
    
    val syncer = remember {
        val syncerEntryPoint = EntryPointAccessors.fromActivity(
            context as Activity,
            SyncerEntryPoint::class.java
        )
        syncerEntryPoint.syncer()
    }
    val scope = rememberCoroutineScope()
    
    // State for showing the pitch chart sheet
    val showPitchDialog = remember { mutableStateOf<Pair<com.dradarel.data.network.Measurement, Boolean>?>(null) }

    // Clearing startCollectSpeed lets the next visit restart speed collection; the session then
    // ends and navigation returns home.
    val onExit = remember(context, viewModel, navigator, playerViewModel, sessionViewModel, historyViewModel, videoRecorderViewModel) {
        {
            videoRecorderViewModel.setStartCollectSpeed(false)
            endSpeedCaptureSession(
                context, viewModel, navigator, playerViewModel, sessionViewModel, historyViewModel,
                videoRecorderViewModel
            )
        }
    }

    val isRecording by videoRecorderViewModel.recording.collectAsState()
    // Unlike SessionTabTempScreen, one back press both stops a running recording and ends the
    // session.
    BackHandler(enabled = true) {
        // Stop an active recording before leaving the session
        if (isRecording) {
            videoRecorderViewModel.stopRecording()
            sessionViewModel.setVideoRecording(false)
        }
        onExit()
    }

    // Remember lambda functions to prevent unnecessary recompositions
    val onOpenSettings = remember(context) { { showSettingsSheet(context) } }
    val onOpenPlayers = remember(context) { { showPlayerSheet(context) } }
    val onOpenActivity = remember(context) { { showActivitySheet(context) } }
    val onMeasurementOptions = remember(settingsViewModel, context, sessionViewModel) {
        { measurement: Measurement ->
            showMeasurementOptions(settingsViewModel, context, sessionViewModel, measurement)
        }
    }
    
    // Opens the pitch chart sheet for a measurement
    val onPitchChartChanged = remember {
        { measurement: Measurement, isBeforeCapture: Boolean ->
            showPitchDialog.value = Pair(measurement, isBeforeCapture)
        }
    }

    // Sends a debug speed; the job runs in the composition scope.
    val onDebugSpeed = remember(scope, settingsViewModel, viewModel) {
        { launchDebugSpeed(scope, settingsViewModel, viewModel) }
    }
    
    
    // States shared with the capture UI
    val recentSpeed = viewModel.recentSpeedFlow.collectAsStateWithLifecycle(
        initialValue = -1
    )
    val currentSession = sessionViewModel.currentHistorySession.collectAsState()
    
    // Create callbacks object to share lambdas
    val callbacks = SessionCaptureData(
        viewModels = com.dradarel.home.ui.composables.SessionCaptureDataViewModels(
            sessionViewModel = sessionViewModel,
            playerViewModel = playerViewModel,
            settingsViewModel = settingsViewModel,
            videoRecorderViewModel = videoRecorderViewModel,
            dradaRelViewModel = viewModel,
            historyViewModel = historyViewModel
        ),
        actions = com.dradarel.home.ui.composables.SessionCaptureDataActions(
            navi = remember(navigator) { navigator::navigateToFlow },
            endSessionPressed = onExit,
            recordingSwitch = remember(videoRecorderViewModel) { videoRecorderViewModel::toggleRecordingState },
            constantOnSwitch = remember(viewModel) { viewModel::swapConstantOnState },
            debugSpeed = onDebugSpeed,
            openPitchChart = onPitchChartChanged,
            openSettings = onOpenSettings,
            openPlayers = onOpenPlayers,
            openActivity = onOpenActivity,
            onMeasurementOptions = onMeasurementOptions,
            deleteMeasurement = remember(historyViewModel, sessionViewModel) {
                { measurements: List<com.dradarel.data.network.Measurement> ->
                    deleteMeasurements(historyViewModel, sessionViewModel, measurements)
                }
            }
        ),
        speedState = recentSpeed,
        currentHistorySession = currentSession,
        syncer = syncer,
        context = context
    )

    // Stop recording if orientation changes
    LaunchedEffect(orientation) {
        // Runs on entry and on every orientation change; a recording in progress is stopped
        // without the toast that SessionTabTempScreen shows.
        if (videoRecorderViewModel.recording.value) {
             videoRecorderViewModel.stopRecording()
             sessionViewModel.setVideoRecording(false)
        }
    }
    // Initialize worker for speed capture when this screen opens
    LaunchedEffect(Unit) {
        // Same guard as SpeedCaptureScreen; onExit clears the flag again when this screen ends the
        // session.
        if (videoRecorderViewModel.startCollectSpeed.value == false) {
            // Start collecting speed data from the SDK
            viewModel.handleNewSpeed()
            videoRecorderViewModel.setStartCollectSpeed(true)
        }
        // Start the speed capture worker for background processing
        startSpeedCaptureWorkManager(context, sessionViewModel, videoRecorderViewModel, viewModel)
    }
    // Prepare the current session off the main thread: the route's session unless one is running.
    LaunchedEffect(Unit) {
        // The route's JSON seeds the session only when none is set, and a null result from
        // fromJson is skipped. The session is set before the IO load, so that load sees it.
        if (sessionViewModel.currentSession.value == null) {
            Gson().fromJson(sessionJson, Session::class.java)?.let { sessionViewModel.setCurrentSession(it) }
        }
        withContext(Dispatchers.IO) {
            sessionViewModel.getMeasurementsForHistorySession()
        }
    }
    
    // Initialize Player for Session
    LaunchedEffect(Unit) {
        // Same chain as SpeedCaptureScreen: the activity-scoped PlayerViewModel feeds the
        // graph-scoped one, which feeds SessionViewModel, which feeds VideoRecorderViewModel.
        activityPlayerViewModel.selectedPlayer.collect { player ->
            sessionViewModel.setSelectedPlayer(player)
        }
    }
    
    // Initialize Activity for Session
    LaunchedEffect(Unit) {
        // The activity-scoped activity choice seeds the graph-scoped player view model.
        activityPlayerViewModel.selectedActivity.collect { activity ->
            playerViewModel.setSelectedActivity(activity)
        }
    }

    // Keep the session's player in sync with the selected player
    LaunchedEffect(Unit) {
        playerViewModel.selectedPlayer.collect { player ->
            sessionViewModel.setSelectedPlayer(player)
        }
    }

    // Initialize Video Recorder Selected Player
    LaunchedEffect(Unit) {
        sessionViewModel.selectedPlayer.collectLatest { player ->
            videoRecorderViewModel.setPlayer(player)
        }
    }
    
    // Keep the session's activity in sync with the selected activity
    LaunchedEffect(Unit) {
        playerViewModel.selectedActivity.collect { activity ->
            sessionViewModel.setActivity(activity)
        }
    }


    // Handle session period activation and segments
    LaunchedEffect(Unit) {
        // As in SpeedCaptureScreen, scope is the effect's scope; here the pitch chart state is not
        // cleared before each new session is handled.
        sessionViewModel.currentHistorySession.collectLatest { session ->
            onHistorySessionSelected(
                session = session,
                sessionViewModel = sessionViewModel,
                settingsViewModel = settingsViewModel,
                scope = this,
                pitchChartState = showPitchDialog
            )
        }
    }

    // Request permissions at the top level
    RequestCameraAndMicPermissions()
    
    // Collect speeds for capture
    CollectSpeedsForCapture(
        dradaRelViewModel = viewModel,
        sessionViewModel = sessionViewModel,
        videoRecorderViewModel = videoRecorderViewModel,
        settingsViewModel = settingsViewModel,
        playerViewModel = playerViewModel,
    )

    // Main session capture UI
    SessionTabScreenComposable(
        0,
        orientation = orientation,
        lifecycleOwner = lifecycleOwner,
        cameraProvider = providerFuture,
        sessionCaptureData = callbacks
    )
    
    // Show pitch dialog if triggered
    showPitchDialog.value?.let { (measurement, isBeforeCapture) ->
        val closeDialog = remember { { showPitchDialog.value = null; Unit } }
        PitchChartingBottomSheet(
            currentMeasurement = measurement,
            isPitchersView = isBeforeCapture,
            onDismiss = closeDialog,
            sessionViewModel = sessionViewModel,
            settingsViewModel = settingsViewModel
        )
    }
}

// ── History ─────────────────────────────────────────────────────────────────

/**
 * Fragment-host screen for the past-sessions history list.
 *
 * Shows [HomeEmptyHistoryLayout] when the current history session has no
 * measurements; otherwise uses an [AndroidView] + [FragmentContainerView] to embed
 * the XML-based [com.dradarel.home.ui.SessionHistoryListFragment]. The fragment
 * is committed from a posted callback once the container is attached to the window.
 *
 * @see HomeEmptyHistoryLayout for the zero-sessions placeholder.
 */
@Composable
fun HistorySpeedListScreen(navController: NavHostController, sessionJson: String) {
    val context = LocalContext.current
    val navigator = LocalNavigator.current
    val activity = context as AppCompatActivity

    // These view models are scoped to the activity, not to HomeGraph. This screen therefore shares
    // them with the activity-scoped models of NewSessionScreen and SessionTabTempScreen, not with
    // the graph-scoped ones the capture screens use.
    val historyViewModel: HistoryViewModel = hiltViewModel(activity)
    val sessionViewModel: SessionViewModel = hiltViewModel(activity)
    val playerViewModel: PlayerViewModel = hiltViewModel(activity)

    historyViewModel.activitiesById.collectAsState()
    historyViewModel.sportsById.collectAsState()

    // Capture the session to restore once before the LaunchedEffect runs: the route's session.
    // The history view model's copy of the same session is preferred, since JSON leaves out the
    // session's transient fields (its user id and pending flags).
    val sessionToRestore = remember {
        val routeSession: Session? = Gson().fromJson(sessionJson, Session::class.java)
        // Example: a route session with id A and a history session with id A gives the history
        // copy, while a history session with id B gives the route copy. No route session at all
        // gives the history copy, which may itself be null.
        historyViewModel.currentSession.value
            ?.takeIf { routeSession == null || it.sessionId == routeSession.sessionId }
            ?: routeSession
    }

    // Both view models get the restored session before the swap, activity-change and multiselect
    // state is reset and the user is loaded. A null session skips only the two setters.
    LaunchedEffect(Unit) {
        sessionToRestore?.let {
            historyViewModel.setCurrentSession(it)
            sessionViewModel.setCurrentSession(it)
        }
        playerViewModel.setPlayerToSwap(null)
        playerViewModel.setSportActivityToChangeTo(null)
        historyViewModel.setMeasurementMultiselectEnabled(false)
        sessionViewModel.loadUser()
    }

    // Check for in-app review eligibility once on entry
    LaunchedEffect(Unit) {
        // The review manager is stored first, so a later caller can launch the review flow with
        // the ReviewInfo saved on success.
        val manager = ReviewManagerFactory.create(context)
        sessionViewModel.setReviewManager(manager)
        val request = manager.requestReviewFlow()
        // The listener runs once the request completes. A failure is only logged, with -1 when the
        // exception is not a ReviewException.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                sessionViewModel.setReviewInfo(task.result)
            } else {
                val errorCode = (task.exception as? ReviewException)?.errorCode ?: -1
                Timber.tag("ReviewError").e("Review Error Code: $errorCode")
            }
        }
    }

    // Player swaps, activity changes and the history session's sort and group defaults are
    // watched by the embedded SessionHistoryListFragment.

    // Load the current history session off the main thread.
    LaunchedEffect(Unit) {
        withContext(Dispatchers.IO) {
            sessionViewModel.getMeasurementsForHistorySession()
        }
    }

    // Example: a session with zero measurements shows the placeholder, while a session with
    // measurements, a session whose list is null, or no session at all embeds the fragment.
    val session = sessionViewModel.currentHistorySession.collectAsState().value

    // Decide layout: show an empty-state placeholder when there are no
    // speed measurements yet, or embed the Fragment-based list view.
    if (session?.measurement?.isEmpty() == true) {
        HomeEmptyHistoryLayout(
            emulator = false,
            startSession = remember(playerViewModel) {
                { playerViewModel.setSessionStart(true) }
            },
            navigateToFlow = navigator::navigateToFlow,
            clearCurrentSession = sessionViewModel::clearCurrentSession,
            inSessionHistory = true,
        )
    } else {
        // Remembered so the container keeps one id across recompositions; the lookup in the posted
        // callback and FragmentRemovalDisposable both use that id.
        val containerViewId = remember { View.generateViewId() }

        DisposableEffect(Unit) {
            FragmentRemovalDisposable(context, containerViewId)
        }

        // factory runs once for this view, so the posted transaction is tried once. If a check in
        // it returns early, later recompositions do not add the fragment.
        AndroidView(
            factory = { ctx ->
                FragmentContainerView(ctx).apply {
                    id = containerViewId
                    // Posting defers the transaction to a later main-thread pass, so the container
                    // is in the view hierarchy and its id can be found when the fragment is added.
                    post {
                        if (!isAttachedToWindow) return@post
                        val fa = ctx as? FragmentActivity ?: return@post
                        val fm = fa.supportFragmentManager ?: return@post
                        // A saved or destroyed fragment manager makes the code return without
                        // adding the fragment, so no transaction is started after the state is
                        // saved.
                        if (fm.isStateSaved || fm.isDestroyed) return@post
                        // Skipped when the container already holds a fragment, so a restored list
                        // fragment is not duplicated.
                        if (fm.findFragmentById(containerViewId) == null) {
                            fm.beginTransaction()
                                .replace(containerViewId, SessionHistoryListFragment().apply {
                                    // The list fragment receives, under the session key, the same
                                    // session that was restored above.
                                    arguments = bundleOf("session" to sessionToRestore)
                                })
                                .commitAllowingStateLoss()
                        }
                    }
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * Screen for starting a new session. It wires the view models, collects their flows in effects,
 * and shows the bottom sheets for sports, activities and players.
 */
@Composable
fun NewSessionScreen(navController: NavHostController, playerJson: String? = null) {
    // Same HomeGraph scoping as the capture screens, so the session this screen creates is the one
    // they read.
    val parentEntry = navController.getBackStackEntry(HomeGraph)
    val sessionViewModel: SessionViewModel = hiltViewModel(parentEntry)
    val historyVM: HistoryViewModel = hiltViewModel(parentEntry)
    val settingsVM: SettingsViewModel = hiltViewModel(parentEntry)
    val videoVm: VideoRecorderViewModel = hiltViewModel(parentEntry)
    val sdkVm: DradaRelSdkViewModel = hiltViewModel(parentEntry)
    val playerVM: PlayerViewModel = hiltViewModel(parentEntry)
    val navigator = LocalNavigator.current
    // The activity-scoped PlayerViewModel drives the selection sheets, and the activity-scoped
    // SessionViewModel holds the draft title and notes; the graph-scoped sessionViewModel creates
    // the session.
    val activityScopedContext = LocalContext.current as AppCompatActivity
    val playerVmSheet: PlayerViewModel = hiltViewModel(activityScopedContext)
    val sessionVmActivityScoped: SessionViewModel = hiltViewModel(activityScopedContext)

    // Each flag shows its bottom sheet while true, and each sheet's dismiss callback sets it back
    // to false.
    var showSportsSelectionSheet by remember { mutableStateOf(false) }
    var showActivitySelectionSheet by remember { mutableStateOf(false) }
    var showPlayerSelectionSheet by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        sessionVmActivityScoped.loadUser()
    }

    // A player handed over by the route becomes the new session's player.
    LaunchedEffect(Unit) {
        // Runs once; a null playerJson leaves the selected player unchanged.
        playerJson?.let { Gson().fromJson(it, Player::class.java) }?.let { playerVmSheet.setSelectedPlayer(it) }
    }

    val settingsState = settingsVM.userSettings.collectAsState()
    // Title and notes of the activity-scoped session
    val activityTitle = sessionVmActivityScoped.title
    val activityNotes = sessionVmActivityScoped.notes

    // Keep the sports flow collected while the screen is shown
    LaunchedEffect(Unit) {
        // An empty collector keeps a subscriber on sports for the screen's lifetime; the values
        // are not used here.
        playerVmSheet.sports.collect { }
    }

    // Keep the sport activities flow collected while the screen is shown
    LaunchedEffect(Unit) {
        playerVmSheet.sportActivities.collect { }
    }

    val userId = settingsState.value?.userId
    // Keyed on userId, so the settings lookup runs again whenever the user id changes; nothing is
    // fetched while the settings or their userId are null.
    LaunchedEffect(userId) {
        val currentSettings = settingsState.value
        currentSettings?.userId?.let { userIdNonNull ->
            playerVmSheet.getSettingsForUser(userIdNonNull)
        }
    }

    // Mirror the selected player into the user settings
    LaunchedEffect(Unit) {
        playerVmSheet.selectedPlayer.collect(PlayerSettingsCollector(settingsVM))
    }

    // Observe the current session and pass its selections on to the other view models
    LaunchedEffect(Unit) {
        // Cleared before collection starts, so the first value NewSessionNavigationCollector
        // receives follows the reset and is not a session left from an earlier visit to the graph.
        sessionViewModel.clearCurrentSession()
        // The created session, with its activity and player, is handed to the activity-scoped
        // view models, then live capture opens on it.
        sessionViewModel.currentSession.collect(
            NewSessionNavigationCollector(
                sessionVmActivityScoped, sessionViewModel, playerVM, playerVmSheet, sdkVm, navigator
            )
        )
    }
    // The casts need title and notes to be StateFlow instances at runtime; any other type throws
    // ClassCastException.
    BaseSessionCompose(
        showSportSelectionBottomSheet = { showSportsSelectionSheet = true },
        showActivitySelectionBottomSheet = { showActivitySelectionSheet = true },
        notesFlow = activityNotes as StateFlow<String>,
        titleFlow = activityTitle as StateFlow<String>,
        loadUser = sessionViewModel::loadUser,
        // The title and notes typed here go into the new session when it is created.
        createSession = { sessionType ->
            createSessionFromDraft(sessionViewModel, sessionVmActivityScoped, sessionType)
        },
        setSelectedPlayer = { sessionViewModel.setSelectedPlayer(it) },
        setActivity = { sessionViewModel.setActivity(it) },
        navigateToNotes = { notesFlow -> navigateToNotes(navigator, notesFlow) },
        navigateToPlayers = { showPlayerSelectionSheet = true },
        navigateToHome = { homeTab -> navigateToHomeTab(navigator, homeTab) },
        settingsViewModel = settingsVM,
        historyViewModel = historyVM,
        videoRecorderViewModel = videoVm
    )

    if (showSportsSelectionSheet) {
        SportsSelectionBottomSheet(
            onDismissRequest = { showSportsSelectionSheet = false },
            viewModel = playerVmSheet
        )
    }

    if (showActivitySelectionSheet) {
        ActivitySelectionBottomSheet(
            onDismissRequest = { showActivitySelectionSheet = false },
            viewModel = playerVmSheet,
            isNewActivity = false
        )
    }

    if (showPlayerSelectionSheet) {
        PlayerSelectionBottomSheet(onDismiss = { showPlayerSelectionSheet = false })
    }
}

@Composable
fun SessionTabTempScreen(
    navController: NavHostController,
    sessionJson: String
) {
    // Same HomeGraph scoping as the other capture screens.
    val sessionEntry = navController.getBackStackEntry(HomeGraph)
    val sessionViewModel: SessionViewModel = hiltViewModel(sessionEntry)
    val historyViewModel: HistoryViewModel = hiltViewModel(sessionEntry)
    val settingsViewModel: SettingsViewModel = hiltViewModel(sessionEntry)
    val videoRecorderViewModel: VideoRecorderViewModel = hiltViewModel(sessionEntry)
    val dradaRelViewModel: DradaRelSdkViewModel = hiltViewModel(sessionEntry)
    val playerViewModel: PlayerViewModel = hiltViewModel(sessionEntry)

    val composeNavigator = LocalNavigator.current

    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val configuration = LocalConfiguration.current

    val cameraProviderFuture =
        remember {
            ProcessCameraProvider.getInstance(context)
        }
    val orientation = configuration.orientation

    val parentContext = context as AppCompatActivity

    val playerVM: PlayerViewModel = hiltViewModel(parentContext)
    // The activity-scoped SessionViewModel is only read to seed the graph-scoped one when that one
    // starts empty.
    val sessionVM: SessionViewModel = hiltViewModel(parentContext)

    val activity = context as Activity
    val syncer = remember {
        val entryPoint = EntryPointAccessors.fromActivity(activity, SyncerEntryPoint::class.java)
        entryPoint.syncer()
    }

    val coroutineScope = rememberCoroutineScope()
    val pitchChartState = remember { mutableStateOf<Pair<Measurement, Boolean>?>(null) }

    // Seed the session VM with the activity-scoped session, player and activity
    // if it has no current session yet.
    LaunchedEffect(Unit) {
        if (sessionViewModel.currentSession.value == null) {
            // The activity-scoped session, else the one the route carries.
            val shared = sessionVM.currentSession.value ?: Gson().fromJson(sessionJson, Session::class.java)
            if (shared != null) {
                // Loading the user, setting and updating the session and setting up speed capture
                // run in that order before the player and activity are copied. All of it runs only
                // on an entry where the graph-scoped session is empty.
                sessionViewModel.loadUser()
                sessionViewModel.setCurrentSession(shared)
                sessionViewModel.updateSession(shared)

                sessionViewModel.setSpeedCapture(shared)
                playerVM.selectedPlayer.value?.let {
                    sessionViewModel.setSelectedPlayer(it)
                    // The recorder gets the player's initials directly here; later player changes
                    // reach it only through setPlayer in the effect below.
                    videoRecorderViewModel.setInitials(it)
                }
                playerVM.selectedActivity.value?.let {
                    sessionViewModel.setActivity(it)
                    playerViewModel.setSelectedActivity(it)
                }
            }
        }
    }

    // Clearing startCollectSpeed lets the next session restart speed collection; the session then
    // ends and navigation returns home.
    val onFinish = {
        videoRecorderViewModel.setStartCollectSpeed(false)
        endSpeedCaptureSession(
            context, dradaRelViewModel, composeNavigator, playerViewModel, sessionViewModel,
            historyViewModel, videoRecorderViewModel
        )
    }

    val recording = videoRecorderViewModel.recording.collectAsState()

    // While video is recording, back does not leave the screen. It stops the recording instead.
    BackHandler(true, onBack = {
        if (recording.value.not()) {
            onFinish()
        } else {
            videoRecorderViewModel.stopRecording()
            sessionViewModel.setVideoRecording(false)
        }
    })


    // These lambdas are not remembered, so each recomposition builds new instances and a new
    // SessionCaptureData.
    val onOpenSettings = {
        showSettingsSheet(context)
    }
    val onOpenPlayers = {
        showPlayerSheet(context)
    }
    val onOpenActivity = {
        showActivitySheet(context)
    }

    val onMeasurementOptions = { measurement: Measurement ->
        showMeasurementOptions(settingsViewModel, context, sessionViewModel, measurement)
    }

    // The Boolean stored in the pair is passed to the sheet as isPitchersView.
    val onOpenExistingSession = { measurement: Measurement, isBatting: Boolean ->
        pitchChartState.value = measurement to isBatting
    }

    // Sends a debug speed. The scope is cancelled when this screen leaves composition.
    val onDebugSpeed = {
        launchDebugSpeed(coroutineScope, settingsViewModel, dradaRelViewModel)
    }

    val viewModels = SessionCaptureDataViewModels(
        sessionViewModel = sessionViewModel,
        playerViewModel = playerViewModel,
        settingsViewModel = settingsViewModel,
        videoRecorderViewModel = videoRecorderViewModel,
        dradaRelViewModel = dradaRelViewModel,
        historyViewModel = historyViewModel,
    )

    val actions = SessionCaptureDataActions(
        navi = composeNavigator::navigateToFlow,
        endSessionPressed = onFinish,
        recordingSwitch = videoRecorderViewModel::toggleRecordingState,
        constantOnSwitch = dradaRelViewModel::swapConstantOnState,
        debugSpeed = onDebugSpeed,
        openPitchChart = onOpenExistingSession,
        openSettings = onOpenSettings,
        openPlayers = onOpenPlayers,
        openActivity = onOpenActivity,
        onMeasurementOptions = onMeasurementOptions,
        deleteMeasurement = { measurements ->
            deleteMeasurements(historyViewModel, sessionViewModel, measurements)
        },
    )

    val data = SessionCaptureData(
        viewModels = viewModels,
        actions = actions,
        speedState = dradaRelViewModel.recentSpeedFlow.collectAsStateWithLifecycle(initialValue = -1),
        currentHistorySession = sessionViewModel.currentHistorySession.collectAsState(),
        syncer = syncer,
        context = context
    )


    LaunchedEffect(orientation) {
        if (videoRecorderViewModel.recording.value) {
            videoRecorderViewModel.stopRecording()
            sessionViewModel.setVideoRecording(false)
            // Only this capture screen shows a toast telling the user why recording stopped.
            ValidationUtils.toast(context, context.getString(R.string.orientation_changed))
        }
    }

    LaunchedEffect(Unit) {
        if (videoRecorderViewModel.startCollectSpeed.value == false) {
            dradaRelViewModel.handleNewSpeed()
            videoRecorderViewModel.setStartCollectSpeed(true)
        }
        startSpeedCaptureWorkManager(
            ctx = context,
            sessionViewModel = sessionViewModel,
            videoRecorderViewModel = videoRecorderViewModel,
            dradaRelViewModel = dradaRelViewModel
        )
    }

    LaunchedEffect(Unit) {
        settingsViewModel.userSettings.collectLatest(RadarSettingsApplier(videoRecorderViewModel, dradaRelViewModel))
    }

    // Unlike the other capture screens, these collectors skip null values, so clearing a selection
    // never clears it in the session or the recorder.
    LaunchedEffect(Unit) {
        playerVM.selectedPlayer.collect {
            if (it != null) {
                sessionViewModel.setSelectedPlayer(it)
            }
        }
    }

    LaunchedEffect(Unit) {
        playerVM.selectedActivity.collect {
            if (it != null) {
                playerViewModel.setSelectedActivity(it)
            }
        }
    }

    DisposableEffect(Unit) {
        SpeedCaptureDisposable(context, sessionViewModel)
    }

    LaunchedEffect(Unit) {
        playerViewModel.selectedPlayer.collect {
            if (it != null) {
                sessionViewModel.setSelectedPlayer(it)
            }
        }
    }


    LaunchedEffect(Unit) {
        sessionViewModel.selectedPlayer.collectLatest {
            if (it != null) {
                videoRecorderViewModel.setPlayer(it)
            }
        }
    }
    LaunchedEffect(Unit) {
        playerViewModel.selectedActivity.collect {
            if (it != null) {
                sessionViewModel.setActivity(it)
            }
        }
    }

    LaunchedEffect(Unit) {
        withContext(Dispatchers.IO) {
            // Runs once per entry on IO; the other capture screens call syncIfNeeded at this point
            // instead.
            dradaRelViewModel.verifyBluetooth()
        }
    }
    LaunchedEffect(Unit) {
        // Each new history session cancels processing of the previous one. The chart sheet then
        // opens on its newest measurement when the auto pitch chart applies.
        sessionViewModel.currentHistorySession.collectLatest {
            onHistorySessionSelected(it, sessionViewModel, settingsViewModel, this, pitchChartState)
        }
    }
    LaunchedEffect(Unit) {
        // The LIST tab's measurements: the session's history is loaded from Room for each user.
        HistoryUserLoader(sessionViewModel).invoke(this)
    }

    RequestCameraAndMicPermissions()

    CollectSpeedsForCapture(
        dradaRelViewModel,
        sessionViewModel,
        videoRecorderViewModel,
        settingsViewModel,
        playerViewModel
    )

    // The first parameter keeps its default value.
    SessionTabScreenComposable(
        orientation = orientation,
        lifecycleOwner = lifecycleOwner,
        cameraProvider = cameraProviderFuture,
        sessionCaptureData = data
    )

    // The pair splits into the measurement and the Boolean the sheet receives; dismissing sets the
    // state to null and removes the sheet.
    pitchChartState.value?.let { (measurement, isBatting) ->
        PitchChartingBottomSheet(
            currentMeasurement = measurement,
            isPitchersView = isBatting,
            onDismiss = { pitchChartState.value = null },
            sessionViewModel = sessionViewModel,
            settingsViewModel = settingsViewModel,
        )
    }
}

private fun firstFlag(state: MutableState<Boolean>): Boolean = state.value

private fun setFirstFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun secondFlag(state: MutableState<Boolean>): Boolean = state.value

private fun setSecondFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun thirdFlag(state: MutableState<Boolean>): Boolean = state.value

private fun setThirdFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun raiseFirstFlag(state: MutableState<Boolean>) {
    setFirstFlag(state, true)
}

internal fun raiseSecondFlag(state: MutableState<Boolean>) {
    setSecondFlag(state, true)
}

// Copies the draft's notes and title into the target model before creating the session.
internal fun createSessionFromDraft(model: SessionViewModel, draft: SessionViewModel, sessionType: String) {
    model.setNotes(draft.notes.value)
    model.setTitle(draft.title.value)
    model.createSession(sessionType)
}

/**
 * Thin wrapper behind NewSessionScreen's navigateToNotes callback.
 */
internal fun navigateToNotes(navigator: ComposeNavigator, flow: HomeNavigationFlow.Notes) {
    navigator.navigateToFlow(flow)
}

internal fun raiseThirdFlag(state: MutableState<Boolean>) {
    setThirdFlag(state, true)
}

/**
 * Thin wrapper behind NewSessionScreen's navigateToHome callback.
 */
internal fun navigateToHomeTab(navigator: ComposeNavigator, flow: HomeNavigationFlow.HomeTab) {
    navigator.navigateToFlow(flow)
}

internal fun clearFirstFlag(state: MutableState<Boolean>) {
    setFirstFlag(state, false)
}

internal fun clearSecondFlag(state: MutableState<Boolean>) {
    setSecondFlag(state, false)
}

internal fun clearThirdFlag(state: MutableState<Boolean>) {
    setThirdFlag(state, false)
}

internal fun setSessionTabMeasurement(state: MutableState<Pair<Measurement, Boolean>>, pair: Pair<Measurement, Boolean>) {
    state.value = pair
}

private fun sessionTabFlag(state: State<Boolean>): Boolean = state.value

/**
 * Passing null clears the state, which hides any pitch chart sheet driven by it.
 */
internal fun setSpeedCaptureMeasurement(state: MutableState<Pair<Measurement, Boolean>?>, pair: Pair<Measurement, Boolean>?) {
    state.value = pair
}

private fun speedCaptureFlag(state: State<Boolean>): Boolean = state.value

internal fun setSpeedListMeasurement(state: MutableState<Pair<Measurement, Boolean>>, pair: Pair<Measurement, Boolean>) {
    state.value = pair
}

private fun speedListFlag(state: State<Boolean>): Boolean = state.value

private fun historyActivities(state: State<Map<String, SportActivity>>): Map<String, SportActivity> = state.value

private fun historySports(state: State<Map<String, Sport>>): Map<String, Sport> = state.value

private fun historySession(state: State<HistorySession>): HistorySession = state.value

// Restores the saved activity setting when the history screen leaves composition.
internal fun DisposableEffectScope.restoreOnDispose(context: Context, saved: Int): DisposableEffectResult =
    onDispose {
        (context as? Activity)?.requestedOrientation = saved
    }

private fun newSessionSettings(state: State<SettingsEntity>): SettingsEntity = state.value
