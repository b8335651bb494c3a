/*
 * Shows a CameraX preview, records video through videoRecorderViewModel and the VideoCaptureX
 * helper, and mirrors dradaRelViewModel state in its overlays and buttons. setup() wires the click
 * listeners and starts flow collectors that run only while the view lifecycle is at least STARTED.
 * Camera binding happens in startCamera, which onResume and swapCamera call only when user
 * settings are loaded. The cameraStarted flag in the view model gates that call, and every stop
 * path clears it so the next resume rebinds. Preview and lens live in the fragment; the recorder,
 * active recording and recording flag live in videoRecorderViewModel.
 */
package com.dradarel.home.ui

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.activity.addCallback
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.LifecycleCameraController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dradarel.data.SettingsEntity
import com.dradarel.home.R
import com.dradarel.home.databinding.FragmentRecordVideoBinding
import com.dradarel.home.ui.composables.PermissionsDeniedComposable
import com.dradarel.home.ui.viewModels.VideoCaptureX
import com.dradarel.home.ui.viewModels.VideoRecorderViewModel
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.userprofile.ui.ActivityBottomSheetFragment
import com.dradarel.userprofile.ui.ConnectRadarBottomSheetFragment
import com.dradarel.utils.DrawableUtils
import com.dradarel.utils.ValidationUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VideoRecorderFragment : BaseMeasurementCaptureFragment<FragmentRecordVideoBinding>() {
    /**
     * Held so tearDownCamera can detach the viewfinder surface from the preview that startCamera
     * bound.
     */
    private var preview: Preview? = null
    private var cameraController: LifecycleCameraController? = null
    /**
     * Starts on the back camera and is flipped by swapCamera; both startCamera and
     * videoCaptureToggle read it, so preview and recording use the same lens.
     */
    private var lensFacing: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    /**
     * Lazy so requireContext runs on first use, once the fragment is attached, rather than at
     * construction.
     */
    private val mainThreadExecutor by lazy {
        ContextCompat.getMainExecutor(requireContext())
    }

    /**
     * Rebinds the camera only when settings are already loaded and cameraStarted is false; onPause
     * clears that flag, so each return to this screen binds the camera again.
     */
    override fun onResume() {
        hideActionBar()
        sessionViewModel.checkVideoRecording()
        val settings = settingsViewModel.userSettings.value
        if (settings != null && !videoRecorderViewModel.cameraStarted.value) {
            this.startCamera(settings)
        }
        sessionViewModel.getUserAndMeasurement()
        super.onResume()
    }

    /**
     * Returns the directory and also stores it in the view model as the photos directory before
     * setupFiles receives it.
     */
    private fun getOutputDirectory(activity: Activity) =
        DrawableUtils.getOutputDirectory(activity).also {
            videoRecorderViewModel.setPhotosDir(it)
        }

    /**
     * Runs checkPermissions before wiring the rest, so the view model holds the permission results
     * when the permissions overlay is composed.
     */
    override fun setup() {
        binding.recordingOverlay.root.visibility = View.GONE
        setObservers()
        hideActionBar()
        checkPermissions()
        val settings = settingsViewModel.userSettings.value

        activity?.let {
            videoRecorderViewModel.setupFiles(getOutputDirectory(it))
        }

        // The SDK is not started on an emulator; the record button also treats an emulator as
        // connected.
        if (!isEmulator()) {
            dradaRelViewModel.startDradaRelSdk()
        }

        // Recording only toggles when dradaRelViewModel reports a connection or on an emulator;
        // the haptic and session flag below then follow the resulting state. Example: disconnected
        // and idle leaves recording false, so VIRTUAL_KEY fires and setVideoRecording(false) is
        // sent.
        binding.cameraCaptureButton.setOnClickListener {
            if (dradaRelViewModel.connectionState.value || isEmulator()) {
                videoRecorderViewModel.toggleRecordingState()
                videoCaptureToggle()
            }
            // Read after the toggle, so a press that starts recording gives VIRTUAL_KEY_RELEASE
            // and marks the session as recording.
            if (videoRecorderViewModel.recording.value) {
                it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY_RELEASE)
                sessionViewModel.setVideoRecording(true)
            } else {
                it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                sessionViewModel.setVideoRecording(false)
            }
        }
        binding.cameraSwapButton.setOnClickListener {
            swapCamera()
        }

        binding.endSessionButton.setOnClickListener {
            endSessionPressed()
        }

        // Without a connection the connect sheet opens and nothing else changes; otherwise the
        // constant-on state is flipped in dradaRelViewModel.
        binding.cameraPauseButton.setOnClickListener {
            if (!dradaRelViewModel.connectionState.value) {
                ConnectRadarBottomSheetFragment().show(parentFragmentManager, "Connect Radar")
                return@setOnClickListener
            }
            dradaRelViewModel.swapConstantOnState()
        }

        binding.sportName.setOnClickListener {
            ActivityBottomSheetFragment().show(parentFragmentManager, "activitysheet")
        }

        binding.userNameButtonOverlay.setOnClickListener {
            openPlayerBottomSheet()
        }

        binding.settingsButton.setOnClickListener {
            openSettingsBottomSheet()
        }

        // The Chronometer rewrites its own text before each tick callback, so the length test sees
        // fresh text, not the wrapped string from the last tick. Example: 65 s gives "01:05" (5
        // chars, time_less_than_hour); 3725 s gives "1:02:05" (7 chars, time_more_than_hour).
        binding.recordingOverlay.chronoTimer.setOnChronometerTickListener { chronometer ->
            val time = chronometer.getText()
            if (chronometer.length() == 5) {
                chronometer.setText(
                    getString(
                        R.string.time_less_than_hour,
                        time
                    )
                )
            }
            if (chronometer.length() == 7) {
                chronometer.setText(
                    getString(
                        R.string.time_more_than_hour,
                        time
                    )
                )
            }
        }

        binding.prLogo.setOnClickListener {
            //unclickable onclick
        }

        binding.prLogo.setOnLongClickListener {
            //unclickable, eats click events
            true
        }

        setPermissionCompose()
        observeDradaRelSdkViewModel(binding)

        // Tied to viewLifecycleOwner so the callback is removed with the view; back ends the
        // session and, if still recording, flips the recording state off.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            endSessionPressed()
            if (videoRecorderViewModel.recording.value) {
                videoRecorderViewModel.toggleRecordingState()
            }
        }

        // Visibility is computed once from the settings value present at setup time.
        binding.pitchChart.visibility = sessionViewModel.pitchChartVisibility(settingsViewModel.userSettings.value)
        // Opens pitch charting only when the session's last measurement has no chart yet and its
        // activity supports one; an empty measurement list does nothing. The measurement id is
        // stored in settings before the sheet opens.
        binding.pitchChart.setOnClickListener { _ ->
            val currentSession = sessionViewModel.currentHistorySession.value
            if (
                currentSession != null &&
                currentSession.measurement.isNotEmpty() &&
                currentSession.measurement.last().pitchChart == null
            ) {
                val latestMeasurement = currentSession.measurement.last()
                if (ValidationUtils.checkIfCurrentActivityHasPitchChart(latestMeasurement.activityId)) {
                    settingsViewModel.setLatestMeasurement(latestMeasurement.measurementId)
                    openPitchChartingBottomSheet(latestMeasurement, ValidationUtils.getLastPlateView(currentSession.measurement))
                }
            }
        }
    }

    /**
     * Detaches the surface at once, but unbindAll waits until the camera provider future completes
     * on the main executor.
     */
    private fun tearDownCamera() {
        context?.let {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(it)

            preview?.setSurfaceProvider(null)
            preview = null
            cameraProviderFuture.addListener({
                val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
                cameraProvider.unbindAll()
            }, ContextCompat.getMainExecutor(it))

            videoRecorderViewModel.setImageCapture(null)
            // Closes any active recording before the controller is released.
            videoRecorderViewModel.getVideoRecording().value?.close()

            cameraController?.unbind()

            cameraController = null
        }
    }

    /**
     * Camera resources are released before the base class tears down.
     */
    override fun tearDown() {
        tearDownCamera()
        super.tearDown()
    }

    /**
     * The front camera's viewfinder is mirrored with scaleX -1 and the back camera restored to 1;
     * cameraStarted is cleared either way so startCamera rebinds with the new lens.
     */
    fun swapCamera() {
        if (lensFacing == CameraSelector.DEFAULT_BACK_CAMERA) {
            lensFacing = CameraSelector.DEFAULT_FRONT_CAMERA
            binding.viewFinder.scaleX = -1f
            videoRecorderViewModel.setCameraStarted(false)
        } else {
            lensFacing = CameraSelector.DEFAULT_BACK_CAMERA
            binding.viewFinder.scaleX = 1f
            videoRecorderViewModel.setCameraStarted(false)
        }
        val settings = settingsViewModel.userSettings.value
        if (settings != null) {
            this.startCamera(settings)
        }
    }

    /**
     * True only when every permission in REQUIRED_PERMISSIONS is granted.
     */
    private fun allPermissionsGranted(activity: Activity) =
        VideoRecorderViewModel.REQUIRED_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(
                activity.baseContext,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * True only when every permission is denied. With a mix, neither check above passes and the
     * overlay keeps its visibility; with an empty list both pass and it ends VISIBLE.
     */
    private fun allPermissionsDenined(activity: Activity) =
        VideoRecorderViewModel.REQUIRED_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(
                activity.baseContext,
                it
            ) == PackageManager.PERMISSION_DENIED
        }

    private fun startCameraOrRequestPermissions(activity: FragmentActivity) {
        if (allPermissionsGranted(activity)) {
            binding.permissionsOverlay.permissionsDenied.visibility = View.GONE
        }
        if (allPermissionsDenined(activity)) {
            binding.permissionsOverlay.permissionsDenied.visibility = View.VISIBLE
        }
    }

    /**
     * Restores the record icon, resets the timer and clears cameraStarted; all of it is skipped
     * when the fragment has no context.
     */
    internal fun stopRecording(button: ImageButton) {
        context?.let {
            button.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_record_btn,
                    it.theme
                )
            )
            stopAndRestTimer()
            videoRecorderViewModel.setCameraStarted(false)
        }
    }

    /**
     * The icon changes only with a context, but constant-on, timer reset and sync cancelling run
     * regardless.
     */
    fun startRecording(imageButton: ImageButton) {
        context?.let {
            imageButton.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_stop_record_btn,
                    it.theme
                )
            )
        }
        dradaRelViewModel.setConstantOnState(true)
        stopAndRestTimer()
        // Set before start so the overlay shows zero before the first tick rewrites the text.
        binding.recordingOverlay.chronoTimer.setText("00:00:00")
        binding.recordingOverlay.chronoTimer.start()
        syncer.cancelSyncs()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so the camera executor outlives the rest of the fragment
        // teardown.
        videoRecorderViewModel.clearCameraExecutor()
    }

    //region Helpers for BaseFragment()

    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentRecordVideoBinding {
        // attachToParent is false because the fragment framework attaches the returned view
        // itself.
        return FragmentRecordVideoBinding.inflate(inflater, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Needed so onCreateOptionsMenu is called, where the menu is cleared.
        setHasOptionsMenu(true)
        hideActionBar()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Every pause ends recording: flags go false, the timer resets and the active recording is
     * stopped before super.onPause.
     */
    override fun onPause() {
        saveScreenPreference(2)
        sessionViewModel.setVideoRecording(false)
        videoRecorderViewModel.setRecordingState(false)
        stopAndRestTimer()
        stopVideoRecording()
        super.onPause()
    }

    /**
     * Stops, drops the reference and clears cameraStarted, so onResume binds the camera afresh.
     */
    private fun stopVideoRecording() {
        videoRecorderViewModel.getVideoRecording().value?.stop()
        videoRecorderViewModel.setVideoRecording(null)
        videoRecorderViewModel.setCameraStarted(false)
    }

    @Suppress("DEPRECATION")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Leaves the menu empty, and the action bar and bottom nav are hidden again whenever the
        // menu is built.
        menu?.clear()
        hideActionBar()
        hideBottomNav()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun navToHomeTab() {
        navi.navigateToFlow(HomeNavigationFlow.HomeTab)
    }

    /**
     * Setting base to now makes elapsed time zero; stop then halts the ticks.
     */
    override fun stopAndRestTimer() {
        binding.recordingOverlay.chronoTimer.base = SystemClock.elapsedRealtime()
        binding.recordingOverlay.chronoTimer.stop()
    }

    //endregion
    internal fun hideButtons(hide: Boolean) {
        // hide=true hides the controls and shows the recording overlay; false does the reverse.
        binding.cameraPauseButton.visibility = if (hide) View.INVISIBLE else View.VISIBLE
        binding.cameraSwapButton.visibility = if (hide) View.INVISIBLE else View.VISIBLE
        binding.endSessionButton.visibility = if (hide) View.INVISIBLE else View.VISIBLE
        binding.recordingOverlay.root.visibility = if (hide) View.VISIBLE else View.INVISIBLE
        binding.endSessionText.visibility = if (hide) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Passes both raw checkSelfPermission results to the view model, then recomposes the overlay
     * so it reflects them.
     */
    private fun checkPermissions() {
        context?.let {
            videoRecorderViewModel.checkAudioVideoPermissions(
                ContextCompat.checkSelfPermission(it, Manifest.permission.RECORD_AUDIO),
                ContextCompat.checkSelfPermission(it, Manifest.permission.CAMERA)
            )
        }
        setPermissionCompose()
    }

    private fun setPermissionCompose() {
        // Disposes the composition when the view tree lifecycle is destroyed, matching the
        // binding's lifetime.
        binding.permissionsOverlay.permissionsDenied.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.permissionsOverlay.permissionsDenied.setContent {
            context?.let {
                PermissionsDeniedComposable(it, videoRecorderViewModel).PermissionsList()
            }
        }
    }

    /**
     * notConnected is nullable in the binding, so it is hidden only when the layout has it. The
     * four collectors stop when the view drops below STARTED and restart on return.
     */
    private fun observeDradaRelSdkViewModel(binding: FragmentRecordVideoBinding) {
        val batteryIcon = binding.batteryStatus
        val status = binding.notConnected
        if (status != null) {
            status.visibility = View.GONE
        }

        //Change binding directly from viewmodel information
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { collectBatteryIcon(batteryIcon, status) }
                launch { collectConstantOn(binding) }
                launch { collectIdleMode() }
                launch { collectRecentSpeed(binding) }
            }
        }
    }

    /**
     * Swaps the icon and pauses or resumes the active recording; with no recording only the icon
     * changes.
     */
    internal fun pauseButton(paused: Boolean) {
        if (paused) {
            binding.cameraPauseButton.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_resume_btn,
                    null
                )
            )
            videoRecorderViewModel.getVideoRecording().value?.pause()
        } else {
            binding.cameraPauseButton.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_pause_record_btn,
                    null
                )
            )
            videoRecorderViewModel.getVideoRecording().value?.resume()
        }
    }

    /**
     * paused shows red text and the red end icon, otherwise white; the background tint is
     * transparent in both cases.
     */
    internal fun endButton(paused: Boolean) {
        if (paused) {
            binding.endSessionText.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.lipstick_red,
                    null
                )
            )
            binding.endSessionButton.background.setTint(resources.getColor(R.color.transparent))
            binding.endSessionButton.foreground = ResourcesCompat.getDrawable(
                resources, R.drawable.ic_end_button_red, null
            )
        } else {
            binding.endSessionText.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.white,
                    null
                )
            )
            binding.endSessionButton.background.setTint(resources.getColor(R.color.transparent))
            binding.endSessionButton.foreground = ResourcesCompat.getDrawable(
                resources, R.drawable.ic_end_button_white, null
            )
        }
    }

    /**
     * Collectors get the fragment itself and run only while the view is at least STARTED.
     */
    private fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { collectRecordingHides(this@VideoRecorderFragment) }
                launch { collectUserSettings(this@VideoRecorderFragment) }
                launch { videoRecorderViewModel.recording.collect(ConstantOnOverlayCollector(this@VideoRecorderFragment)) }
                launch { sessionViewModel.currentHistorySession.collect(RecordingCountCollector(this@VideoRecorderFragment)) }
            }
        }
    }

    /**
     * The paused overlay is hidden only when recording with dradaRelOn. Example: dradaRelOn true
     * and recording false shows not_recording; dradaRelOn false shows the paused message whether
     * or not recording.
     */
    internal fun videoRecordingOverlay(dradaRelOn: Boolean, recording: Boolean) {
        if (recording && dradaRelOn) {
            binding.sessionPausedOverlay.container.visibility = View.INVISIBLE
        } else {
            binding.sessionPausedOverlay.container.visibility = View.VISIBLE
            if (!recording && dradaRelOn) {
                binding.sessionPausedOverlay.pausedSession.text =
                    getString(R.string.not_recording)
            } else {
                binding.sessionPausedOverlay.pausedSession.text =
                    getString(R.string.your_session_is_currently_paused)
            }
        }
    }

    private fun startCamera(userSettings: SettingsEntity) {
        this.context?.let {
            // setupCamera builds the preview and recorder for the lens and frame rate; they are
            // bound once the camera provider is ready. Both helpers share state only through
            // videoRecorderViewModel.
            val cameraProviderFuture = ProcessCameraProvider.getInstance(it)
            cameraProviderFuture.addListener({
                val cameraProvider = cameraProviderFuture.get()
                // A null result from setupCamera leaves the current binding untouched.
                VideoCaptureX(videoRecorderViewModel).setupCamera(cameraProvider, userSettings, this.lensFacing)?.let { data ->
                    cameraProvider.unbindAll()
                    preview = data.preview
                    data.preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
                    // Bound to the view lifecycle, so CameraX closes the camera when the view
                    // stops.
                    cameraProvider.bindToLifecycle(this.viewLifecycleOwner, this.lensFacing, data.preview, data.videoRecorder)
                    // The recorder is stored in the view model, where videoCaptureToggle's helper
                    // can reach it.
                    data.videoRecorder?.output?.let { recorder -> videoRecorderViewModel.setVideoRecorder(recorder) }
                }
            }, ContextCompat.getMainExecutor(it))
        }

    }

    /**
     * Needs both context and activity; rotation comes from the default display, and frame rate
     * falls back to 30 when settings are not loaded.
     */
    private fun videoCaptureToggle() {
        this.context?.let {
            this.activity?.let { activity ->
                VideoCaptureX(videoRecorderViewModel).videoCaptureCompose(
                    context = it,
                    mainThreadExecutor = mainThreadExecutor,
                    lensFacing = this.lensFacing,
                    rotation = activity.windowManager.defaultDisplay.rotation,
                    syncer = syncer,
                    frameRate = settingsViewModel.userSettings.value?.frameRate ?: 30
                )
            }
        }
    }
}
