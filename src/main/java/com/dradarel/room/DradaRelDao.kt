/*
 * Stores DradaRel rows, with get and getFlow reading the row with the highest id, so callers see
 * the most recently inserted one. insertOrUpdate reads that row first and then chooses between
 * insert and update inside one transaction.
 */
package com.dradarel.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.dradarel.data.DradaRel
import kotlinx.coroutines.flow.Flow

@Dao
interface DradaRelDao {
    @Transaction
    @Insert
    fun insertAll(vararg deviceId: DradaRel)

    @Transaction
    @Update
    fun update(vararg item: DradaRel)

    /**
     * Returns null when the table is empty; when there are several rows, only the one with the
     * highest id is read.
     */
    @Transaction
    @Query("SELECT * FROM DradaRel ORDER BY id DESC LIMIT 1")
    fun get(): DradaRel?

    @Transaction
    @Query("SELECT * FROM DradaRel ORDER BY id DESC LIMIT 1")
    fun getFlow(): Flow<DradaRel?>

    @Transaction
    @Delete
    fun delete(deviceId: DradaRel): Int

    @Transaction
    @Query("DELETE FROM dradarel")
    fun deleteAll(): Int

    @Transaction
    @Insert
    fun insert(vararg session: DradaRel)

    // Inserts when nothing is stored yet; otherwise updates only if the device ids changed.
    @Transaction
    fun insertOrUpdate(item: DradaRel) {
        val currentRadar = get()
        if(currentRadar == null) {
            insert(item)
        } else if(currentRadar.deviceIds != item.deviceIds) {
            update(item)
        }
    }
}
