/*
 * Starts Bluetooth LE scanning on the view model each time the collected boolean flow emits true;
 * false emissions are ignored.
 */
package com.dradarel.android.ui.nav

import android.content.Context
import com.dorreria.DradaRelSdkViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class BleScanCollector(
    private val dradaRelViewModel: DradaRelSdkViewModel,
    private val context: Context
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Each true emission makes its own call to startBLEScanning.
        if (value) {
            dradaRelViewModel.startBLEScanning(context)
        }
    }
}
