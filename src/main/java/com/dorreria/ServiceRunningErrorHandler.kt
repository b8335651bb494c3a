/*
 * Logs a serviceRunning flow failure under the Bluetooth tag and sends the throwable to the view
 * model's crash reporting.
 */
package com.dorreria

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

internal class ServiceRunningErrorHandler(private val viewModel: DradaRelSdkViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        Log.e("Bluetooth", "serviceRunning flow error: $e")
        viewModel.reportToCrashlytics(e)
    }
}
