package com.dradarel.android.ui.nav

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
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
import com.dradarel.home.ui.viewModels.HistoryViewModel
import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.home.ui.viewModels.VideoRecorderViewModel
import com.dradarel.navigation.routes.HomeGraph
import com.dradarel.ui.LocalNavigator
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dradarel.workers.Syncer
import com.dorreria.DradaRelSdkViewModel
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// This file shows part 5 of 11 of the SessionScreens.kt top-level functions. This part holds
// SpeedCaptureScreen, which wires the view models, collects state and starts the capture effects.
// Members used here but declared in other parts:
// fun KeepScreenOn()
// fun RequestCameraAndMicPermissions()
// fun CollectSpeedsForCapture(dradaRelViewModel: DradaRelSdkViewModel, sessionViewModel: SessionViewModel, videoRecorderViewModel: VideoRecorderViewModel, settingsViewModel: SettingsViewModel, playerViewModel: PlayerViewModel)
// fun startSpeedCaptureWorkManager(context: Context, sessionViewModel: SessionViewModel, videoRecorderViewModel: VideoRecorderViewModel, dradaRelViewModel: DradaRelSdkViewModel)

@Composable
fun SpeedCaptureScreen(
    navController: NavHostController,
) {
    KeepScreenOn()

    // The view models are scoped to the HomeGraph back-stack entry, so other screens in that graph
    // share them and they outlive this screen. getBackStackEntry throws if HomeGraph is not on the
    // back stack.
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

    val future = remember { ProcessCameraProvider.getInstance(context) }

    // This throws ClassCastException if the composition's context is not an AppCompatActivity
    // itself, for example a wrapped context.
    val activity = context as AppCompatActivity

    // Player view model shared with the whole activity
    val player: PlayerViewModel =
        hiltViewModel(activity)

    val syncer: Syncer = remember {
        EntryPointAccessors
            .fromActivity(context as Activity, SyncerEntryPoint::class.java)
            .syncer()
    }
    val scope = rememberCoroutineScope()
    val mShowChart = remember { mutableStateOf<Pair<Measurement, Boolean>?>(null) }

    // Rebuilt only when one of the keyed objects changes, so SessionCaptureData receives a stable
    // lambda.
    val latestFirePerson = remember(context, dradaRelViewModel, navigator, playerViewModel, sessionViewModel, historyViewModel, videoRec) {
        {
            videoRec.makeBundle(
                context,
                dradaRelViewModel,
                navigator,
                playerViewModel,
                sessionViewModel,
                historyViewModel
            )
            // Discards makeBundle's result so the lambda's type is () -> Unit.
            Unit
        }
    }

    val recording by videoRec.recording.collectAsState()

    // While enabled, the default back-stack pop does not happen. Recording is stopped first, then
    // latestFirePerson runs in its place.
    BackHandler(enabled = true) {

        // Reads the flow directly. `recording` below is the collected Compose state, which can lag
        // the flow.
        if (videoRec.recording.value) videoRec.setCapturingSpeed()
        if (recording) {
            // This branch handles an active capture with no impact saved yet. It clears capturing
            // before stopping, then saves the impact. With an impact already saved, the else
            // branch stops without clearing capturing. When not capturing, nothing is stopped.
            if (videoRec.capturing && videoRec.lastImpactNsSaved == null) {
                videoRec.capturing = false
                videoRec.stopRecording()
                videoRec.setLastImpactNsSaved()
                sessionViewModel.setVideoRecording(false)
            } else {
                if (videoRec.capturing) {
                    videoRec.stopRecording()
                    sessionViewModel.setVideoRecording(false)
                    videoRec.setLastImpactNsSaved()

                }
            }
        } else {
            // When not recording, the stop and the session flag reset still run.
            videoRec.setCapturingSpeed()
            videoRec.stopRecording()
            sessionViewModel.setVideoRecording(false)
        }
        latestFirePerson.invoke()

    }

    // Changing requestedOrientation changes LocalConfiguration's orientation. That restarts the
    // orientation effect, which stops any recording.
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
    val onMeasurementClick: (Measurement) -> Unit = remember(settingsViewModel, context, sessionViewModel) {
        { measurement: Measurement ->
            sessionViewModel.openMeasurement(context, measurement, settingsViewModel)
        }
    }
    val showPitchChart: (Measurement, Boolean) -> Unit = remember {
        { measurement: Measurement, success: Boolean ->
            mShowChart.value = measurement to success
        }
    }
    val applySettingsToRadar: () -> Unit = remember(scope, settingsViewModel, dradaRelViewModel) {
        {
            // This uses the composition scope, so the call is cancelled if the screen leaves
            // composition first.
            scope.launch { dradaRelViewModel.applyUserSettings(settingsViewModel.userSettings.value) }
        }
    }

    // Consumers see -1 until the flow first emits.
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
            navigator::navigateToFlow,
            latestFirePerson,
            // Session control
            videoRec::toggleRecordingState,
            dradaRelViewModel::swapConstantOnState,
            applySettingsToRadar,
            showPitchChart,
            lockLandscape,
            lockPortrait,
            unlockOrientation,
            onMeasurementClick,
            { measurements: List<Measurement> ->
                historyViewModel.deleteMeasurements(measurements, sessionViewModel)
            }
        ),
        speedState,
        currentSession,
        syncer,
        context
    )

    /* ─────── stop video when the orientation changes ────────────*/
    LaunchedEffect(orientation) {
        // Keyed on orientation, this also runs on first composition. A recording still running
        // when the screen enters is stopped.
        if (videoRec.recording.value) {
            videoRec.stopRecording(); sessionViewModel.setVideoRecording(false)
        }
    }

    // ── VELOCITY WARM-UP ───────────────────────────────────────────
    LaunchedEffect(Unit) {
        // startCollectSpeed lives in the graph-scoped view model, so the warm-up runs once per
        // view-model lifetime. The work-manager start below runs on every entry.
        if (!videoRec.startCollectSpeed.value) {
            dradaRelViewModel.handleNewSpeed()
            videoRec.setStartCollectSpeed(true)
        }
        startSpeedCaptureWorkManager(context, sessionViewModel, videoRec, dradaRelViewModel)
    }

    // collectLatest drops an unfinished apply when newer settings arrive.
    LaunchedEffect(Unit) {
        settingsViewModel.userSettings.collectLatest { settings ->
            videoRec.applyUserSettings(settings)
            dradaRelViewModel.applyUserSettings(settings)
        }
    }

    LaunchedEffect(Unit) {
        withContext(Dispatchers.IO) { sessionViewModel.loadCurrentHistorySession() }
    }

    // The activity-scoped selection is pushed into the session. The collector on playerViewModel
    // below does the same, and the last emission wins.
    LaunchedEffect(Unit) {
        player.selectedPlayer
            .collect {
                sessionViewModel.setSelectedPlayer(it)
            }
    }

    // Mirrors the activity-scoped activity selection into the graph-scoped playerViewModel. Its
    // collector below then forwards it to the session.
    LaunchedEffect(Unit) {
        player.selectedActivity
            .collect {
                playerViewModel.setSelectedActivity(it)
            }
    }

    DisposableEffect(Unit) {
        onDispose {
            // Runs once, when the capture screen leaves composition.
            sessionViewModel.onCaptureScreenDisposed(context)
        }
    }

    LaunchedEffect(Unit) {
        playerViewModel.selectedPlayer
            .collect {
                sessionViewModel.setSelectedPlayer(it)
            }
    }

    LaunchedEffect(Unit) {
        sessionViewModel.selectedPlayer.collectLatest { videoRec.applyPlayer(it) }
    }

    LaunchedEffect(Unit) {
        playerViewModel.selectedActivity
            .collect {
                // Pairs the activity with whatever player is selected at emission time.
                sessionViewModel.setSelectedActivity(it, playerViewModel.selectedPlayer.value)
            }
    }

    LaunchedEffect(Unit) {
        settingsViewModel.userSettings.collectLatest { settings ->
            if (settings?.autoVideo != videoRec.autoVideoState) {
                videoRec.autoVideo()
            }
            historyViewModel.setUserSettings(settings)
            sessionViewModel.setUserSettings(settings)
        }
    }

    LaunchedEffect(Unit) {
        withContext(Dispatchers.IO) { dradaRelViewModel.syncIfNeeded() }
    }

    LaunchedEffect(Unit) {
        // Each new session closes any open pitch chart. The refresh is launched in the effect's
        // scope, so a newer session does not cancel an earlier refresh.
        sessionViewModel.currentHistorySession.collectLatest { historySession ->
            mShowChart.value = null
            launch {
                sessionViewModel.refreshSessionStats(historySession, settingsViewModel.userSettings.value)
            }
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

    // The sheet stays shown until its dismiss callback or a session change sets the state back to
    // null.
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
