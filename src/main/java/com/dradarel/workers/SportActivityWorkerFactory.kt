/*
 * Turns a worker class name from WorkManager into the matching SportActivity worker, building it
 * through the Dagger-generated assisted factories. Each worker gets its repository from Dagger and
 * its Context and WorkerParameters from WorkManager. The sync and clear-pending factories are also
 * handed to the SyncWorkerFactory base.
 */
package com.dradarel.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.dradarel.data.network.SportActivity
import javax.inject.Inject

class SportActivityWorkerFactory @Inject constructor(
    private val syncSyncWorkerFactory: SportActivitySyncWorker.Factory,
    private val clearPendingWorkerFactory: SportActivityClearPendingWorker.Factory,
    private val sportsGetSyncWorkerFactory: SportActivityGetSyncWorker.Factory
) : SyncWorkerFactory<SportActivity>(syncSyncWorkerFactory, clearPendingWorkerFactory) {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Keys are fully qualified class names, so moving or renaming a worker class changes its
        // key. Any other name yields null, which tells WorkManager that this factory does not
        // handle that class.
        return when (workerClassName) {
            SportActivitySyncWorker::class.java.name -> {
                syncSyncWorkerFactory.create(appContext, workerParameters)
            }
            SportActivityClearPendingWorker::class.java.name -> {
                clearPendingWorkerFactory.create(
                    appContext,
                    workerParameters
                )
            }
            // The get-sync factory is used only here, because it is not passed to the base
            // constructor.
            SportActivityGetSyncWorker::class.java.name -> {
                sportsGetSyncWorkerFactory.create(
                    appContext,
                    workerParameters
                )
            }
            else -> null
        }
    }
}
