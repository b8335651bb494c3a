/*
 * Room DAO that reads Sports rows with userId 0, as a List or a Flow, and inserts, deletes or
 * clears activity rows.
 */
package com.dradarel.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.dradarel.data.SportActivities
import com.dradarel.data.Sports
import kotlinx.coroutines.flow.Flow

@Dao
interface ActivitiesDao {
    @Query("SELECT * FROM Sports WHERE userId=0")
    fun getAll(): List<Sports>
    @Query("SELECT * FROM Sports WHERE userId=0" )
    fun getSportsFlow(): Flow<Sports>

    @Insert
    fun insertAll(vararg sportactivities: SportActivities)

    @Delete
    fun delete(sportactivites: SportActivities): Int

    @Query("DELETE FROM Activities")
    fun deleteAll(): Int
}
