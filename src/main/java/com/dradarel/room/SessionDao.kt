/*
 * Declares Room access to sessions: BaseSyncDao's listing, pending-change and upsert methods, a
 * paged list, single-row flows, and two partial updates that write only video progress columns.
 * Reads skip rows whose isDeleted is not 0, except getSessionWithIdFlow.
 */
package com.dradarel.room

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import androidx.sqlite.db.SupportSQLiteQuery
import com.dradarel.data.network.Session
import kotlinx.coroutines.flow.Flow

@Dao
interface SessionDao: BaseSyncDao<Session> {
    @Transaction
    @Insert
    fun insert(vararg session: Session)

    @Transaction
    @Update
    fun update(vararg item: Session)

    @Transaction
    @Query("SELECT * FROM session WHERE user_id= :userId AND isDeleted = 0 ORDER BY id DESC")
    override fun getAllForUser(userId: String): List<Session>

    /**
     * Runs the same query as getAllForUser but serves it page by page; Room invalidates the source
     * when the session table changes, so the pager reloads.
     */
    @Transaction
    @Query("SELECT * FROM session WHERE user_id= :userId AND isDeleted = 0 ORDER BY id DESC")
    fun getSessionPager(userId: String): PagingSource<Int, Session>

    /**
     * This query has no order, unlike getRecentSession, which picks the highest id.
     */
    @Transaction
    @Query("SELECT * FROM session WHERE isDeleted = 0 LIMIT 1")
    fun getSessionFlow(): Flow<Session?>

    @Transaction
    @Query("SELECT * FROM session WHERE isDeleted = 0 ORDER BY id DESC LIMIT 1")
    fun getRecentSession(): Flow<Session?>

    @Transaction
    @Query("SELECT * FROM session WHERE isDeleted = 0 AND id = :sessionId LIMIT 1")
    fun getSessionsById(sessionId: String): Session?

    @Transaction
    @Query("SELECT * FROM session WHERE user_id= :userId AND isDeleted = 0 ORDER BY id DESC")
    override fun getAllFlow(userId: String): Flow<List<Session>>

    @Transaction
    @Query("DELETE FROM session")
    fun deleteAll(): Int

    @Transaction
    @Query("SELECT * FROM session WHERE id = :sessionId")
    fun getSessionWithIdFlow(sessionId: Int): Flow<List<Session>?>

    @Transaction
    @RawQuery
    override fun getPendingDelete(query: SupportSQLiteQuery): List<Session>

    @Transaction
    @RawQuery
    override fun getPendingUpdate(query: SupportSQLiteQuery): List<Session>

    @Upsert
    override suspend fun insertOrUpdate(items: List<Session>)

    /**
     * Partial entity for updateVideoRender: Room maps each field to the Session column of the same
     * name, so renaming one breaks the mapping.
     */
    data class VideoRenderUpdate(
            var sessionId: String = "",
            var renderedVideoPercent: Float = 0.0f,
            var completedVideoRendered: Float = 0.0f,
            var totalVideosToRender: Float = 0.0f,
    )

    /**
     * Writes only the columns in VideoRenderUpdate on the matching Session row and returns how
     * many rows changed, 0 when none match. Fields left at their defaults are written as they
     * stand, for example 0.0f.
     */
    @Update(
            entity = Session::class,
    )
    fun updateVideoRender(obj: VideoRenderUpdate): Int


    data class VideoExportUpdate(
            var sessionId: String = "",
            var completedVideosExported: Float = 0.0f,
            var totalVideosToExport: Float = 0.0f,
    )

    @Update(
            entity = Session::class,
    )
    fun updateVideoExport(obj: VideoExportUpdate): Int
}
