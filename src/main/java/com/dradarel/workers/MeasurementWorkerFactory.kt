/*
 * Maps the worker class names WorkManager asks for to the three Measurement workers, building each
 * through its assisted factory so that its repository is injected. The sync and clear-pending
 * factories also go to the SyncWorkerFactory base, but this override does its own matching.
 */
package com.dradarel.workers

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import com.dradarel.data.network.Measurement

import javax.inject.Inject

class MeasurementWorkerFactory @Inject constructor(
    private val syncWorkerFactory: MeasurementSyncWorker.Factory,
    private val clearPendingWorkerFactory: MeasurementClearPendingWorker.Factory,
    private val getSyncWorkerFactory: MeasurementGetSyncWorker.Factory
    ): SyncWorkerFactory<Measurement>(syncWorkerFactory, clearPendingWorkerFactory){

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Matching uses the fully qualified class name recorded when the work was enqueued, so
        // moving or renaming a worker class changes the string being compared.
        if (workerClassName == MeasurementSyncWorker::class.java.name)
            return syncWorkerFactory.create(appContext, workerParameters)
        if (workerClassName == MeasurementClearPendingWorker::class.java.name)
            return clearPendingWorkerFactory.create(appContext, workerParameters)
        if (workerClassName == MeasurementGetSyncWorker::class.java.name)
            return getSyncWorkerFactory.create(appContext, workerParameters)

        // Null tells WorkManager that this factory does not handle the class, so another factory
        // or the default construction is tried.
        return null
    }

}
