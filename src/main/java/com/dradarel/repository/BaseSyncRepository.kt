/*
 * Generic contract for syncing items of type T between local storage and a server, per user. It
 * fetches server changes since a LastSyncDate, writes them locally, sends updates and deletions
 * named by query strings, clears pending-sync flags, and records pagination progress.
 */
package com.dradarel.repository

import com.dradarel.data.LastSyncDate
import com.dradarel.data.api.BaseSendSyncResponse
import com.dradarel.data.api.GetBaseSyncResponse
import com.dradarel.data.network.Result
import com.dradarel.data.network.User
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

interface BaseSyncRepository<T> {
    fun delete(items: List<T>)
    suspend fun sync(auth: String, updateQuery: String, deleteQuery: String): Result<BaseSendSyncResponse>

    suspend fun getSyncNow(user: User, lastSyncData: LastSyncDate): Result<GetBaseSyncResponse<T>>
    suspend fun updateDb(userId: String, items: List<T>)
    suspend fun clearPendingSyncFlags(updatedAt: String, updateQuery: String, deleteQuery: String): Boolean
    suspend fun updatePaginationData(userId: String, lastSyncedDate: LocalDateTime?, moreData: Boolean?)
    suspend fun getLastSyncDate(userId: String): Flow<LastSyncDate>
    /**
     * One-shot suspending read, unlike the Flow returned by getLastSyncDate.
     */
    suspend fun getLastSyncDateNow(userId: String): LastSyncDate
}
