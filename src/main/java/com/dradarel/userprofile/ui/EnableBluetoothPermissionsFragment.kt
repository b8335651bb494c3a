/*
 * Checks Bluetooth permissions and adapter state, and moves on to the radar connection flow when
 * both are in place. setup() runs the check once. The button sends the user to app settings only
 * when permissions are missing, and sets a flag so that the next onResume runs the check again.
 * The overridden checkBluetoothPermissions starts the SDK and navigates when permissions are held
 * and Bluetooth is on. If permissions are held but Bluetooth is off, it calls requestBluetooth.
 */
package com.dradarel.userprofile.ui

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.os.Build

import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat

import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.ui.BaseFragment
import com.dradarel.userprofile.R
import com.dradarel.userprofile.ui.composables.BuildEnableBluetoothPermissions

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EnableBluetoothPermissionsFragment : BaseFragment() {

    /**
     * Set only when leaving for app settings; the next onResume consumes it and runs the full
     * check.
     */
    private var checkPermissinoOnResume = false
    /**
     * True from setup() until the onResume that follows, so that this resume does not repeat the
     * check setup() has just made.
     */
    private var checkedInSetup = false

    override fun setup() {
        checkedInSetup = true
        checkBluetoothPermissions()
    }

    fun goToSettings(){
        // Leaves for settings only when the check fails; on success the check itself has already
        // navigated or asked for Bluetooth.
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

    override fun checkBluetoothPermissions(): Boolean {
        val has = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            super.checkSPermissions()
        } else {
            super.checkBluetoothPermissions()
        }
        // The SDK is started before the navigation. Without permission neither branch runs, and
        // the caller decides what to do.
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
            // The adapter counts as on only when it is enabled and its state is STATE_ON.
            it.isEnabled && it.state == BluetoothAdapter.STATE_ON
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from a permission or Bluetooth request, only a grant moves on, so a refusal is not
        // asked again at once. On the first display setup() has just checked.
        val afterSetup = checkedInSetup
        checkedInSetup = false
        // For example, after returning from settings the flag alone forces the check. On a later
        // resume with permissions granted and Bluetooth on, the check navigates. On the resume
        // just after setup(), only the flag counts.
        if (checkPermissinoOnResume || (!afterSetup && hasBluetoothPermissions() && checkBlueToothIsOn())) {
            checkPermissinoOnResume = false
            checkBluetoothPermissions()
        }
    }

    private fun hasBluetoothPermissions(): Boolean {
        // Uses its own permission lists: SCAN and CONNECT from API 31, and both location
        // permissions before that. Every listed permission must be granted.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        return permissions.all {
            ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
