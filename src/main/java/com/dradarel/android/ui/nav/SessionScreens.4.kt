package com.dradarel.android.ui.nav

import android.app.Activity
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
import com.dradarel.home.ui.composables.SessionTabScreenComposable
import com.dradarel.home.ui.viewModels.HistoryViewModel
import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.home.ui.viewModels.VideoRecorderViewModel
import com.dradarel.navigation.routes.HomeGraph
import com.dradarel.ui.localNavigator
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dorreria.DradaRelSdkViewModel
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun SpeedListScreen(navController: NavHostController) {

    KeepScreenOn()
    
    // ViewModels scoped to the home graph back stack entry
    val stackEntry = navController.getBackStackEntry(HomeGraph)
    
    val sessionViewModel: SessionViewModel = hiltViewModel(stackEntry)
    val historyViewModel: HistoryViewModel = hiltViewModel(stackEntry)
    val settingsViewModel: SettingsViewModel = hiltViewModel(stackEntry)
    val videoRecorderViewModel: VideoRecorderViewModel = hiltViewModel(stackEntry)
    val viewModel: DradaRelSdkViewModel = hiltViewModel(stackEntry)
    val playerViewModel: PlayerViewModel = hiltViewModel(stackEntry)
    
    // Other local stuff
    val navigator = localNavigator.current
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val configuration = LocalConfiguration.current
    val orientation = configuration.orientation
    // The provider future is remembered so that getInstance is not called again on every
    // recomposition.
    val providerFuture = remember { ProcessCameraProvider.getInstance(context) }
    // This instance is scoped to the activity and is separate from the graph-scoped
    // playerViewModel above. The cast fails unless the screen is hosted in an AppCompatActivity.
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

    // Order matters: the period is finished before the session ends, and navigation runs last,
    // after all state is reset. Clearing startCollectSpeed lets the next visit restart speed
    // collection.
    val onExit = remember(context, viewModel, navigator, playerViewModel, sessionViewModel, historyViewModel, videoRecorderViewModel) {
        {
            sessionViewModel.onSessionPeriodFinnished()
            sessionViewModel.endCurrentSession()
            context.endCurrentSession(viewModel)
            historyViewModel.resetSession()
            videoRecorderViewModel.setStartCollectSpeed(false)
            playerViewModel.selectPlayer(null)
            playerViewModel.selectActivity(null)
            navigator.navigateToFlow(HomeGraphChoices.NonSessionMainMenu.route)
        }
    }

    val isRecording by videoRecorderViewModel.recording.collectAsState()
    // Back is always intercepted. An active recording is stopped before onExit tears the session
    // down.
    BackHandler(enabled = true) {
        // Stop an active recording before leaving the session
        if (isRecording) {
            videoRecorderViewModel.stopRecording()
            sessionViewModel.setVideoRecording(false)
        }
        onExit()
    }

    // Remember lambda functions to prevent unnecessary recompositions
    val onOpenAppSettings = remember(context) { { context.openAppSettings(); Unit } }
    val onPermissionRequest =
        remember(context) { { context.showRational(RequestType.REQUEST_TYPE_CAMERA); Unit } }
    val onPermissionDenied =
        remember(context) { { context.showRational(RequestType.REQUEST_TYPE_MIC); Unit } }
    val onMeasurementSaved = remember(settingsViewModel, context, sessionViewModel) {
        { measurement: Measurement ->
            context.handleMeasurementSaved(
                userSettings = settingsViewModel.userSettings.value,
                sessionViewModel = sessionViewModel,
                measurement = measurement
            )
        }
    }
    
    // Opens the pitch chart sheet for a measurement
    val onPitchChartChanged = remember {
        { measurement: Measurement, isBeforeCapture: Boolean ->
            showPitchDialog.value = Pair(measurement, isBeforeCapture)
        }
    }

    // Stops the capture
    val onStopCapture = remember(scope, settingsViewModel, viewModel) {
        {
            // The job runs in the composition scope and is cancelled if the screen leaves
            // composition first.
            scope.launch {
                viewModel.stopTestingSequence(settingsViewModel.userSettings.value)
            }
            // This makes the lambda return Unit instead of the launched Job.
            Unit
        }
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
            dradaRelSdkViewModel = viewModel,
            historyViewModel = historyViewModel
        ),
        actions = com.dradarel.home.ui.composables.SessionCaptureDataActions(
            onNavigateToFlow = remember(navigator) { navigator::navigateToFlow },
            onExit = onExit,
            onToggleRecording = remember(videoRecorderViewModel) { videoRecorderViewModel::toggleRecordingState },
            onOnSwapConstantOnState = remember(viewModel) { viewModel::swapConstantOnState },
            onStopCapture = onStopCapture,
            onPitchChartChanged = onPitchChartChanged,
            onOpenAppSettings = onOpenAppSettings,
            onPermissionRequest = onPermissionRequest,
            onPermissionDenied = onPermissionDenied,
            onMeasurementSaved = onMeasurementSaved,
            onSettingsChanged = remember(historyViewModel, sessionViewModel) {
                { measurements: List<com.dradarel.data.network.Measurement> ->
                    com.dradarel.home.ui.composables.handleSettingsChanged(
                        historyViewModel = historyViewModel,
                        measurements = measurements,
                        sessionViewModel = sessionViewModel
                    )
                }
            }
        ),
        recentSpeed = recentSpeed,
        currentSession = currentSession,
        syncer = syncer,
        context = context
    )

    // Stop recording if orientation changes
    LaunchedEffect(orientation) {
        // This effect also runs on first composition, when nothing is normally recording. It reads
        // the flow's current value rather than the composed isRecording snapshot.
        if (videoRecorderViewModel.recording.value) {
             videoRecorderViewModel.stopRecording()
             sessionViewModel.setVideoRecording(false)
        }
    }
    // Initialize worker for speed capture when this screen opens
    LaunchedEffect(Unit) {
        // The flag lives in a graph-scoped view model, so handleNewSpeed runs only once until
        // onExit clears it. The worker is started on every entry regardless.
        if (videoRecorderViewModel.startCollectSpeed.value == false) {
            // Start collecting speed data from the SDK
            viewModel.handleNewSpeed()
            videoRecorderViewModel.setStartCollectSpeed(true)
        }
        // Start the speed capture worker for background processing
        startSpeedCaptureWorkManager(context, sessionViewModel, videoRecorderViewModel, viewModel)
    }
    LaunchedEffect(Unit) {
        // collectLatest cancels the pending delay whenever settings emit again, so the idle timer
        // restarts. The setting is in seconds, so 30 becomes 30000 ms. The check fires once per
        // emission and does not repeat.
        settingsViewModel.userSettings.collectLatest { userSettings ->
            if (userSettings.alertWhenIdle && userSettings.beepAfterTimeIdle > 0) {
                delay(userSettings.beepAfterTimeIdle * 1000L)
                // The latest recording state is read after the wait, so an average is never reset
                // mid-recording.
                if (videoRecorderViewModel.recording.value == false) {
                    viewModel.resetAverage()
                }
            }
        }
    }

    // Prepare the current session off the main thread
    LaunchedEffect(Unit) {
        // Session setup runs on IO so that it does not block the main thread during composition.
        withContext(Dispatchers.IO) {
            sessionViewModel.initializeSession()
        }
    }
    
    // Initialize Player for Session
    LaunchedEffect(Unit) {
        // The activity-scoped selection also feeds the session's player, alongside the
        // graph-scoped collector further down.
        activityPlayerViewModel.selectedPlayer.collect { player ->
            sessionViewModel.updatePlayer(player)
        }
    }
    
    // Initialize Activity for Session
    LaunchedEffect(Unit) {
        // The activity-scoped activity choice seeds the graph-scoped player view model. A null
        // activity passes a null name.
        activityPlayerViewModel.selectedActivity.collect { activity ->
            playerViewModel.initializeActivity(activity?.activityName)
        }
    }

    // Register the new DradaRel device callback while this screen is shown
    DisposableEffect(Unit) {
        // The callback is stored on a shared provider and captures this screen's context.
        DradaRelServiceProvider.onNewDradaRelConnected = {
            // Show the toast on the main thread
            CoroutineScope(Dispatchers.Main).launch {
                EaseRecoveryManager.setRecoveryInProgress(true)
                SessionComposable.displayToastOnNewDradaRel(context)
            }
        }
        
        onDispose {
            // Clearing it on dispose stops later connections from reaching a screen that is gone.
            DradaRelServiceProvider.onNewDradaRelConnected = null
        }
    }

    // Keep the session's player in sync with the selected player
    LaunchedEffect(Unit) {
        playerViewModel.selectedPlayer.collect { player ->
            sessionViewModel.updatePlayer(player)
        }
    }

    // Initialize Video Recorder Selected Player
    LaunchedEffect(Unit) {
        // Only the latest player matters, so an unfinished update is dropped when a new one
        // arrives.
        sessionViewModel.selectedPlayer.collectLatest { player ->
            videoRecorderViewModel.setSelectedPlayer(player)
        }
    }
    
    // Keep the session's activity in sync with the selected activity
    LaunchedEffect(Unit) {
        playerViewModel.selectedActivity.collect { activity ->
            sessionViewModel.updateActivity(activity, playerViewModel.selectedPlayer.value)
        }
    }

    
    // Apply the free device mode setting
    LaunchedEffect(Unit) {
        // The same flag is pushed to all three view models on every settings emission, so they
        // never disagree.
        settingsViewModel.userSettings.collectLatest { userSettings ->
            val isInFreeDeviceMode = userSettings.isFreeDeviceMode
            historyViewModel.setNoSessionMode(isInFreeDeviceMode)
            videoRecorderViewModel.setFreeDeviceMode(isInFreeDeviceMode)
            sessionViewModel.setFreeDeviceMode(isInFreeDeviceMode)
        }
    }

    // Start listening to device updates off the main thread
    LaunchedEffect(Unit) {
        withContext(Dispatchers.IO) {
             viewModel.startListeningToDeviceStringUpdates()
        }
    }

    // Handle session period activation and segments
    LaunchedEffect(Unit) {
        // collectLatest cancels any unfinished onPeriodActivated work when a new session value
        // arrives, because that work is launched in this collector's scope.
        sessionViewModel.currentHistorySession.collectLatest { session ->
            onPeriodActivated(
                session = session,
                userSettings = settingsViewModel.userSettings.value,
                scope = this,
                sessionViewModel = sessionViewModel,
                showPitchDialog = showPitchDialog
            )
        }
    }

    // Request permissions at the top level
    RequestCameraAndMicPermissions()
    
    // Collect speeds for capture
    CollectSpeedsForCapture(
        viewModel = viewModel,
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
        providerFuture = providerFuture,
        callbacks = callbacks
    )
    
    // Show pitch dialog if triggered
    showPitchDialog.value?.let { (measurement, isBeforeCapture) ->
        val closeDialog = remember { { showPitchDialog.value = null; Unit } }
        // The sheet stays shown while showPitchDialog is non-null. onClose clears it to dismiss.
        PitchChartingBottomSheet(
            measurement = measurement,
            isBeforeCapture = isBeforeCapture,
            onClose = closeDialog,
            sessionViewModel = sessionViewModel,
            settingsViewModel = settingsViewModel
        )
    }
}
