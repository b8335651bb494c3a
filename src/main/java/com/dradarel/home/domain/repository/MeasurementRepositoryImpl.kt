/*
 * Provides the concrete, singleton measurement repository and fills in how downloaded sync items
 * are stored. Each item first gets the current user's ID. The whole list is then bulk-inserted.
 * Any item whose insert reports -1 goes through a partial update of its core fields instead, so
 * existing rows are refreshed rather than duplicated.
 */
package com.dradarel.home.domain.repository

import com.dradarel.data.network.Measurement
import com.dradarel.home.domain.datasources.MeasurementDataSource
import com.dradarel.repository.SignInRepository
import com.dradarel.room.LastSyncDao
import com.dradarel.room.MeasurementDao
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MeasurementRepositoryImpl @Inject constructor(
        dataSource: MeasurementDataSource,
lastSyncDao: LastSyncDao,
        dao: MeasurementDao, signInRepository: SignInRepository
    ) :
        MeasurementRepository(
                dataSource,
                lastSyncDao, dao, signInRepository
        )
{

        /**
         * Keeps its own reference to the DAO, because the parent's dao property is private and
         * cannot be reached from here.
         */
        var dao : MeasurementDao = dao

        override suspend fun updateDb(userId: String, items: List<Measurement>) {

                val itemsToAdd = arrayListOf<Measurement>()
                // Sets userId on the incoming objects themselves, so the insert below, which uses
                // items directly, stores the new user ID.
                items.forEach {
                        it.userId = userId
                        itemsToAdd.add(it)
                }
                val failedItems = arrayListOf<Measurement>()
                // Insert new
                dao.insertMeasurement(items)
                        .forEachIndexed { index, id ->
                                if (id == -1L)
                                        failedItems.add(items[index])
                        }
                // Update existing
                updateMeasurement(failedItems)
        }

        /**
         * Updates only the ID, player, activity, deletedAt and measurement fields. No pending
         * flags are set, so they take whatever values MeasurementUpdate starts with.
         */
        fun updateMeasurement(items : List<Measurement>){
                val testUpdates =
                        items.map { measurement ->
                                MeasurementDao.MeasurementUpdate().apply {
                                        this.measurementId = measurement.measurementId
                                        this.playerId = measurement.playerId
                                        this.activityId = measurement.activityId
                                        this.deletedAtField = measurement.deletedAtField
                                        this.measurement = measurement.measurement

                                }
                        }

                dao.updateMeasurement(testUpdates)

        }




}
