/*
 * Declares Room access to Measurement rows, which carry updatePending and deletePending flags for
 * syncing. Most reads exclude rows with either flag set, and several return Flows that re-emit
 * when the tables they read change. insertOrUpdate merges incoming measurements one at a time: an
 * id it cannot find is inserted, and a found row is overwritten only when the incoming updatedAt
 * sorts after the stored one. The nested update classes each name a subset of Measurement columns,
 * so their @Update methods write only those columns on the row matched by primary key.
 */
package com.dradarel.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.PitchChart
import com.dradarel.data.network.PitchChartShow
import com.dradarel.data.network.UnitValuePair
import kotlinx.coroutines.flow.Flow

@Dao
interface MeasurementDao: BaseSyncDao<Measurement> {

    @Query("SELECT * FROM Measurement where updatePending = 0 AND deletePending = 0")
    fun getMeasurementFlow(): Flow<Measurement?>

    /**
     * Rows come back in createdAt order, oldest first.
     */
    @Query("SELECT * FROM Measurement WHERE sessionId = :sessionId AND updatePending = 0 AND deletePending = 0 COLLATE NOCASE ORDER BY createdAt ASC")
    fun getMeasurementsForSessionId(sessionId: String): List<Measurement>

    @Query("SELECT * FROM Measurement WHERE id = :measurementId AND updatePending = 0 AND deletePending = 0")
    fun getMeasurementById(measurementId: String): Measurement?


    @Query("SELECT * FROM Measurement WHERE sessionId = :sessionId AND updatePending = 0 AND deletePending = 0 COLLATE NOCASE")
    fun getMeasurementsForSessionIdFlow(sessionId: String): Flow<List<Measurement>>

    @Transaction
    @Insert
    suspend fun insertMeasurement(measurement: List<Measurement>): LongArray

    @Query("DELETE from Measurement")
    fun deleteAll(): Int

    @Query("SELECT * FROM Measurement")
    fun getAllForUserFlow(userId: String): Flow<List<Measurement>>

    // joins the session table to get a player's measurements in unfinished, not deleted sessions
    @Query("select measurement.* from measurement  " +
            "LEFT JOIN session  ON measurement.sessionId = session.id where session.finished = false and session.deleted= false " +
            "and measurement.updatePending = 0 AND measurement.deletePending = 0 and measurement.userId = :userId and measurement.playerId= :playerId COLLATE NOCASE")
    /**
     * The Flow re-emits after writes to either measurement or session, since the query reads both
     * tables.
     */
    fun getMeasurementsByPlayerInActiveSessionsFlow(userId: String, playerId: String): Flow<List<Measurement>>

    /**
     * Unlike most reads here, rows with a pending flag set are included.
     */
    @Query("SELECT * FROM Measurement WHERE userId = :userId AND playerId IN (:playerIds)")
    fun getMeasurementsByPlayerFlow(playerIds: Array<String>, userId: String): Flow<List<Measurement>>

    /**
     * A row must match one of the activityIds and also one of the playerIds, as well as the
     * userId.
     */
    @Query("SELECT * FROM Measurement where measurement.`activityId` in (:activityIds) AND measurement.updatePending = 0 AND measurement.deletePending = 0 AND measurement.userId = :userId AND measurement.playerId IN (:playerIds) COLLATE NOCASE")
    fun getMeasurementsBySportActivityOrPlayerFlow(activityIds: Array<String>, playerIds: Array<String>, userId: String ): Flow<List<Measurement>>


    @Query("SELECT * FROM Measurement where measurement.`activityId` IN (:activityIds) AND measurement.updatePending = 0 AND measurement.deletePending = 0 AND userId = :userId AND playerId = :playerId COLLATE NOCASE")
    fun getAllMeasurementsByPlayerIdAndActivityId(playerId: String, userId: String, activityIds: String): Flow<List<Measurement>>


    @Query("SELECT * FROM Measurement where updatePending = 1 COLLATE NOCASE")
    override fun getPendingUpdate(query: SupportSQLiteQuery): List<Measurement>

