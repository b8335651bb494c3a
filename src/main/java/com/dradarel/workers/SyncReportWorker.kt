/*
 * Logs how long a sync took, measured from a start time set by its factory, and then always
 * reports success.
 */
package com.dradarel.workers

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncReportWorker(
    appContext: Context,
    workerParams: WorkerParameters
) :
    CoroutineWorker(appContext, workerParams) {

    /**
     * This must be set before doWork runs; left at 0, the logged figure becomes milliseconds since
     * the epoch.
     */
    var startTime: Long = 0

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val stopTime = System.currentTimeMillis()
        Log.i("sync", "syncAll finished successfully in ${stopTime-startTime} ms")
        Result.success()
    }
}
