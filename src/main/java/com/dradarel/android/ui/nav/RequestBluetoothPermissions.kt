/*
 * Launches one permission request for the whole Bluetooth array, but only when at least one
 * permission is not yet granted. If all are granted, nothing happens.
 */
package com.dradarel.android.ui.nav

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.content.ContextCompat

fun requestBluetoothPermissions(
    btPermissions: Array<String>,
    permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    context: Context
) {
    // An empty array counts as nothing missing, so no request is launched.
    val permissionsAreMissing = btPermissions.any {
        ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
    }
    if (permissionsAreMissing) {
        // The full array is requested, including permissions already granted.
        permissionLauncher.launch(btPermissions)
    }
}
