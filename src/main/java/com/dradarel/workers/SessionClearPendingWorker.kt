/*
 * Specialises ClearPendingWorker for Session records and inherits all of its behaviour. The
 * context and parameters are assisted arguments from WorkManager, and the Session sync repository
 * is injected by Dagger.
 */
package com.dradarel.workers

import android.content.Context

import androidx.work.WorkerParameters

import com.dradarel.data.network.Session
import com.dradarel.repository.BaseSyncRepositoryImpl

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class SessionClearPendingWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted private val workerParams: WorkerParameters,
    private var syncRepository: BaseSyncRepositoryImpl<Session>
) : ClearPendingWorker<Session>(appContext, workerParams, syncRepository) {

    /**
     * Dagger generates the implementation, and SessionWorkerFactory calls it to build this worker
     * on demand.
     */
    @AssistedFactory
    interface Factory : ClearPendingWorker.Factory<Session> {
        override fun create(appContext: Context, params: WorkerParameters): ClearPendingWorker<Session>
    }

}
