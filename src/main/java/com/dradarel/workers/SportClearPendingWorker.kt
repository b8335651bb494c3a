/*
 * Binds the generic ClearPendingWorker to Sport records, passing it a Dagger-injected
 * BaseSyncRepositoryImpl<Sport>, while the Context and WorkerParameters arrive at creation time
 * through the assisted Factory.
 */
package com.dradarel.workers

import android.content.Context
import androidx.work.WorkerParameters
import com.dradarel.data.network.Sport
import com.dradarel.repository.BaseSyncRepositoryImpl
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class SportClearPendingWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted private val workerParams: WorkerParameters,
    private var syncRepository: BaseSyncRepositoryImpl<Sport>
) : ClearPendingWorker<Sport>(appContext, workerParams, syncRepository) {

    /**
     * Dagger generates this factory, and SportWorkerFactory calls create with the values
     * WorkManager passes it.
     */
    @AssistedFactory
    interface Factory : ClearPendingWorker.Factory<Sport> {
        override fun create(appContext: Context, params: WorkerParameters): ClearPendingWorker<Sport>
    }
}
