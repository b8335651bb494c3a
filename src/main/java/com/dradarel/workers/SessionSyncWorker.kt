/*
 * Specialises SyncWorker for Session records, and everything it does is inherited. The assisted
 * factory accepts WorkManager's context and parameters, while Dagger fills in the Session sync
 * repository.
 */
package com.dradarel.workers

import android.content.Context

import androidx.work.WorkerParameters

import com.dradarel.data.network.Session
import com.dradarel.repository.BaseSyncRepositoryImpl

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class SessionSyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted private val workerParams: WorkerParameters,
    private var syncRepository: BaseSyncRepositoryImpl<Session>
) : SyncWorker<Session>(appContext, workerParams, syncRepository) {

    /**
     * Dagger generates this factory, and SessionWorkerFactory calls it when WorkManager requests
     * this class.
     */
    @AssistedFactory
    interface Factory : SyncWorker.Factory<Session> {
        override fun create(appContext: Context, params: WorkerParameters): SyncWorker<Session>
    }

}
