/*
 * Binds the generic ClearPendingWorker to SportActivity records, handing it a Dagger-injected
 * BaseSyncRepositoryImpl<SportActivity>, while the Context and WorkerParameters arrive only at
 * creation time through the assisted Factory.
 */
package com.dradarel.workers

import android.content.Context
import androidx.work.WorkerParameters
import com.dradarel.data.network.SportActivity
import com.dradarel.repository.BaseSyncRepositoryImpl
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class SportActivityClearPendingWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted private val workerParams: WorkerParameters,
    private var syncRepository: BaseSyncRepositoryImpl<SportActivity>
) : ClearPendingWorker<SportActivity>(appContext, workerParams, syncRepository) {

    /**
     * Dagger generates this factory, and SportActivityWorkerFactory calls create with the values
     * WorkManager passes it.
     */
    @AssistedFactory
    interface Factory : ClearPendingWorker.Factory<SportActivity> {
        override fun create(appContext: Context, params: WorkerParameters): ClearPendingWorker<SportActivity>
    }
}
