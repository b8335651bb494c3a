/*
 * Shows the measurement list of a speed session in Compose and keeps the pause and end controls in
 * step with the radar view model. onCreateView inflates the binding, which every other method
 * reads, so they must run after it. setup reads an optional "session" argument into the history
 * and session view models, wires the controls and starts flow collectors. The constantOn, idleMode
 * and connectionState collectors all set the same button icons, text colour and container
 * visibility, so the last emission decides what is shown. The connection collector also pushes its
 * value into the constant-on state, which then re-emits through the constantOn collector.
 */
package com.dradarel.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dradarel.data.network.Session
import com.dradarel.home.R
import com.dradarel.home.databinding.FragmentSpeedListBinding
import com.dradarel.home.ui.composables.SessionHistoryListData
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.userprofile.ui.ConnectRadarBottomSheetFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SpeedListFragment: BaseSpeedListCompose() {

    private lateinit var binding: FragmentSpeedListBinding

    /**
     * Clears any items left by other screens before the base class adds to the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        hideBottomNav()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPause() {
        saveScreenPreference(0)
        super.onPause()
    }

    fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSpeedListBinding {
        return FragmentSpeedListBinding.inflate(inflater, container, false)
    }

    /**
     * Each collector is tied to viewLifecycleOwner and STARTED, so it stops when the view stops
     * and restarts when the view starts again, with no extra code.
     */
    override fun setup() {
        hideBottomNav()
        setEmptyLayoutVisibility(false)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    playerViewModel.selectedPlayer.collect {
                        videoViewModel.setInitials(it)
                    }
                }
            }
        }
        observeDradaRelViewModel()
        setBindings()
        // The session is stored only when the argument is present; without it the view models keep
        // whatever session they already hold.
        val session: Session? = arguments?.getParcelable("session")
        if (session != null) {
            historyViewModel.setCurrentSession(session)
            sessionViewModel.setCurrentSession(session)
        }
        setSessionListContent()
        // Registered as disabled (false), so back presses are not caught until something enables
        // this callback; it is removed together with the view's lifecycle.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, false) {
            endSessionPressed()
        }
    }


    private fun observeDradaRelViewModel() {
        // Re-applies the current constant-on value through the setter before collection begins, so
        // any side effects of the setter run for the starting state.
        dradaRelViewModel.setConstantOnState(dradaRelViewModel.constantOn.value)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    dradaRelViewModel.constantOn.collect { isConstOn ->
                        pauseButton(!isConstOn)
                        endButton(!isConstOn)
                        binding.container.visibility = if (isConstOn) View.GONE else View.VISIBLE
                        with(binding.cameraPauseButton) {
                            // Sets the listener again on each emission, replacing the one from
                            // setBindings with the same logic.
                            setOnClickListener {
                                // With no radar connection, the tap opens the connect sheet
                                // instead of toggling the state.
                                if (!dradaRelViewModel.connectionState.value) {
                                    val connectFragment = ConnectRadarBottomSheetFragment().apply {
                                    }
                                    connectFragment.show(parentFragmentManager, "Connect Radar")
                                    return@setOnClickListener
                                }
                                dradaRelViewModel.swapConstantOnState()
                            }
                        }
                    }
                }

                launch {
                    dradaRelViewModel.idleMode.collect { isIdle ->
                        endButton(isIdle)
                        pauseButton(isIdle)
                        binding.container.visibility = if (isIdle) View.VISIBLE else View.GONE
                    }
                }

                launch {
                    dradaRelViewModel.connectionState.collect { isConnected ->
                        pauseButton(!isConnected)
                        endButton(!isConnected)
                        binding.container.visibility = if (isConnected) View.GONE else View.VISIBLE
                        dradaRelViewModel.setConstantOnState(isConnected)
                    }
                }
                // Runs on the IO dispatcher and is called again each time the view returns to
                // STARTED.
                launch(Dispatchers.IO) {
                    sessionViewModel.getMeasurementsForHistorySession()
                }
            }
        }

    }

    override fun navToHomeTab() {
        navi.navigateToFlow(HomeNavigationFlow.HomeTab)
    }

    private fun setBindings() {
        with(binding) {
            endSessionButton.setOnClickListener {
                endSessionPressed()
                // only allow the use of this button once
                binding.endSessionButton.setOnClickListener {  }
            }

            cameraPauseButton.setOnClickListener {
                if (!dradaRelViewModel.connectionState.value) {
                    val connectFragment = ConnectRadarBottomSheetFragment().apply {
                    }
                    connectFragment.show(parentFragmentManager, "Connect Radar")
                    return@setOnClickListener
                }
                dradaRelViewModel.swapConstantOnState()
            }
        }
    }

    private fun setSessionListContent() {
        setEmptyLayoutVisibility(false)
        // Disposes the composition together with the view tree rather than the fragment, so a
        // recreated view builds a new one.
        binding.playerList.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.playerList.setContent {
            BuildCompose()
        }
        setEmptyLayoutVisibility(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        this.hideBottomNav()
        // The view from the base class is ignored; the returned root comes from this class's own
        // binding.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = getTypedBinding(inflater, container, savedInstanceState)
        return binding.root
    }

    @Composable
    override fun BuildCompose() {
        // collectAsState recomposes the list each time currentHistorySession emits.
        MeasurementList(true, SessionHistoryListData(sessionViewModel.currentHistorySession.collectAsState().value))
    }

    /**
     * The progress container is hidden in both branches; only the empty layout depends on the
     * flag.
     */
    private fun setEmptyLayoutVisibility(isVisisble: Boolean) {
        if (isVisisble) {
            binding.emptyHistoryView.emptyLayoutCompose.visibility = View.VISIBLE
            binding.progressContainer.visibility = View.GONE
        } else {
            binding.emptyHistoryView.emptyLayoutCompose.visibility = View.GONE
            binding.progressContainer.visibility = View.GONE
        }
    }

    override fun onResume() {
        setTitle("")
        hideBackNav()
        hideBottomNav()
        super.onResume()
    }



    /**
     * A true value shows the resume icon and a false value shows the pause icon.
     */
    fun pauseButton(paused: Boolean) {
        binding.cameraPauseButton.setImageDrawable(
            if(paused) ResourcesCompat.getDrawable(resources, R.drawable.ic_resume_btn, null) else ResourcesCompat.getDrawable(resources, R.drawable.ic_pause_record_black_btn, null)
        )

    }

    /**
     * A true value makes the end text and icon white; a false value makes them red.
     */
    fun endButton(paused: Boolean) {
        binding.endSessionText.setTextColor(if(paused) ResourcesCompat.getColor(resources, R.color.white, null) else ResourcesCompat.getColor(resources, R.color.lipstick_red,null) )
        binding.endSessionButton.setImageDrawable(if(paused) ResourcesCompat.getDrawable(resources, R.drawable.ic_end_button_white, null) else ResourcesCompat.getDrawable(resources, R.drawable.ic_end_button_red, null) )
    }

}
