/*
 * Declares per-user speed capture state, with single-column setters for the current player, the
 * recording flag and the session, all keyed by userId.
 */
package com.dradarel.room

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.dradarel.data.SpeedCapture
import com.dradarel.data.network.Session
import kotlinx.coroutines.flow.Flow

@Dao
interface SpeedCaptureDao {

    /**
     * Despite its name this is an upsert: it inserts missing rows and rewrites existing ones.
     */
    @Transaction
    @Upsert
    fun update(vararg item: SpeedCapture)

    @Query("SELECT * FROM SpeedCapture WHERE userId= :userId")
    fun getSpeedCapture(userId: String): Flow<SpeedCapture?>

    @Query("SElECT isVideoRecording FROM SpeedCapture WHERE userId= :userId")
    fun getVideoRecording(userId: String): Boolean

    /**
     * Changes nothing when no row exists for userId, and callers get no row count to detect that.
     */
    @Query("UPDATE SpeedCapture SET currentPlayerId = :currentPlayerId WHERE userId = :userId")
    fun setCurrentPlayerId(userId: String, currentPlayerId: String)

    @Query("UPDATE SpeedCapture SET isVideoRecording = :videoRecording WHERE userId = :userId")
    fun setVideoRecording(userId: String, videoRecording: Boolean)

    @Query("UPDATE SpeedCapture SET session = :session WHERE userId = :userId")
    fun setSession(userId: String, session: Session)
}
