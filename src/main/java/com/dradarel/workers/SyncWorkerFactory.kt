/*
 * Builds workers through assisted-injection factories so that each worker receives its repository
 * from the dependency graph. WorkManager calls createWorker with the class name stored at enqueue
 * time, and only SyncWorker and ClearPendingWorker are matched.
 */
package com.dradarel.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.dradarel.data.network.BaseSyncEntity
import javax.inject.Inject

open class SyncWorkerFactory<T : BaseSyncEntity> @Inject constructor(
    private val syncWorkerFactory: SyncWorker.Factory<T>,
    private val clearPendingWorkerFactory: ClearPendingWorker.Factory<T>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Returning null for any other class name lets WorkManager fall back to its default
        // reflective construction.
        return when (workerClassName) {
            // The match is on the exact JVM class name, so a subclass enqueued under its own name
            // is not built here.
            SyncWorker::class.java.name -> syncWorkerFactory.create(
                appContext,
                workerParameters
            )
            ClearPendingWorker::class.java.name -> clearPendingWorkerFactory.create(
                appContext,
                workerParameters
            )
            else -> null
        }
    }

}
