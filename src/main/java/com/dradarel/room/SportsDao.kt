/*
 * Reads and writes Sports rows with no user or soft-delete filtering, and exposes the first row as
 * a Flow.
 */
package com.dradarel.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.dradarel.data.Sports
import kotlinx.coroutines.flow.Flow

@Dao
interface SportsDao {

    @Transaction
    @Query("SELECT * FROM Sports LIMIT 1")
    fun getSportsFlow(): Flow<Sports?>

    @Transaction
    @Query("SELECT * FROM Sports")
    fun getAll(): List<Sports>

    /**
     * Uses Room's default abort-on-conflict, so one clashing key fails the call and the
     * transaction rolls back all of its rows.
     */
    @Transaction
    @Insert
    fun insertAll(vararg sports: Sports)

    @Transaction
    @Delete
    fun delete(sport: Sports): Int

    @Transaction
    @Query("DELETE FROM Sports")
    fun deleteAll(): Int
}
