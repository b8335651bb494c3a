/*
 * Runs as a WorkManager step after a send: it asks the injected repository to clear pending-sync
 * flags for one entity type and forwards the auth string to the next step. Success carries that
 * string, and failure ends with no output.
 */
package com.dradarel.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.dradarel.data.network.BaseSyncEntity
import com.dradarel.repository.BaseSyncRepositoryImpl
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Open so a subclass can bind T to one entity type and declare its own assisted factory, as
 * MeasurementClearPendingWorker does.
 */
open class ClearPendingWorker<T : BaseSyncEntity> @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted private val workerParams: WorkerParameters,
    private var syncRepository: BaseSyncRepositoryImpl<T>
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {

        // The repository call runs on the IO dispatcher; a missing updatedAt or query string
        // becomes an empty string instead of failing the work.
        return withContext(Dispatchers.IO) {
            // The input merges this step's own data (updatedAt and the two queries, the same ones
            // the send before it used) with the auth string that send step put in its output.
            val auth = workerParams.inputData.getString(SyncWorker.AUTH)
            val updatedAt = workerParams.inputData.getString(UPDATED_AT) ?: ""
            val updateQuery = workerParams.inputData.getString(SyncWorker.UPDATE_QUERY) ?: ""
            val deleteQuery = workerParams.inputData.getString(SyncWorker.DELETE_QUERY) ?: ""

            // The output carries the auth string so the next send step of the chain can read it.
            val resultData = Data.Builder()
                .putString(SyncWorker.AUTH, auth)
                .build()
            if (syncRepository.clearPendingSyncFlags(updatedAt, updateQuery, deleteQuery)) {
                Result.success(resultData)
            } else {
                // Failure returns no data, so in a WorkManager chain the dependent steps are
                // marked failed and never receive the auth string.
                Result.failure()
            }
        }
    }

    /**
     * The caller supplies the Context and WorkerParameters at creation, and the repository is
     * injected.
     */
    @AssistedFactory
    interface Factory<T : BaseSyncEntity> {
        fun create(appContext: Context, params: WorkerParameters): ClearPendingWorker<T>
    }

    companion object {
        const val UPDATED_AT = "updatedAt"
    }
}
