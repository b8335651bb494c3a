package com.dradarel.userprofile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.dradarel.ui.BaseDataBindingBottomSheetFragment
import com.dradarel.userprofile.databinding.FragmentConnectRadarBinding
import com.dradarel.userprofile.domain.views.ConnectRadarView
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel

import kotlinx.coroutines.launch

class ConnectRadarBottomSheetFragment: BaseDataBindingBottomSheetFragment<FragmentConnectRadarBinding>(),
    ConnectRadarView {

    val playerViewModel by activityViewModels<PlayerViewModel>()

    override fun setup() {

        // Starts hidden. The shown code only ever hides this group again and never makes it
        // visible.
        binding.noDevicesGroup.isVisible = false

        setObservers()

        viewLifecycleOwner.lifecycleScope.launch {
            dradaRelViewModel.availableSmartCoach
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { smartCoachList ->
                    handleSmartCoachesAvailable(smartCoachList)
                }
        }
    }



    override fun tearDown() {
        super.tearDown()
    }

    /**
     * This is being called every time a new running state is available.
     */
    override fun handleSdkServiceRunning(running: Boolean) {
        // A false value is ignored and the visible groups keep their current state.
        if (running) {

            // Show a textview with the name of the first matched (first thing we find we show, even if we later
            // find nearby smart coaches).

            // TODO
            // Also, show some information about the smartcoach we're trying to connect with
            // (for example if it's running an initialization sequence).

            viewLifecycleOwner.lifecycleScope.launch {
                dradaRelViewModel.availableSmartCoach
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect {

                        // An empty list changes nothing, so the last shown serial and its click
                        // listener stay in place.
                        if (it.isNotEmpty()) {

                            binding.foundDevicesGroup.isVisible = true
                            binding.noDevicesGroup.isVisible = false

                            // Pick 1st available smartcoach
                            binding.foundDevicesTextview.text = it[0]
                            binding.foundDevicesButton.setOnClickListener { _ ->

                                val serialNumber = it[0]
                                dradaRelViewModel.connectToSmartCoach(serialNumber)

                                // Closes the sheet right after requesting the connection, without
                                // waiting for it to succeed.
                                this@ConnectRadarBottomSheetFragment.dismiss()

                            }
                        }
                    }
            }
        }
    }


    fun setObservers() {

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below RESUMED and restarted on every resume, so
            // handleSdkServiceRunning can run again for the same running state.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Will collect flows when on-resumed


                launch {
                    dradaRelViewModel.dradaRelSDK.serviceRunning.collect {
                        handleSdkServiceRunning(it)
                    }
                }


            }
        }

    }

    /**
     * The parent is not attached here because the fragment adds the returned view itself.
     */
    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentConnectRadarBinding.inflate(inflater, container, false)

}
