/*
 * Ties the generic ClearPendingWorker to Player records and adds no behaviour of its own. The
 * context and parameters come from WorkManager at runtime, while Dagger injects the Player sync
 * repository.
 */
package com.dradarel.workers

import android.content.Context

import androidx.work.WorkerParameters

import com.dradarel.data.network.Player
import com.dradarel.repository.BaseSyncRepositoryImpl

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class PlayerClearPendingWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted private val workerParams: WorkerParameters,
    private var syncRepository: BaseSyncRepositoryImpl<Player>
) : ClearPendingWorker<Player>(appContext, workerParams, syncRepository) {

    /**
     * Dagger implements this interface, and PlayerWorkerFactory calls it to create the worker when
     * WorkManager asks.
     */
    @AssistedFactory
    interface Factory : ClearPendingWorker.Factory<Player> {
        override fun create(appContext: Context, params: WorkerParameters): ClearPendingWorker<Player>
    }

}
