/*
 * Turns a worker class name from WorkManager into the matching Sport worker, building it through
 * the Dagger-generated assisted factories. Each worker gets its repository from Dagger and its
 * Context and WorkerParameters from WorkManager. The sync and clear-pending factories are also
 * given to the SyncWorkerFactory base.
 */
package com.dradarel.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.dradarel.data.network.Sport
import javax.inject.Inject

class SportWorkerFactory @Inject constructor(
    private val syncWorkerFactory: SportSyncWorker.Factory,
    private val clearPendingWorkerFactory: SportClearPendingWorker.Factory,
    private val getSyncWorkerFactory: SportsGetSyncWorker.Factory
) :
    SyncWorkerFactory<Sport>(syncWorkerFactory, clearPendingWorkerFactory) {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Keys are fully qualified class names, so moving or renaming a worker class changes its
        // key. Any other name returns null, which signals to WorkManager that this factory does
        // not handle that class.
        return when (workerClassName) {
            SportSyncWorker::class.java.name -> {
                syncWorkerFactory.create(appContext, workerParameters)
            }
            SportClearPendingWorker::class.java.name -> {
                clearPendingWorkerFactory.create(
                    appContext,
                    workerParameters
                )
            }
            // The get-sync factory is used only in this branch, because the base constructor does
            // not receive it.
            SportsGetSyncWorker::class.java.name -> {
                getSyncWorkerFactory.create(
                    appContext,
                    workerParameters
                )
            }
            else -> null
        }
    }
}
