/*
 * Drives a speed capture screen that shows live radar speed readings, hooking into a base capture
 * fragment through setup, tearDown, getTypedBinding, navToHomeTab and measurementAdded. setup
 * wires the click handlers, starts the radar SDK when not on an emulator, launches the flow
 * collectors and starts the waiting-dots animation. Speeds arrive either from recentSpeedFlow or
 * from measurementAdded, and both go through setLatestSpeed. That method drops readings outside
 * the user's configured range and otherwise replaces the dots with the animated number. The
 * constantOn, connectionState and idleMode collectors all write the same pause button, end button
 * and paused overlay, so the latest emission from any of them sets what is shown.
 */
package com.dradarel.home.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dradarel.home.R
import com.dradarel.home.databinding.FragmentSpeedCaptureBinding
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.userprofile.ui.ActivityBottomSheetFragment
import com.dradarel.userprofile.ui.ConnectRadarBottomSheetFragment
import com.dradarel.utils.ValidationUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SpeedCaptureFragment :
    BaseMeasurementCaptureFragment<FragmentSpeedCaptureBinding>() {


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this the options menu callback below is never invoked; with it,
        // onCreateOptionsMenu clears the toolbar items.
        setHasOptionsMenu(true)
        setTitle("")
        hideBackNav()
        hideBottomNav()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPause() {
        // Runs before the base class pause so the preference is stored on every pause, including
        // when leaving for another screen.
        saveScreenPreference(1)
        super.onPause()
    }

    override fun onResume() {
        // onCreateView only runs when the view is created, so the same chrome setup is repeated
        // here to reapply it whenever the fragment comes back to the foreground.
        setTitle("")
        hideBackNav()
        hideBottomNav()
        super.onResume()
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes any items already placed in the menu so this screen's toolbar shows none.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun navToHomeTab() {
        navi.navigateToFlow(HomeNavigationFlow.HomeTab)
    }

    override fun setup() {
        // Feeds the currently held constantOn value back through setConstantOnState, so the view
        // model's setter path runs once at setup with the existing value.
        dradaRelViewModel.setConstantOnState(dradaRelViewModel.constantOn.value)

        binding.settingsButton.setOnClickListener {
            navi.navigateToFlow(HomeNavigationFlow.Settings)
        }

        //bottom sheet click listeners
        binding.userNameButton.setOnClickListener {
            openPlayerBottomSheet()
        }

        binding.sportName.setOnClickListener {
            ActivityBottomSheetFragment().show(parentFragmentManager, "activitysheet")
        }


        // On an emulator the SDK is never started here, so readings can only arrive through
        // measurementAdded.
        if (!isEmulator()) {
            dradaRelViewModel.startDradaRelSdk()
        }

        binding.endSessionButton.setOnClickListener {
            endSessionPressed()
        }

        binding.prLogo.setOnClickListener {
        }

        binding.prLogo.setOnLongClickListener {
            return@setOnLongClickListener true
        }

        // Visibility is decided once from the settings value held at setup; later settings changes
        // only alter the button's alpha through setObservers.
        binding.pitchChart.visibility = sessionViewModel.pitchChartVisibility(
            settingsViewModel.userSettings.value
        )

        // Opens the chart sheet only when a session exists, has at least one measurement, its
        // latest measurement has no pitch chart yet and that activity supports charting; in every
        // other case the click does nothing beyond logging.
        binding.pitchChart.setOnClickListener {
            Log.d("PitchChart", "Click")
            val session = sessionViewModel.currentHistorySession.value
            session?.let {
                Log.d("PitchChart", "1")
                if (session.measurement.isNotEmpty()) {
                    if (session.measurement.last().pitchChart == null) {
                        Log.d("PitchChart", "2")
                        val measurement = session.measurement.last()
                        Log.d("PitchChart", "3")
                        if (ValidationUtils.checkIfCurrentActivityHasPitchChart(measurement.activityId)) {
                            Log.d("PitchChart", "4 and final")
                            //open the pitch charting bottom sheet for the latest measurement
                            settingsViewModel.setLatestMeasurement(
                                measurement.measurementId
                            )
                            // The plate view is derived from the session's whole measurement list,
                            // not just the latest measurement.
                            openPitchChartingBottomSheet(measurement, ValidationUtils.getLastPlateView(session.measurement))
                        }
                    }
                }
            }
        }

        // Runs after the listeners are set; startAnimation shows the waiting dots until the first
        // in-range speed replaces them.
        setObservers()
        observeDradaRelSdkViewModel()
        startAnimation()
    }

    override fun tearDown() {
        // Detaches every child view from the root before the base class teardown runs.
        binding.root.removeAllViews()
        super.tearDown()
    }


    fun setObservers() {
        lifecycleScope.launch {
            // Collectors are cancelled when the lifecycle drops below STARTED and relaunched on
            // the next start.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    playerViewModel.selectedActivity.collect {
                        binding.sportName.text = it?.name
                        // The chart button stays in place but its opacity follows the selected
                        // activity. A null activity counts as one without a chart.
                        binding.pitchChart.alpha = sessionViewModel.showPitchChart(it?.activityId ?: "")
                    }
                }
                launch {
                    settingsViewModel.userSettings
                        .collectLatest {
                            // A null settings value is ignored, leaving the previous range text
                            // and units on screen.
                            if (it != null) {
                                setSpeedRangeText(it.minSpeed, it.maxSpeed, it.measureUnit)
                                setUnits(it.measureUnit)
                            }
                        }
                }
                launch {
                    videoRecorderViewModel.initials.collectLatest {
                        binding.userNameButton.text = it
                    }
                }
            }
        }
    }

    /**
     * The false branch only reveals the speed text; setLatestSpeed hides the dots separately with
     * GONE.
     */
    private fun displayWaitingBalls(display: Boolean) {
        if (display) {
            binding.waitingDotsLayout.waitingDots.visibility = View.VISIBLE
            binding.speed.speed.visibility = View.INVISIBLE
        } else {
            binding.speed.speed.visibility = View.VISIBLE
        }
    }

    fun setUnits(units: String) {
        binding.speed.speedUnits.text = units.uppercase(Locale.ROOT)
        videoRecorderViewModel.setMeasurementUnits(units)
    }

    fun setLatestSpeed(speed: String) {
        // Reads the last replayed settings without suspending; if settings have not been emitted
        // yet, the reading is silently dropped.
        val settings = settingsViewModel.userSettings.replayCache.firstOrNull()
        if (settings != null) {
            // speed.toFloat() throws on a non-numeric string. With a range of 40 to 90, "72"
            // replaces the dots and animates in red; if isSpeedInRange rejects a reading, the
            // screen stays as it was.
            if (ValidationUtils.isSpeedInRange(settings, speed.toFloat())) {
                displayWaitingBalls(false)
                binding.speed.speed.text = speed
                binding.waitingDotsLayout.waitingDots.visibility = View.GONE
                animateSpeedView(
                    speed,
                    binding.speed.speed,
                    resources.getColor(R.color.lipstick_red),
                    binding.waitingDotsLayout.waitingThirdBall,
                    binding.waitingDotsLayout.waitingDots
                )
            }
        }
    }

    private fun startAnimation() {
        // Clears any previous reading so only the dots show until a speed arrives.
        binding.speed.speed.text = ""
        displayWaitingBalls(true)
        dotsAnimation(
            binding.speed.speed,
            binding.waitingDotsLayout.waitingFirstBall,
            binding.waitingDotsLayout.waitingSecondBall,
            binding.waitingDotsLayout.waitingThirdBall
        )
    }

    override fun measurementAdded(speedMPH: String) {
        // Guards against callbacks that arrive while the fragment is not attached, when binding
        // and resources cannot be used.
        if (isAdded) {
            setLatestSpeed(speedMPH)
        }
    }

    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSpeedCaptureBinding {
        // attachToRoot is false, so the container is used only for layout params and the caller
        // attaches the view.
        return FragmentSpeedCaptureBinding.inflate(inflater, container, false)
    }

    private fun observeDradaRelSdkViewModel() {
        binding.apply {
            // Hidden at start; afterwards the battery collector controls it.
            notConnected.isVisible = false
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                //observe pocket radar view model features
                launch {
                    // false means paused visuals. The click listener is replaced on each emission,
                    // but it reads connectionState at click time, not at emission time.
                    dradaRelViewModel.constantOn.collect { constantOn ->
                        pauseButton(!constantOn)
                        endButton(!constantOn)
                        binding.sessionPausedOverlay.container.isVisible = !constantOn
                        binding.cameraPauseButton.setOnClickListener {
                            // While disconnected, the button offers a radar connection instead of
                            // toggling capture.
                            if (!dradaRelViewModel.connectionState.value) {
                                //open a Connect Radar Bottom Sheet
                                ConnectRadarBottomSheetFragment().show(
                                    parentFragmentManager,
                                    "Connect Radar"
                                )
                            } else {
                                dradaRelViewModel.swapConstantOnState()
                            }
                        }
                    }
                }
                launch {
                    dradaRelViewModel.recentSpeedFlow.collect { speed ->
                        if (speed != -1) {
                            setLatestSpeed(speed.toString())
                        }
                    }
                }
                launch {
                    dradaRelViewModel.batteryIcon.collect { battery ->
                        binding.batteryStatus.setImageResource(battery)
                        // The warning icon also drives the not-connected label, so the label
                        // tracks the battery icon rather than connectionState.
                        val warning = battery == R.drawable.ic_warning
                        binding.notConnected.isVisible = warning
                    }
                }
                launch {
                    dradaRelViewModel.connectionState.collect { connected ->
                        pauseButton(!connected)
                        endButton(!connected)
                        binding.sessionPausedOverlay.container.isVisible = !connected
                        // Connection state is copied into constantOn, so a disconnect also
                        // triggers the constantOn collector with paused visuals.
                        dradaRelViewModel.setConstantOnState(connected)
                    }
                }
                launch {
                    // Unlike the other two collectors, this one passes the value straight through,
                    // so true means paused visuals.
                    dradaRelViewModel.idleMode.collect { idleMode ->
                        endButton(idleMode)
                        pauseButton(idleMode)
                        binding.sessionPausedOverlay.container.isVisible = idleMode
                    }
                }
            }
        }
    }

    fun pauseButton(isPaused: Boolean) {
        // true shows the resume icon, false shows the pause icon.
        binding.cameraPauseButton.setImageDrawable(if (isPaused) ResourcesCompat.getDrawable(resources, R.drawable.ic_resume_btn, null) else ResourcesCompat.getDrawable(resources, R.drawable.ic_pause_record_black_btn, null))
    }

    fun endButton(isPaused: Boolean) {
        // Paused turns the end label and icon white; active turns them red.
        binding.endSessionText.setTextColor(
            if (isPaused) ResourcesCompat.getColor(
                resources,
                R.color.white,
                null
            ) else ResourcesCompat.getColor(resources, R.color.lipstick_red, null)
        )
        binding.endSessionButton.setImageDrawable(
            if (isPaused) ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_end_button_white,
                null
            ) else ResourcesCompat.getDrawable(resources, R.drawable.ic_end_button_red, null)
        )
    }

    fun setSpeedRangeText(minSpeed: Float, maxSpeed: Float, units: String) {
        // toInt truncates, so a minimum of 39.9 is shown as "39".
        binding.speed.speedRange.text = getString(
            R.string.range_of_speeds,
            minSpeed.toInt().toString(),
            maxSpeed.toInt().toString(),
            units
        )
    }
}
