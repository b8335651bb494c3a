/*
 * Gives measurement data local read and write access on top of the generic sync repository. Reads
 * go to MeasurementDao, mostly as Flows scoped to a user, player, activity or session. The write
 * helpers map measurements into the DAO's partial-update objects, each of which sets only certain
 * columns. They also stamp each row with updatePending and deletePending flags, which record what
 * work is still owed to the server. Sync itself is inherited from BaseSyncRepositoryImpl, which
 * gets the data source, the last-sync DAO and a key string.
 */
package com.dradarel.home.domain.repository

import android.util.Log
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.PitchChart
import com.dradarel.data.network.PitchChartShow
import com.dradarel.data.network.User
import com.dradarel.home.domain.datasources.MeasurementDataSource
import com.dradarel.repository.BaseSyncRepositoryImpl
import com.dradarel.repository.SignInRepository
import com.dradarel.room.LastSyncDao
import com.dradarel.room.MeasurementDao
import kotlinx.coroutines.flow.Flow

abstract class MeasurementRepository(dataSource: MeasurementDataSource,
                         lastSyncDao: LastSyncDao,
                         private val dao: MeasurementDao, signInRepository: SignInRepository
) :
        BaseSyncRepositoryImpl<Measurement>(
        dataSource,
        lastSyncDao, MeasurementDao::class.toString(), dao, signInRepository
)
{
        fun getAllFlow(user : User): Flow<List<Measurement>> {
                return dao.getAllForUserFlow(user.userId)
        }

        /**
         * Counts in memory by loading the session's whole measurement list and taking its size.
         * Unlike the Flow queries, this is a one-time blocking read.
         */
        fun getMeasurementCountForSession(sessionId : String) : Int{
                val measurementsForSession = dao.getMeasurementsForSessionId(sessionId)
                return measurementsForSession.size
        }

        fun getMeasurementsForSession(sessionId : String) : Flow<List<Measurement>> {

                return dao.getMeasurementsForSessionIdFlow(sessionId);
        }

        /**
         * Writes only the ID, player, activity, deletedAt and measurement fields, and sets both
         * pending flags from the arguments. For example, update=true and delete=false mark every
         * listed row as changed locally and awaiting upload.
         */
        fun updateMeasurements(measurements : List<Measurement>, update: Boolean, delete: Boolean){
                val updates =
                        measurements.map { measurement ->
                                MeasurementDao.MeasurementUpdate().apply {
                                        this.measurementId = measurement.measurementId
                                        this.playerId = measurement.playerId
                                        this.activityId = measurement.activityId
                                        this.deletedAtField = measurement.deletedAtField
                                        this.measurement = measurement.measurement
                                        this.updatePending = update
                                        this.deletePending = delete

                                }
                        }

                val rowsInserted = dao.updateMeasurement(updates)

                // Logs the count returned by dao.updateMeasurement, whatever it represents.
                Log.i("Sync", "Updated " + rowsInserted + " rows")

        }

        /**
         * Touches only the videoRendered and videoPath columns, so other measurement fields are
         * left as they are in the database.
         */
        fun updateMeasurementsVideoRenderVideoPath(measurements : List<Measurement>, update: Boolean, delete: Boolean){
                val updates =
                        measurements.map { measurement ->
                                MeasurementDao.VideoRenderPathUpdate().apply {
                                        this.measurementId = measurement.measurementId
                                        this.videoRendered = measurement.videoRendered
                                        this.videoPath = measurement.videoPath
                                        this.updatePending = update
                                        this.deletePending = delete

                                }
                        }

                val rowsInserted = dao.updateVideoRenderPath(updates)

                Log.i("Sync", "Updated " + rowsInserted + " rows")

        }

        /**
         * Updates one measurement's pitch chart, which may be null. deletePending is always set to
         * false, so this path never queues a deletion.
         */
        fun updateMeasurementsPitchChart(measurement: Measurement, update: Boolean, pitchChart : PitchChart?){

                val rowsInserted = dao.updatePitchChart(
                        MeasurementDao.PitchChartUpdate().apply {
                                this.pitchChart = pitchChart
                                this.measurementId = measurement.measurementId
                                this.updatePending = update
                                this.deletePending = false

                        }
                )

                Log.i("Sync", "Updated " + "pitch chart " + rowsInserted + " rows")

        }
        /**
         * Always sets updatePending to true, so changing the chart's visibility settings always
         * queues the measurement for upload. Unlike the other writes, it returns and logs no row
         * count.
         */
        fun updateMeasurementPitchChartShow(measurement: Measurement, pitchChartShow: PitchChartShow){
                dao.updatePitchChartShow(
                        MeasurementDao.PitchChartShowUpdate().apply {
                                this.pitchChartShow = pitchChartShow
                                this.measurementId = measurement.measurementId
                                this.updatePending = true
                                this.deletePending = false

                        }
                )
        }

        /**
         * Turns the ID list into an array for the DAO query, which is also filtered by the user's
         * ID.
         */
        fun getMeasurementsForPlayerId(playerIdList : List<String>, user : User): Flow<List<Measurement>> {
                return dao.getMeasurementsByPlayerFlow(playerIdList.toTypedArray(), user.userId)
        }

        /**
         * Passes both ID lists as arrays to a single query that combines activity and player
         * matches. The query is limited to the given user.
         */
        fun getMeasurementsForSportActivityIdOrPlayerId
                    (sportActivityIdList: List<String>, playerIdList : List<String>, user : User): Flow<List<Measurement>> {
                return dao.getMeasurementsBySportActivityOrPlayerFlow(
                        sportActivityIdList.toTypedArray(),
                        playerIdList.toTypedArray(),
                        user.userId)
        }

        fun getMeasurementById(measurementId : String) : Measurement?{
                return dao.getMeasurementById(measurementId)
        }

        /**
         * Passes the arguments to the DAO in the order playerId, userId, activityId, which differs
         * from the order of this method's parameters.
         */
        fun getMeasurementsByPlayerIdAndActivityId(playerId : String, activityId: String, userId: String)
            : Flow<List<Measurement>> {
                return dao.getAllMeasurementsByPlayerIdAndActivityId(playerId, userId, activityId)
        }
}
