/*
 * Logs a broadcast flow failure and passes the throwable on to the view model's crash reporting.
 */
package com.dorreria

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

class BroadcastErrorHandler(
    private val viewModel: DradaRelSdkViewModel,
) {
    suspend fun handle(
        collector: FlowCollector<String>,
        e: Throwable,
    ) {
        Log.e("Bluetooth", "broadcastMessage flow error: $e")
        viewModel.reportToCrashlytics(e)
    }
}
