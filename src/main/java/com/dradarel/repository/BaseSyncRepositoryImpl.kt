/*
 * Keeps a Room table of BaseSyncEntity rows in step with a remote BaseSyncDataSource, and records
 * each user's sync progress in a LastSyncDate row stored under syncDaoKey. For downloads,
 * getLastSyncDate or getLastSyncDateNow reads the stored progress, getSyncNow fetches changes
 * since that date, updateDb stores the returned items under the user's id, and
 * updatePaginationData saves the new date and more-data flag. For uploads, sync sends the rows
 * picked out by caller-supplied pending-delete and pending-update SQL. The same two queries then
 * drive clearPendingSyncFlags, which deletes the pending-delete rows and resets updatePending on
 * the others.
 */
package com.dradarel.repository

import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SimpleSQLiteQuery
import com.dradarel.data.LastSyncDate
import com.dradarel.data.api.BaseSendSyncRequest
import com.dradarel.data.api.BaseSendSyncResponse
import com.dradarel.data.api.GetBaseSyncResponse
import com.dradarel.data.network.BaseSyncEntity
import com.dradarel.data.network.Result
import com.dradarel.data.network.User
import com.dradarel.domain.datasource.BaseSyncDataSource
import com.dradarel.room.BaseSyncDao
import com.dradarel.room.LastSyncDao
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

