/*
 * Fixes GetSyncWorker to Measurement items, so the paged pull and batched saves run against the
 * injected Measurement repository.
 */
package com.dradarel.workers

import android.content.Context
import androidx.work.WorkerParameters
import com.dradarel.data.network.Measurement
import com.dradarel.repository.BaseSyncRepositoryImpl
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class MeasurementGetSyncWorker @AssistedInject constructor(
        @Assisted appContext: Context,
        @Assisted private val workerParams: WorkerParameters,
        private var syncRepository: BaseSyncRepositoryImpl<Measurement>
) :
        GetSyncWorker<Measurement>(
                appContext,
                workerParams,
                syncRepository
        ) {

    /**
     * Concrete assisted factory for this type. Its create returns the base type, so callers can
     * use it wherever a GetSyncWorker.Factory<Measurement> is expected.
     */
    @AssistedFactory
    interface Factory : GetSyncWorker.Factory<Measurement> {
        override fun create(appContext: Context, params: WorkerParameters): GetSyncWorker<Measurement>
    }
}
