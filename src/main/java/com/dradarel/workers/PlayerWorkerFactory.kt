/*
 * Resolves WorkManager's requests for the three Player worker classes by comparing class names and
 * delegating to each worker's Dagger-generated assisted factory. The sync and clear-pending
 * factories are also handed to the SyncWorkerFactory base, but creation goes through this
 * override.
 */
package com.dradarel.workers

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import com.dradarel.data.network.Player

import javax.inject.Inject

class PlayerWorkerFactory @Inject constructor(
    private val syncWorkerFactory: PlayerSyncWorker.Factory,
    private val clearPendingWorkerFactory: PlayerClearPendingWorker.Factory,
    private val getSyncWorker: PlayerGetSyncWorker.Factory
): SyncWorkerFactory<Player>(syncWorkerFactory, clearPendingWorkerFactory){

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // The comparison is an exact match on the qualified class name stored with the enqueued
        // request.
        if (workerClassName == PlayerSyncWorker::class.java.name)
            return syncWorkerFactory.create(appContext, workerParameters)
        if (workerClassName == PlayerClearPendingWorker::class.java.name)
            return clearPendingWorkerFactory.create(appContext, workerParameters)
        if (workerClassName == PlayerGetSyncWorker::class.java.name)
            return getSyncWorker.create(appContext, workerParameters)

        // For an unknown class, returning null lets WorkManager fall back to other factories or
        // its default construction.
        return null
    }

}
