package com.dradarel.android.ui.nav

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.dradarel.android.R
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
import com.dradarel.utils.ValidationUtils
import com.dorreria.DradaRelSdkViewModel
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun SessionTabTempScreen(
    navController: NavHostController,
    sessionJson: String
) {
    // These view models are scoped to the HomeGraph entry, so screens in that graph share them.
    // getBackStackEntry throws if HomeGraph is not on the back stack.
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

    // remember keeps the camera provider from being requested again on every recomposition.
    val cameraProviderFuture =
        remember {
            ProcessCameraProvider.getInstance(context)
        }
    val orientation = configuration.orientation

    // Both casts throw ClassCastException unless this screen is hosted in an AppCompatActivity.
    val parentContext = context as AppCompatActivity

    // These two are activity-scoped instances, separate from the graph-scoped ones above. They
    // carry the session, player and activity across graphs.
    val playerVM: PlayerViewModel = hiltViewModel(parentContext)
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
        // Coming back to this screen re-runs the effect. The null check keeps it from overwriting
        // a session already held by the graph-scoped view model.
        if (sessionViewModel.currentSession.value == null) {
            val shared = sessionVM.currentSession.value
            if (shared != null) {
                sessionViewModel.loadUser()
                sessionViewModel.setCurrentSession(shared)
                sessionViewModel.updateSession(shared)

                sessionViewModel.setSpeedCapture(shared)
                playerVM.selectedPlayer.value?.let {
                    sessionViewModel.setSelectedPlayer(it)
                    videoRecorderViewModel.setInitials(it)
                }
                playerVM.selectedActivity.value?.let {
                    sessionViewModel.setActivity(it)
                    playerViewModel.setSelectedActivity(it)
                }
            }
        }
    }

    // Navigation and every reset run only inside the ad callback. Until it fires, the session
    // state stays set.
    val onFinish = {
        context.showInterstitialAd {
            composeNavigator.navigateFromSessionTo(
                destination = Main,
                showBnv = true
            )
            dradaRelViewModel.setCurrentMeasurementState(false)
            videoRecorderViewModel.setStartCollectSpeed(false)
            sessionViewModel.setSessionType(SessionType.None)
            sessionViewModel.setCurrentSession(null)
            sessionViewModel.setOpenedSessionFromHistory(false)

            historyViewModel.setSessionTitle("")
            historyViewModel.setSessionRemark("")
            historyViewModel.setSessionTagging(null)
            sessionViewModel.updateSession(null)
        }
    }

    val recording = videoRecorderViewModel.recording.collectAsState()

    // While video is recording, back does not leave the screen. It asks the view model to show the
    // close pop-up instead.
    BackHandler(true, onBack = {
        if (recording.value.not()) {
            onFinish()
        } else {
            sessionViewModel.showSessionClosePopUp(true)
        }
    })


    val onStopLapCapture = {
        finishSessionLapRecording(context)
    }
    val onFreshCapture = {
        startSessionLapRecording(context)
    }
    val onRestartCapture = {
        ValidationUtils.toast(context, context.getString(R.string.measurement_start_error))
    }

    val onAddMeasurement = { measurement: Measurement ->
        sessionViewModel.addMeasurement(
            context = context,
            measurement = measurement,
            pitchChartingEnabled = settingsViewModel.pitchChartingEnabled
        )
    }

    val onOpenExistingSession = { measurement: Measurement, isBatting: Boolean ->
        pitchChartState.value = measurement to isBatting
    }

    // This turns the TCP link off, waits sdkPowerOnInterval, then turns it back on. The scope is
    // cancelled when this screen leaves composition, and a cancel during the delay skips the
    // second call.
    val onDismiss = {
        coroutineScope.launch {
            dradaRelViewModel.setDradaRelTcp(false)
            delay(settingsViewModel.sdkPowerOnInterval)
            dradaRelViewModel.setDradaRelTcp(true)
        }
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
        onNavigate = composeNavigator::navigateToFlow,
        onBack = onFinish,
        onSessionCapture = videoRecorderViewModel::toggleRecordingState,
        onIntakeDevice = dradaRelViewModel::swapConstantOnState,
        onTriggerUpdate = onDismiss,
        onOpenExistingSession = onOpenExistingSession,
        onStopLapCapture = onStopLapCapture,
        onFreshCapture = onFreshCapture,
        onRestartCapture = onRestartCapture,
        onAddMeasurement = onAddMeasurement,
        onLapsLoaded = { laps ->
            sessionViewModel.setSessionLaps(laps)
        },
    )

    val data = SessionCaptureData(
        viewModels = viewModels,
        actions = actions,
        measurement = dradaRelViewModel.recentSpeedFlow.collectAsStateWithLifecycle(initialValue = -1),
        historySessionData = sessionViewModel.currentHistorySession.collectAsState(),
        syncer = syncer,
        context = context
    )


    // Keyed on orientation, so it also runs on first composition. It only stops recording if a
    // recording is in progress.
    LaunchedEffect(orientation) {
        if (videoRecorderViewModel.recording.value) {
            videoRecorderViewModel.stopRecording()
            sessionViewModel.setVideoRecording(false)
            ValidationUtils.toast(context, context.getString(R.string.orientation_changed))
        }
    }

    LaunchedEffect(Unit) {
        // startCollectSpeed stops handleNewSpeed from starting again when the screen is
        // re-entered. onFinish sets it back to false so the next session starts collection.
        if (videoRecorderViewModel.startCollectSpeed.value == false) {
            dradaRelViewModel.handleNewSpeed()
            videoRecorderViewModel.setStartCollectSpeed(true)
        }
        startSpeedCaptureWorkManager(
            context = context,
            sessionViewModel = sessionViewModel,
            videoRecorderViewModel = videoRecorderViewModel,
            dradaRelViewModel = dradaRelViewModel
        )
    }

    LaunchedEffect(Unit) {
        // Null settings are skipped, so earlier values stay in effect until real settings arrive.
        settingsViewModel.userSettings.collectLatest {
            it?.let { userSettings ->
                videoRecorderViewModel.setUserVideoQuality(ValidationUtils.get(userSettings.userVideoSettings.videoQuality))
                videoRecorderViewModel.setUserShowFeet(userSettings.userVideoSettings.shouldBeFeet)
                dradaRelViewModel.setTimeout(userSettings.batSpeedSensitivity)
            }
        }
    }
    LaunchedEffect(Unit) {
        withContext(Dispatchers.IO) {
            sessionViewModel.getMySportsActivities()
        }
    }

    // Selections flow from the activity-scoped player VM into the graph-scoped ones. Null values
    // are never forwarded, so clearing a selection upstream leaves the old one in place
    // downstream.
    LaunchedEffect(Unit) {
        playerVM.selectedPlayer.collect {
            if (it != null) {
                sessionViewModel.setSelectedPlayer(it)
            }
        }
    }

    LaunchedEffect(Unit) {
        // This feeds playerViewModel, and the collector further down forwards it to
        // sessionViewModel.setActivity.
        playerVM.selectedActivity.collect {
            if (it != null) {
                playerViewModel.setSelectedActivity(it)
            }
        }
    }

    // This runs whenever the screen leaves composition, not only through onFinish.
    DisposableEffect(Unit) {
        onDispose {
            sessionViewModel.sessionClosedFromScreen(context)
        }
    }

    LaunchedEffect(Unit) {
        playerViewModel.selectedPlayer.collect {
            if (it != null) {
                sessionViewModel.setSelectedPlayer(it)
            }
        }
    }


    // Player initials for the recorder follow sessionViewModel.selectedPlayer, whichever collector
    // set it.
    LaunchedEffect(Unit) {
        sessionViewModel.selectedPlayer.collectLatest {
            if (it != null) {
                videoRecorderViewModel.setPlayerWithInitials(it)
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
        settingsViewModel.userSettings.collectLatest {
            it?.let {
                historyViewModel.setFrameRate(it.userVideoSettings.videoQuality)
                videoRecorderViewModel.updateOrientation(it.userVideoSettings.videoOrientation)
                videoRecorderViewModel.setUserVideoQuality(ValidationUtils.get(it.userVideoSettings.videoQuality))
            }
        }
    }
    LaunchedEffect(Unit) {
        withContext(Dispatchers.IO) {
            dradaRelViewModel.verifyBluetooth()
        }
    }
    LaunchedEffect(Unit) {
        // Each new history session cancels processing of the previous one. The chart sheet then
        // opens on the last measurement, and last() throws if the session has no measurements.
        sessionViewModel.currentHistorySession.collectLatest { it ->
            if (it != null) {
                sessionViewModel.setLoadingStats(false)
                sessionViewModel.setSessionStats(sessionViewModel.pitchCardHelper.processPitchingStatsForSession(sessionViewModel.sessionType.value, it))
                sessionViewModel.setSpeedPlot(sessionViewModel.pitchCardHelper.processSpeedGraphForSession(sessionViewModel.sessionType.value, it))
                settingsViewModel.pitchGraphWindow?.let { window ->
                    sessionViewModel.setMeasurementsPostUpdate(it.measurements.filter { m -> m.speed.isNotEmpty() }, window)
                }
                settingsViewModel.setPitchChartingHasEverOpened()
                pitchChartState.value = it.measurements.last() to false
            }
        }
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
        cameraProviderFuture = cameraProviderFuture,
        sessionCaptureData = data
    )

    // The sheet shows while pitchChartState is set. Dismissing it clears the state, which removes
    // the sheet.
    pitchChartState.value?.let { (measurement, isBatting) ->
        PitchChartingBottomSheet(
            currentMeasurement = measurement,
            isBatting = isBatting,
            updateCurrentMeasurement = { pitchChartState.value = null },
            sessionViewModel = sessionViewModel,
            settingsViewModel = settingsViewModel,
        )
    }
}
