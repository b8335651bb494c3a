/*
 * Runs one sync pass as a WorkManager coroutine job on the IO dispatcher. It reads an auth token,
 * update and delete queries and a user id from the input data, then passes them to the injected
 * repository. On a SUCCESS status, it stores the server's updatedAt as pagination state for that
 * user. It returns the auth value in the output data so that chained work can read it. With no
 * auth value, no sync call is made and the job fails.
 */
package com.dradarel.workers

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.dradarel.data.network.BaseSyncEntity
import com.dradarel.repository.BaseSyncRepositoryImpl
import com.dradarel.utils.DateUtils
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class SyncWorker<T : BaseSyncEntity> @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted private val workerParams: WorkerParameters,
    private var syncRepository: BaseSyncRepositoryImpl<T>
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {

        return withContext(Dispatchers.IO) {
            // Starts as failure so that a missing auth, which skips the let block below, ends the
            // job as failed.
            var result: Result = Result.failure()
            val auth = workerParams.inputData.getString(AUTH)
            // A missing update or delete query is sent to the repository as an empty string rather
            // than null.
            val updateQuery = workerParams.inputData.getString(UPDATE_QUERY) ?: ""
            val deleteQuery = workerParams.inputData.getString(DELETE_QUERY) ?: ""
            // This key is a literal rather than a companion constant, so enqueuing code must use
            // exactly "user_id"; if it is absent, pagination is stored under an empty id.
            val userId = workerParams.inputData.getString("user_id") ?: ""

            val resultDate = Data.Builder()
                .putString(AUTH, auth)
                .build()
            Log.i(
                "sync",
                "sync send update: '$updateQuery', delete: '$deleteQuery'"
            )
            auth?.let {
                syncRepository.sync(it, updateQuery, deleteQuery).let { apiResponse ->
                    when (apiResponse.status) {
                        com.dradarel.data.network.Result.Status.SUCCESS -> {
                            // If data or updatedAt is null, lastUpdate stays null, and
                            // updatePaginationData is still called with it.
                            val lastUpdate = apiResponse.data?.updatedAt?.let { updatedAt ->
                                DateUtils.ISO8601StringToDate(
                                    updatedAt
                                )
                            }
                            // moreData = false records that no further pages are waiting.
                            syncRepository.updatePaginationData(
                                userId,
                                lastUpdate,
                                moreData = false
                            )
                            // Any status other than SUCCESS gives failure rather than retry, so
                            // WorkManager does not reschedule this run.
                            result = Result.success(resultDate)
                        }
                        else -> result = Result.failure()
                    }
                }

            }
            result
        }
    }

    @AssistedFactory
    interface Factory<T : BaseSyncEntity> {
        fun create(appContext: Context, params: WorkerParameters): SyncWorker<T>
    }

    companion object {
        const val AUTH = "auth"
        const val UPDATE_QUERY = "updateQuery"
        const val DELETE_QUERY = "deleteQuery"
    }

}
