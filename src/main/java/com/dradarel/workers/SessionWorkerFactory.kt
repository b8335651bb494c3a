/*
 * Creates the three Session workers for WorkManager by matching the requested class name and
 * calling the corresponding Dagger assisted factory, so that each worker receives its repository.
 * The sync and clear-pending factories also go to the SyncWorkerFactory base.
 */
package com.dradarel.workers

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import com.dradarel.data.network.Session

import javax.inject.Inject

class SessionWorkerFactory @Inject constructor(
    private val syncWorkerFactory: SessionSyncWorker.Factory,
    private val clearPendingWorkerFactory: SessionClearPendingWorker.Factory,
    private val getSyncWorkerFactory: SessionGetSyncWorker.Factory
    ): SyncWorkerFactory<Session>(syncWorkerFactory, clearPendingWorkerFactory){

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Each check compares against the qualified class name that WorkManager stored when the
        // request was enqueued.
        if (workerClassName == SessionSyncWorker::class.java.name)
            return syncWorkerFactory.create(appContext, workerParameters)
        if (workerClassName == SessionClearPendingWorker::class.java.name)
            return clearPendingWorkerFactory.create(appContext, workerParameters)
        if (workerClassName == SessionGetSyncWorker::class.java.name)
            return getSyncWorkerFactory.create(appContext, workerParameters)

        // Null defers unknown classes to other factories or to WorkManager's default construction.
        return null
    }

}
