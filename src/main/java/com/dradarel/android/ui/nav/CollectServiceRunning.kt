/*
 * Collects the SDK's serviceRunning flow, handing each value to a BleScanCollector so that a true
 * value starts BLE scanning.
 */
package com.dradarel.android.ui.nav

import android.content.Context
import com.dorreria.DradaRelSdkViewModel

suspend fun collectServiceRunning(dradaRelViewModel: DradaRelSdkViewModel, context: Context) {
    val serviceRunning = dradaRelViewModel.dradaRelSDK.serviceRunning
    val bleCollector = BleScanCollector(dradaRelViewModel, context)
    // collect suspends here until the flow completes or the calling coroutine is cancelled.
    serviceRunning.collect(bleCollector)
}