open class BaseSyncRepositoryImpl<T : BaseSyncEntity>(
    private val syncDataSource: BaseSyncDataSource<T>,
    private val lastSyncDao: LastSyncDao,
    private val syncDaoKey: String,
    protected val syncDao: BaseSyncDao<T>,
    private val signInRepository: SignInRepository
) : BaseSyncRepository<T> {
    companion object {
        val toMinutes = 60 * 1000
        val toMilliseconds = 1000
    }

    /**
     * The queries are raw SQL wrapped in SimpleSQLiteQuery, so the caller decides which rows count
     * as pending. Only SQLiteException becomes a false result; any other exception reaches the
     * caller.
     */
    override suspend fun clearPendingSyncFlags(
        updatedAt: String,
        updateQuery: String,
        deleteQuery: String
    ): Boolean {
        return try {
            Timber.tag("sync").i("running sync clear pending")
            // we clear all items with pendingDelete = true
            val toClear = syncDao.getPendingDelete(SimpleSQLiteQuery(deleteQuery))
            Timber.tag("sync").i("will clear %s  pending items", toClear.size)
            if (toClear.isNotEmpty()) {
                syncDao.delete(toClear)
            }
            // we update all items with pendingUpdate = true
            val toUpdate = syncDao.getPendingUpdate(SimpleSQLiteQuery(updateQuery))
            toUpdate.forEach {
                // The flag is cleared on the loaded entities in memory, and the update below
                // writes it back to the table.
                it.updatePending = false
            }
            if (toUpdate.isNotEmpty()) {
                syncDao.update(toUpdate)
            }

            Timber.tag("sync").i("clear pending successful")
            true
        } catch (ex: SQLiteException) {
            Timber.tag("sync").e("clear pending failed: %s", ex)
            false
        }
    }

    /**
     * The flow emits exactly one value, read on Dispatchers.IO.
     */
    override suspend fun getLastSyncDate(userId: String): Flow<LastSyncDate> {
        return flow {
            // When no row exists for this user and key, a placeholder dated 0000-01-01 00:00 with
            // moreDataAvailable false is emitted; it is not written to the table.
            val lastSyncData = lastSyncDao.getLastSyncDateWithKey(userId, syncDaoKey)
                ?: LastSyncDate(
                    syncDaoKey,
                    userId,
                    LocalDateTime.of(0, 1, 1, 0, 0),
                    false
                )
            emit(lastSyncData)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Same lookup and placeholder as getLastSyncDate, but it runs directly on the caller's
     * dispatcher.
     */
    override suspend fun getLastSyncDateNow(userId: String): LastSyncDate {
        val lastSyncData = lastSyncDao.getLastSyncDateWithKey(userId, syncDaoKey)

        return lastSyncData ?: LastSyncDate(
            syncDaoKey,
            userId,
            LocalDateTime.of(0, 1, 1, 0, 0),
            false
        )
    }

    override suspend fun updatePaginationData(
        userId: String,
        lastSyncedDate: LocalDateTime?,
        moreData: Boolean?
    ) {
        // A null date falls back to the current UTC time and a null moreData to false, so a caller
        // can record "synced now, nothing left".
        lastSyncDao.insertOrUpdate(
            LastSyncDate(
                syncDaoKey,
                userId,
                lastSyncedDate ?: LocalDateTime.now(ZoneId.of("UTC")),
                moreData ?: false
            )
        )
    }

    fun getAllForUser(user: User): List<T> {
        return syncDao.getAllForUser(user.userId)
    }

    override suspend fun getSyncNow(
        user: User,
        lastSyncData: LastSyncDate
    ): Result<GetBaseSyncResponse<T>> {
        // The request is skipped only when no more data is flagged and the stored date is not
        // before the current UTC time. For example, the year-0 placeholder is always before now,
        // so a user with no stored row always gets a fetch.
        if (!lastSyncData.moreDataAvailable && !lastSyncData.date.isBefore(
                LocalDateTime.ofInstant(
                    Instant.now(),
                    ZoneId.of("UTC")
                )
            )
        ) {
            // cancel get here before we even give the ok
            Timber.tag("sync").i("sync get: nothing to sync")
            return Result.error("nothing to sync", null)
        }
        Timber.tag("sync").i("running sync get")
        val result = syncDataSource.getSync(
            user.access_token,
            lastSyncData.date
        )

        when (result.status) {
            Result.Status.SUCCESS -> {
                // A SUCCESS with null data falls through to the final "nothing to sync" error
                // below.
                if(result.data != null) {
                    Timber.tag("sync").i("sync get succeeded")
                    return result
                }
            }
            Result.Status.EXPIRED_AUTH -> {
                Timber.tag("sync").e("sync get failed: expired auth")
                return Result.error("expired auth", null)
            }
            else -> {
                Timber.tag("sync").e("sync get failed: unknown error \n %s ", result.message)
                return Result.error("unknown error", null)
            }
        }

        Timber.tag("sync").i("sync get: nothing to sync")
        return Result.error("nothing to sync", null)
    }

    override suspend fun sync(
        auth: String,
        updateQuery: String,
        deleteQuery: String
    ): Result<BaseSendSyncResponse> {
        return try {
            // Both queries run before anything is sent; if both lists are empty, the method
            // returns a SUCCESS with an empty response and no network call.
            val toDelete = syncDao.getPendingDelete(SimpleSQLiteQuery(deleteQuery))
            val toUpdate = syncDao.getPendingUpdate(SimpleSQLiteQuery(updateQuery))

            if (toDelete.isEmpty() && toUpdate.isEmpty()) {
                Timber.tag("sync").i("sync send: nothing to sync")
                return Result(Result.Status.SUCCESS, BaseSendSyncResponse(), null, "nothing to sync")
            }

            val items = BaseSendSyncRequest(
                toUpdate,
                toDelete
            )
            Timber.tag("sync").i("running sync send: %s updated, %s d", toUpdate.size, toDelete.size)

            val result = syncDataSource.sendSync(
                auth,
                items
            )

            when (result.status) {
                Result.Status.SUCCESS -> {
                    Timber.tag("sync").i("sync send succeeded")
                }
                Result.Status.EXPIRED_AUTH -> {
                    Timber.tag("sync").e("sync send failed: expired auth")
                }
                else -> {
                    Timber.tag("sync").e("sync send failed: unknown error \n %s ", result.message)
                }
            }
            return result
        } catch (e: NullPointerException) {
            Timber.tag("sync").e(e.toString())
            Result(Result.Status.ERROR, null, null, "Exception thrown: $e")
        }
    }

    override suspend fun updateDb(userId: String, items: List<T>) {
        // The list returned by map is discarded; the lambda sets userId on each item in place, so
        // the items passed to insertOrUpdate carry the id.
        items.map {
            it.userId = userId
            it
        }
        // Insert failures are logged and swallowed, so the caller cannot tell whether the rows
        // were stored.
        try {
            syncDao.insertOrUpdate(items)
        } catch (ex: Exception) {
            Timber.tag("Sync").e(ex.toString())
            Timber.tag("Sync").e(ex.message.toString())
            ex.localizedMessage?.let { Timber.tag("Sync").e(it) }
        }
    }

    /**
     * Unlike the other DAO calls here, this is not a suspend function and runs on whatever thread
     * calls it.
     */
    override fun delete(items: List<T>) {
        syncDao.delete(items)
    }
}
