/*
 * Drives the two Bluetooth steps of radar onboarding on one shared page layout.
 * EnableBluetoothComposable asks the system to switch Bluetooth on and navigates to
 * EnableBluetoothPermission once a resume finds it on. EnableBluetoothPermissionComposable then
 * requests the permissions for the device's Android level, and once all are held and Bluetooth is
 * on it starts the radar SDK and navigates to ConnectYourRadar. Both pages move forward by
 * re-checking live system state rather than by reading the enable dialog's result.
 */
package com.dradarel.userprofile.ui.composables

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.dorreria.DradaRelSdkViewModel
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.ui.BigRedButton
import com.dradarel.ui.LocalNavigation
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle
import com.dradarel.userprofile.R

/**
 * The page shared by the Bluetooth steps: the radar picture, the connect title and subtitle, and
 * one button labelled titleButton that runs onButtonClick.
 */
@Composable
fun BuildEnableBluetoothPermissions(
    onButtonClick: () -> Unit,
    titleButton: String,
) {
    OurAppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.connect_interstitial_radar),
                contentDescription = stringResource(R.string.smart_coach),
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.connect_radar),
                textAlign = TextAlign.Center,
                style = OurTextStyle(
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 24
                ),
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.connect_radar_subtitle),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = OurTextStyle(fontWeight = FontWeight.Normal, fontSize = 15),
            )
            Spacer(modifier = Modifier.height(32.dp))
            BigRedButton(titleButton, onClick = onButtonClick)
        }
    }
}

/**
 * A missing BluetoothManager or adapter makes the ?. chain yield null, and null == true is false,
 * so a device without Bluetooth reports off.
 */
private fun isBluetoothOn(context: Context): Boolean =
    context.getSystemService(BluetoothManager::class.java)?.adapter?.isEnabled == true

/**
 * Asks the system to turn Bluetooth on. From Android 12 the enable request needs BLUETOOTH_CONNECT,
 * which is asked for first. The page moves on to the permission step on any resume that finds
 * Bluetooth on, including the return from the system dialog.
 */
@Composable
fun EnableBluetoothComposable() {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val navigateTo = LocalNavigation.current

    // The result callback is empty: whether Bluetooth came on is learned by the resume observer
    // below when the activity resumes after the dialog closes.
    val enableLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }
    // Only a granted BLUETOOTH_CONNECT goes on to the enable request; a denial stops here until
    // the user taps the button again.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            enableLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        }
    }

    // Keyed on lifecycleOwner, and onDispose removes the observer. An observer added to an already
    // resumed lifecycle receives ON_RESUME at once, so if Bluetooth is already on when the page
    // appears, it navigates straight away.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && isBluetoothOn(context)) {
                navigateTo(HomeNavigationFlow.EnableBluetoothPermission)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Keyed on the context and both launchers, so one click lambda is reused across
    // recompositions.
    val onTurnOnBluetooth = remember(context, permissionLauncher, enableLauncher) {
        {
            // VERSION_CODES.S is API 31. Example: on API 33 without BLUETOOTH_CONNECT, the tap
            // asks for that permission and the enable request follows from its callback; on API
            // 30, or with the permission already held, the enable request starts directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                permissionLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT)
            } else {
                enableLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            }
        }
    }

    BuildEnableBluetoothPermissions(
        onButtonClick = onTurnOnBluetooth,
        titleButton = stringResource(R.string.turn_on_bluetooth),
    )
}

/**
 * Asks for the Bluetooth permissions the radar needs: scan and connect from Android 12 (and
 * notifications from Android 13), legacy Bluetooth and location before. Once all are held and
 * Bluetooth is on, the radar SDK starts and the page moves on to connecting a radar. Permissions
 * denied for good are granted from the app's settings page, which the button opens; the check runs
 * again on return.
 */
@Composable
fun EnableBluetoothPermissionComposable() {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val navigateTo = LocalNavigation.current
    // Scoped to the activity, like the radar screens that read it next.
    val dradaRelSdkViewModel: DradaRelSdkViewModel = hiltViewModel(context as AppCompatActivity)

    // Computed once per composition. Example: API 33 and up needs scan, connect and notifications;
    // API 31 and 32 need scan and connect; older levels need legacy BLUETOOTH plus fine and coarse
    // location.
    val requiredPermissions = remember {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.POST_NOTIFICATIONS
            )
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
            else -> arrayOf(
                Manifest.permission.BLUETOOTH,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }
    }
    // Guards the one-time side effects below, because moveOnWhenReady is called from the first
    // composition, from permission answers and from every resume. Plain remember resets it to
    // false whenever the page re-enters composition.
    val movedOn = remember { mutableStateOf(false) }
    // Moves on only when three conditions hold together: not yet moved, every required permission
    // granted now, and Bluetooth on. Example: with all permissions granted but Bluetooth off, the
    // page waits until a resume finds Bluetooth on.
    val moveOnWhenReady = remember(context, dradaRelSdkViewModel) {
        {
            val allGranted = requiredPermissions.all {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }
            if (!movedOn.value && allGranted && isBluetoothOn(context)) {
                movedOn.value = true
                // The SDK start is requested before navigating, on the activity-scoped view model.
                dradaRelSdkViewModel.startDradaRelSdk()
                navigateTo(HomeNavigationFlow.ConnectYourRadar)
            }
        }
    }

    // The answer map is not read; moveOnWhenReady checks every permission again itself, so a
    // partial grant leaves the page in place with its settings button.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { moveOnWhenReady() }

    // Runs once each time the page enters composition.
    LaunchedEffect(Unit) {
        // Only permissions not yet held are requested. Example: on API 33 with scan and connect
        // already granted, the dialog asks only for POST_NOTIFICATIONS; with none missing, no
        // dialog appears.
        val missing = requiredPermissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            moveOnWhenReady()
        } else {
            permissionLauncher.launch(missing.toTypedArray())
        }
    }

    // Resume checks cover the return from the settings page. The ON_RESUME delivered when the
    // observer is added can repeat the LaunchedEffect check, and movedOn turns that repeat into a
    // no-op.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                moveOnWhenReady()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Opens this app's details page in system settings through a package URI built from
    // context.packageName; the permission dialogs themselves are raised without a tap.
    val onGoToSettings = remember(context) {
        {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", context.packageName, null)
            }
            context.startActivity(intent)
        }
    }

    BuildEnableBluetoothPermissions(
        onButtonClick = onGoToSettings,
        titleButton = stringResource(R.string.go_to_settings),
    )
}
