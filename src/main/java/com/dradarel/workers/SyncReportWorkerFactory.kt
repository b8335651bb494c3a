/*
 * Builds SyncReportWorker instances and stamps each one with the Syncer's lastSync value, so the
 * report measures time from that value.
 */
package com.dradarel.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Inject

class SyncReportWorkerFactory @Inject constructor(private val syncer: Syncer) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // For every other class name the worker stays null, so WorkManager knows this factory does
        // not handle it.
        var worker: SyncReportWorker? = null
        if (workerClassName == SyncReportWorker::class.java.name) {
            worker = SyncReportWorker(appContext, workerParameters)
            // lastSync is read when the worker is built, and the duration is logged later when
            // doWork runs.
            worker.startTime = syncer.lastSync
        }
        return worker
    }
}
