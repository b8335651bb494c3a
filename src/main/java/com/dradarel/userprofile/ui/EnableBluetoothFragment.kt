/*
 * Moves the user from the "turn on Bluetooth" screen to the Bluetooth-permission flow once the
 * adapter is on. setup() starts several checks that can each lead there: it collects the view
 * model's enabledBluetooth flow, registers a launcher for the system enable dialog, asks for
 * runtime permissions, and launches the enable request when permission is already held. Every path
 * ends in moveToEnableBluetoothPermissions, whose flag allows only one navigation per setup().
 * onResume writes the adapter's current state into the shared view model, and the collector turns
 * a true value into navigation.
 */
package com.dradarel.userprofile.ui

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.dradarel.data.Sports
import com.dradarel.data.network.UpdateUserProfile
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.ui.BaseFragment
import com.dradarel.userprofile.R
import com.dradarel.userprofile.ui.composables.BuildEnableBluetoothPermissions
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fragment that requests the system dialog to ask for enable the bluetooth
 */
@AndroidEntryPoint
class EnableBluetoothFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the enabledBluetooth value is shared with other fragments of the
     * same activity and outlives this fragment's view.
     */
    val viewModel: PlayerViewModel by activityViewModels()

    var sports: Sports? = null
    var userProfile: UpdateUserProfile? = null

    /**
     * Marked volatile because it is read and written both from the collector running on
     * Dispatchers.IO and from main-thread callbacks.
     */
    @Volatile
    private var navigatedToEnableBluetoothPermissions = false

    @Composable
    override fun BuildCompose() {
        BuildEnableBluetoothPermissions(
            onButtonClick = ::moveToAppSettings,
            titleButton = getString(R.string.turn_on_bluetooth)
        )
    }

    override fun setup() {
        // Cleared at each setup() so that a recreated view can navigate again.
        navigatedToEnableBluetoothPermissions = false
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Collects only while the view is at least STARTED; only a true value navigates, while
            // false or null is ignored.
            viewModel.enabledBluetooth.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                if(it == true){
                    moveToEnableBluetoothPermissions()
                }
            }
        }
        val requestBluetooth = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // chequear res, de no ir a la siguiente pantalla
            if (it.resultCode == Activity.RESULT_OK) {
                Toast.makeText(context, "Bluetooth is ON", Toast.LENGTH_SHORT).show()
                viewModel.setEnabledBluetooth(true)
                // The adapter is checked here as well as through the view model update above; the
                // guard flag keeps these two paths to one navigation.
                if(bluetoothAdapter?.isEnabled == true){
                    moveToEnableBluetoothPermissions()
                }
            }
        }
        askForBluetoothPermissions(bluetoothAdapter)
        if(bluetoothAdapter?.isEnabled == true){
            moveToEnableBluetoothPermissions()
        }
        // From API 31 (S) the check uses BLUETOOTH_CONNECT; on older versions it uses BLUETOOTH.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            handleBluetoothButtonClicked(
                bluetoothAdapter, requestBluetooth
            , Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            handleBluetoothButtonClicked(
                bluetoothAdapter, requestBluetooth
            , Manifest.permission.BLUETOOTH)
        }
    }

    private fun handleBluetoothButtonClicked(
        bluetoothAdapter: BluetoothAdapter?,
        requestBluetooth: ActivityResultLauncher<Intent>,
        permission: String
    ) {
        // Does nothing if the fragment has no context, or if the permission is not granted.
        context?.let {
            if (ActivityCompat.checkSelfPermission(
                    it, permission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if (bluetoothAdapter?.isEnabled == true) {
                    moveToEnableBluetoothPermissions()
                } else {
                    // Shows the system dialog for turning Bluetooth on; its answer arrives in the
                    // requestBluetooth callback.
                    val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    requestBluetooth.launch(intent)
                }
            }
        }
    }

    private fun askForBluetoothPermissions(bluetoothAdapter: BluetoothAdapter?) {
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { result ->
            if (result) {
                moveToEnableBluetoothPermissions()
            }
        }

        // Picks the permission set to request according to the API level.
        val permissions : Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            REQUIRED_BLUETOOTH_PERMISSIONS_MORE_THAN_S
        } else {
            REQUIRED_BLUETOOTH_PERMISSIONS_LESS_THAN_S
        }

        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.BLUETOOTH_CONNECT
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (bluetoothAdapter?.isEnabled == true) {
                moveToEnableBluetoothPermissions()
            }
        } else {
            // Request code 1 is matched in onRequestPermissionsResult, which continues the flow.
            requestPermissions(permissions, 1)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            // Only the first entry of grantResults decides; an empty array, as from a cancelled
            // request, does nothing.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (bluetoothAdapter?.isEnabled == true) {
                    moveToEnableBluetoothPermissions()
                } else {
                    val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    requestBluetooth.launch(intent)
                }
            }
        }
    }

    /**
     * The first call sets the flag and navigates; later calls return early until the next setup().
     */
    internal fun moveToEnableBluetoothPermissions() {
        if (navigatedToEnableBluetoothPermissions) return
        navigatedToEnableBluetoothPermissions = true
        navi.navigateToFlow(HomeNavigationFlow.EnableBluetoothPermission)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, for example after the user switched Bluetooth on outside the app.
        // A true value reaches the collector, which then navigates; a null adapter sets nothing.
        bluetoothAdapter?.let {
            viewModel.setEnabledBluetooth(it.isEnabled)
        }
    }
}
