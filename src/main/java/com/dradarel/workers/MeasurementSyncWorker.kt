/*
 * Binds the generic SyncWorker to Measurement records and adds no behaviour of its own.
 * WorkManager's context and parameters arrive at runtime through the assisted factory, while
 * Dagger supplies the Measurement sync repository.
 */
package com.dradarel.workers

import android.content.Context

import androidx.work.WorkerParameters

import com.dradarel.data.network.Measurement
import com.dradarel.repository.BaseSyncRepositoryImpl

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class MeasurementSyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted private val workerParams: WorkerParameters,
    private var syncRepository: BaseSyncRepositoryImpl<Measurement>
) : SyncWorker<Measurement>(appContext, workerParams, syncRepository) {

    /**
     * Dagger generates this factory, so callers pass only what WorkManager provides and never
     * build the repository themselves.
     */
    @AssistedFactory
    interface Factory : SyncWorker.Factory<Measurement> {
        override fun create(appContext: Context, params: WorkerParameters): SyncWorker<Measurement>
    }

}
