/*
 * Runs as a WorkManager job that pulls a user's changed items from the server page by page and
 * stores them locally. doWork reads the user from the input data and starts from the repository's
 * last sync date. It then hands off to a recursive pager, and the pager's final status becomes the
 * job result. Each page advances the stored pagination date, and the next request starts from that
 * page's lastSyncedAt. Fetched items are buffered across calls and written to the database in
 * batches.
 */
package com.dradarel.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dradarel.data.LastSyncDate
import com.dradarel.data.api.GetBaseSyncResponse
import com.dradarel.data.network.BaseSyncEntity
import com.dradarel.data.network.Result.Status
import com.dradarel.data.network.User
import com.dradarel.repository.BaseSyncRepositoryImpl
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Open and generic so a subclass can fix T and supply a matching repository. The repository is
 * injected, while Context and WorkerParameters come from the assisted factory.
 */
open class GetSyncWorker<T : BaseSyncEntity>
@AssistedInject
constructor(
        @Assisted appContext: Context,
        @Assisted private val workerParams: WorkerParameters,
        private var syncRepository: BaseSyncRepositoryImpl<T>
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        /**
         * Batch size in pages. A save happens when the page index is a multiple of this, so with
         * 5, page 0 is saved alone and pages 1 to 5 are saved together.
         */
        const val UPDATE_DB_COUNT = 5
        /**
         * Input-data key holding the user as JSON.
         */
        const val USER = "user"
    }

    @AssistedFactory
    interface Factory<T : BaseSyncEntity> {
        fun create(appContext: Context, params: WorkerParameters): GetSyncWorker<T>
    }

    /**
     * Fetches the sync data of the user from the network page by page.
     *
     * 1) While there is more data to be downloaded, updates are kept in temp data
     * 2) The temp data is saved to the database once the syncing is completed or every [UPDATE_DB_COUNT] pages
     * */
    override suspend fun doWork(): ListenableWorker.Result = withContext(Dispatchers.IO) {
        // Stays failure when the input has no user, so such a job ends failed without any network
        // call.
        var workerResult = ListenableWorker.Result.failure()
        val authRaw = Gson().fromJson<User>(
                inputData.getString(USER),
                object : TypeToken<User>() {}.type
        )
        // Built before the null check, but only attached to the result on success.
        val outputData = Data.Builder().putString("auth", authRaw?.access_token).build()
        if (authRaw != null) {
            val result =
                    doSyncAndUpdateLastSyncDate(
                            authRaw,
                            syncRepository.getLastSyncDateNow(authRaw.userId)
                    )

            workerResult =
                    when (result.status) {
                        Status.SUCCESS -> ListenableWorker.Result.success(outputData)
                        else -> ListenableWorker.Result.failure()
                    }
        }
        return@withContext workerResult
    }

    private suspend fun doSyncAndUpdateLastSyncDate(
            user: User,
            lastSyncData: LastSyncDate,
            tempUpdated: List<T> = emptyList(),
            pagesLoaded: Int = 0,
    ): com.dradarel.data.network.Result<GetBaseSyncResponse<T>> = coroutineScope {
        val syncResult = syncRepository.getSyncNow(user, lastSyncData)

        val finalUpdatedData = mutableListOf<T>()
        syncResult.data?.let { data ->
            (data.updated ?: emptyList()).let {
                finalUpdatedData.addAll(tempUpdated)
                finalUpdatedData.addAll(it)

                // Page 0, every fifth page after it, and the page reporting no more data flush the
                // buffer. The save runs on IO, and coroutineScope waits for it before this call
                // returns, including in nested calls.
                if (data.moreDataAvailable == false || pagesLoaded % UPDATE_DB_COUNT == 0) {
                    launch(Dispatchers.IO) { saveUpdated(finalUpdatedData, this@GetSyncWorker, user) }
                }
            }

            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX")
            // A missing lastSyncedAt ends the pull here with this page's result, after its save
            // was already launched. Otherwise the server instant is stored as a UTC local
            // date-time along with the more-data flag.
            syncRepository.updatePaginationData(
                    user.userId,
                    Instant.parse(data.lastSyncedAt ?: return@coroutineScope syncResult).atOffset(ZoneOffset.UTC).toLocalDateTime(),
                    data.moreDataAvailable
            )

            if (data.moreDataAvailable == true) {
                val newSyncDate = Instant.parse(data.lastSyncedAt ?: return@coroutineScope syncResult)
                val newLastSyncData = lastSyncData.copy(
                        date = newSyncDate.atOffset(ZoneOffset.UTC).toLocalDateTime(),
                        moreDataAvailable = data.moreDataAvailable ?: return@coroutineScope syncResult
                )
                // Recurses with the new date. The buffer is cleared only after a flushed page, so
                // items from pages 1 to 4 ride along until page 5 saves them all.
                return@coroutineScope doSyncAndUpdateLastSyncDate(
                        user,
                        newLastSyncData,
                        if (pagesLoaded % UPDATE_DB_COUNT == 0) emptyList()
                        else finalUpdatedData,
                        pagesLoaded + 1
                )
            }
        }
        // The last page's result is returned (or the first failed one's), so doWork's status
        // reflects the whole pull.
        syncResult
    }

    /**
     * Upserts one batch of fetched items for the user through the worker's repository.
     */
    private suspend fun saveUpdated(updated: List<T>, worker: GetSyncWorker<T>, user: User) {
        // Called with this@GetSyncWorker, so it writes through this worker's own repository, keyed
        // by the user's id.
        worker.syncRepository.updateDb(user.userId, updated)
    }

}
