package com.dradarel.userprofile.ui

import android.bluetooth.BluetoothAdapter
import android.os.Build

import androidx.compose.runtime.Composable

import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.ui.BaseFragment
import com.dradarel.userprofile.R
import com.dradarel.userprofile.ui.composables.BuildEnableBluetoothPermissions

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EnableBluetoothPermissionsFragment : BaseFragment() {

    private var checkPermissinoOnResume = false

    override fun setup() {
        checkBluetoothPermissions()
    }

    fun goToSettings(){
        // Settings open only when permissions are still missing. Otherwise
        // checkBluetoothPermissions has already moved on or requested Bluetooth.
        if(!checkBluetoothPermissions()) {
            checkPermissinoOnResume = true
            moveToAppSettings()
        }
    }

    @Composable
    override fun BuildCompose(){
        BuildEnableBluetoothPermissions(
            onButtonClick = ::goToSettings,
            titleButton = getString(R.string.go_to_settings)
        )
    }

    /**
     * Permission held and Bluetooth on starts the SDK, then navigates. Permission held but
     * Bluetooth off requests enabling. Without permission it only returns false.
     */
    override fun checkBluetoothPermissions(): Boolean {
        val has = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            super.checkSPermissions()
        } else {
            super.checkBluetoothPermissions()
        }
        if (has && checkBlueToothIsOn()) {
            dradaRelViewModel.startDradaRelSdk()
            moveToConnectRadar()
        } else if (has && !checkBlueToothIsOn()) {
            requestBluetooth()
        }
        return has
    }

    private fun moveToConnectRadar() {
        navi.navigateToFlow(HomeNavigationFlow.ConnectRadar)
    }

    private fun checkBlueToothIsOn(): Boolean {
        return BluetoothAdapter.getDefaultAdapter().let {
            // A transitional state such as turning on counts as off.
            it.isEnabled && it.state == BluetoothAdapter.STATE_ON
        }
    }

    /**
     * Re-checks after returning from settings, so a newly granted permission continues the flow.
     */
    override fun onResume() {
        super.onResume()
        checkBluetoothPermissions()
    }
}
