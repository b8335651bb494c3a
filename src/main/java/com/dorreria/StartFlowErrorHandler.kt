/*
 * Logs a startDradaRelSDK flow failure under the Bluetooth tag and sends the throwable to the view
 * model's crash reporting.
 */
package com.dorreria

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

internal class StartFlowErrorHandler(private val viewModel: DradaRelSdkViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        Log.e("Bluetooth", "startDradaRelSDK flow error: $e")
        viewModel.reportToCrashlytics(e)
    }
}
