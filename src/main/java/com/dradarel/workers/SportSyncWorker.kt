/*
 * Binds the generic SyncWorker to Sport records, with the Context and WorkerParameters supplied at
 * creation time through the assisted Factory.
 */
package com.dradarel.workers

import android.content.Context
import androidx.work.WorkerParameters
import com.dradarel.data.network.Sport
import com.dradarel.repository.BaseSyncRepositoryImpl
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class SportSyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted private val workerParams: WorkerParameters,
    syncRepository: BaseSyncRepositoryImpl<Sport>
) : SyncWorker<Sport>(appContext, workerParams, syncRepository) {

    /**
     * Dagger generates this factory, and SportWorkerFactory calls create.
     */
    @AssistedFactory
    interface Factory : SyncWorker.Factory<Sport> {
        override fun create(appContext: Context, params: WorkerParameters): SyncWorker<Sport>
    }
}
