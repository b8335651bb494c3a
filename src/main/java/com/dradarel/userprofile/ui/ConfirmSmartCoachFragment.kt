/*
 * Inflates the confirm layout through the base's getTypedBinding hook and, in setup, wires the
 * continue button to the Bluetooth-enabling flow through the navigator the base sets up.
 */
package com.dradarel.userprofile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.userprofile.databinding.FragmentConfirmSmartCoachBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Start of the radar setup: shows the radar and moves on to turning Bluetooth on.
 */
@AndroidEntryPoint
class ConfirmSmartCoachFragment : DataBindingFragment<FragmentConfirmSmartCoachBinding>() {

    override fun setup() {
        binding.continueButton.setOnClickListener {
            moveToEnableBluetooth()
        }
    }

    private fun moveToEnableBluetooth() {
        navi.navigateToFlow(HomeNavigationFlow.EnableBluetooth)
    }

    /**
     * attachToRoot is false because DataBindingFragment.onCreateView returns binding.root itself,
     * and the fragment manager attaches that view.
     */
    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentConfirmSmartCoachBinding.inflate(inflater, container, false)
}
