/*
 * Ties GetSyncWorker to Session records with no added logic. WorkManager's context and parameters
 * come in through the assisted factory, and Dagger supplies the Session sync repository.
 */
package com.dradarel.workers

import android.content.Context

import androidx.work.WorkerParameters

import com.dradarel.data.network.Session
import com.dradarel.repository.BaseSyncRepositoryImpl

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class SessionGetSyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted private val workerParams: WorkerParameters,
    private var syncRepository: BaseSyncRepositoryImpl<Session>
) : GetSyncWorker<Session>(appContext, workerParams, syncRepository) {

    /**
     * Dagger implements this interface, and SessionWorkerFactory uses it to create instances by
     * class name.
     */
    @AssistedFactory
    interface Factory : GetSyncWorker.Factory<Session> {
        override fun create(appContext: Context, params: WorkerParameters): GetSyncWorker<Session>
    }

}
