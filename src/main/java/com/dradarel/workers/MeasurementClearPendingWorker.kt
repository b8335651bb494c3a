/*
 * Fixes ClearPendingWorker to Measurement items, passing the context, parameters and injected
 * Measurement repository to it unchanged.
 */
package com.dradarel.workers

import android.content.Context
import androidx.work.WorkerParameters
import com.dradarel.data.network.Measurement
import com.dradarel.repository.BaseSyncRepositoryImpl
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class MeasurementClearPendingWorker @AssistedInject constructor(
        @Assisted appContext: Context,
        @Assisted private val workerParams: WorkerParameters,
        private var syncRepository: BaseSyncRepositoryImpl<Measurement>
) :
        ClearPendingWorker<Measurement>(
                appContext,
                workerParams,
                syncRepository
        ) {

    /**
     * Narrows the generic factory to Measurement so Dagger can generate it. Callers supply only
     * the context and the parameters.
     */
    @AssistedFactory
    interface Factory : ClearPendingWorker.Factory<Measurement> {
        override fun create(
                appContext: Context,
                params: WorkerParameters
        ): ClearPendingWorker<Measurement>
    }
}
