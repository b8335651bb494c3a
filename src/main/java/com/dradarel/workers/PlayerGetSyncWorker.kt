/*
 * Specialises GetSyncWorker for Player records, and all of its work is inherited. The assisted
 * constructor takes WorkManager's context and parameters at creation time, while the Player sync
 * repository comes from the Dagger graph.
 */
package com.dradarel.workers

import android.content.Context

import androidx.work.WorkerParameters

import com.dradarel.data.network.Player
import com.dradarel.repository.BaseSyncRepositoryImpl

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class PlayerGetSyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted private val workerParams: WorkerParameters,
    private var syncRepository: BaseSyncRepositoryImpl<Player>
) : GetSyncWorker<Player>(appContext, workerParams, syncRepository) {

    /**
     * Dagger generates the implementation, and PlayerWorkerFactory holds it to build instances on
     * request.
     */
    @AssistedFactory
    interface Factory : GetSyncWorker.Factory<Player> {
        override fun create(appContext: Context, params: WorkerParameters): GetSyncWorker<Player>
    }

}