    @Query("SELECT * FROM Measurement where deletePending = 1 COLLATE NOCASE")
    override fun getPendingDelete(query: SupportSQLiteQuery): List<Measurement>

    @Query("SELECT * FROM Measurement WHERE updatePending = 0 AND deletePending = 0 AND deletedAt IS NULL")
    override fun getAllForUser(userId: String): List<Measurement>

    @Query("SELECT * FROM Measurement")
    override fun getAllFlow(userId: String): Flow<List<Measurement>>

    /**
     * Writes only the columns named in MeasurementUpdate and returns the number of rows changed.
     */
    @Update(entity = Measurement::class)
    fun updateMeasurement(obj: List<MeasurementUpdate>) : Int

    @Update(entity = Measurement::class)
    fun updateVideoRenderPath(obj: List<VideoRenderPathUpdate>) : Int

    @Update(entity = Measurement::class)
    fun updatePitchChart(obj: PitchChartUpdate) : Int


    @Update(entity = Measurement::class)
    fun updatePitchChartShow(obj: PitchChartShowUpdate) : Int


    /**
     * This vararg overload is the one that issues SQL; the list overload below loops over it.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(vararg item: Measurement)

    @Transaction
    override fun update(items: List<Measurement>) {
        // Clears updatePending on each item before writing it, so the stored row no longer counts
        // as pending.
        for (item in items) {
            item.updatePending = false
            update(item)
        }
    }

    /**
     * Runs inside one transaction, so the lookups and writes for the whole list commit together.
     */
    @Transaction
    override suspend fun insertOrUpdate(items: List<Measurement>) {
        for (item in items) {
            // Lookup is by measurementId, and a null result means no row with that id passed the
            // pending filters.
            val itemOld = getMeasurementById(item.measurementId)
            if (itemOld == null) {
                insertMeasurement(listOf(item))
            } else if ((itemOld.updatedAt ?: "") < (item.updatedAt ?: "")) { // only newer data replaces the stored row
                // updatedAt values compare as strings, with null treated as empty. An incoming
                // null never replaces anything, a stored null is replaced by any non-empty
                // incoming value, and equal values skip the write. Columns not listed in
                // MeasurementUpdate keep their stored values.
                updateMeasurement(listOf(MeasurementUpdate().apply {
                    deletePending = item.deletePending
                    updatePending = item.updatePending
                    measurementId = item.id
                    measurement = item.measurement
                    activityId = item.activityId
                    playerId = item.playerId
                    deletedAtField = item.deletedAtField
                    updatedAt = item.updatedAt
                }))

            }
        }
    }


    /**
     * Column subset written by updateMeasurement; measurementId identifies the row to change.
     */
    class MeasurementUpdate {
        var measurementId: String? = null
         var measurement: UnitValuePair? = null

        var deletePending: Boolean = false
        var updatePending: Boolean = false

        var activityId: String? = null
        var playerId: String? = null

        var deletedAtField: String? = null
        var updatedAt: String? = null
    }



    /**
     * Column subset for updatePitchChart, carrying the chart together with both sync flags.
     */
    class PitchChartUpdate {
        var measurementId: String? = null
        var deletePending: Boolean? = null
        var pitchChart: PitchChart? = null
        var updatePending: Boolean? = null
    }
    /**
     * Column subset for updateVideoRenderPath, which takes a list so several rows can change in
     * one call.
     */
    class VideoRenderPathUpdate {
        var measurementId: String? = null
        var deletePending: Boolean? = null
        var videoRendered: Boolean? = null
        var updatePending: Boolean? = null
        var videoPath: String? = null
    }
    /**
     * Column subset for updatePitchChartShow, which takes a single object.
     */
    class PitchChartShowUpdate {
        var measurementId: String? = null
        var deletePending: Boolean? = null
        var pitchChartShow: PitchChartShow?= null
        var updatePending: Boolean? = null
    }
}
