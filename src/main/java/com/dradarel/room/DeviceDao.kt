/*
 * Stores Device rows, replacing any row that conflicts on insert, and reads back whichever single
 * row SQLite returns first, or null if the table is empty.
 */
package com.dradarel.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dradarel.data.Device

@Dao
interface DeviceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(device: Device)

    @Query("SELECT * FROM Device LIMIT 1")
    fun getDevice(): Device?
}
