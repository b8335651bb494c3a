/*
 * Declares Room queries over the session table, each filtered by userId. They return observable
 * Flows, a PagingSource for paged loading, or a blocking existence check.
 */
package com.dradarel.room

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.dradarel.data.HistorySession
import com.dradarel.data.SessionWithMeasurements
import kotlinx.coroutines.flow.Flow

@Dao
interface HistorySessionDao {

    @Query("SELECT * FROM session WHERE userId=:userId")
    fun getHistorySessionNoPager(userId: String): Flow<List<HistorySession>>

    @Query("SELECT * FROM session WHERE userId=:userId")
    fun getHistorySessionPager(userId: String): PagingSource<Int, HistorySession>

    @Query("SELECT * FROM session WHERE userId=:userId")
    fun getHistorySession(userId: String): Flow<List<HistorySession>>

    /**
     * Returns the newest sessions first by timestamp, capped at limit rows; limit is 10 unless the
     * caller passes another value.
     */
    @Query("SELECT * FROM session WHERE userId=:userId ORDER BY timestamp DESC LIMIT :limit")
    fun getLatestHistorySessions(userId: String, limit: Int = 10): Flow<List<HistorySession>>

    /**
     * sessionId is matched with LIKE, so % or _ in the argument act as wildcards.
     */
    @Query("SELECT * FROM session WHERE userId=:userId AND sessionId LIKE :sessionId")
    fun getSpecificHistorySession(userId: String, sessionId: String): Flow<HistorySession?>

    @Query("SELECT EXISTS(SELECT 1 FROM session WHERE userId=:userId AND video = :videoPath)")
    fun checkIfVideoExists(userId: String, videoPath: String): Boolean

    /**
     * Keeps sessions whose id is in the list and whose note or niceName matches the single LIKE
     * pattern.
     */
    @Query("SELECT * FROM session WHERE userId=:userId AND sessionId in (:sessionIdList) AND (note LIKE :noteOrSession OR niceName LIKE :noteOrSession)")
    fun getMeasurementsForSession(
        userId: String,
        sessionIdList: Array<String>,
        noteOrSession: String
    ): Flow<List<HistorySession>>

    /**
     * Transaction makes Room read each session and its related measurements together in one
     * transaction.
     */
    @Transaction
    @Query("SELECT * FROM session WHERE userId=:userId AND playerId=:playerId")
    fun getSessionsWithMeasurementsForPlayer(
        userId: String,
        playerId: String
    ): Flow<List<SessionWithMeasurements>>
}
