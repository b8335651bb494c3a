/*
 * Binds SyncWorker to Player records with no extra logic. WorkManager supplies the context and
 * parameters through the assisted factory, and Dagger provides the Player sync repository.
 */
package com.dradarel.workers

import android.content.Context

import androidx.work.WorkerParameters

import com.dradarel.data.network.Player
import com.dradarel.repository.BaseSyncRepositoryImpl

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class PlayerSyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted private val workerParams: WorkerParameters,
    private var syncRepository: BaseSyncRepositoryImpl<Player>
) : SyncWorker<Player>(appContext, workerParams, syncRepository) {

    /**
     * Dagger generates this factory, and PlayerWorkerFactory calls it when WorkManager requests
     * this class by name.
     */
    @AssistedFactory
    interface Factory : SyncWorker.Factory<Player> {
        override fun create(appContext: Context, params: WorkerParameters): SyncWorker<Player>
    }

}
