/*
 * Room data access for EmployeeSetting rows: inserts that replace on conflict, an upsert keyed by
 * settingId, a full delete, and one-shot or Flow reads filtered by user or by setting.
 */
package com.dradarel.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dradarel.data.EmployeeSetting
import kotlinx.coroutines.flow.Flow

@Dao
interface EmployeeSettingsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg session: EmployeeSetting)

    /**
     * The row is looked up by settingId alone, ignoring userId. If a row is found it is updated,
     * otherwise the item is inserted. A null item does nothing.
     */
    fun insertOrUpdate(item: EmployeeSetting?) {
        if (item != null) {
            getSettingById(item.settingId)?.run {
                update(item)
            } ?: run {
                insert(item)
            }
        }
    }

    /**
     * The returned Int is the number of rows deleted, which is 0 for an empty table.
     */
    @Query("DELETE FROM employeeSetting")
    fun deleteAll(): Int

    @Query("SELECT * FROM employeeSetting WHERE userId = :userId")
    fun getAllForUser(userId: String): List<EmployeeSetting>

    /**
     * Room emits a new list whenever the employeeSetting table changes, including changes from
     * insert, update and deleteAll.
     */
    @Query("SELECT * FROM employeeSetting")
    fun getSettingsFlow(): Flow<List<EmployeeSetting>>

    @Query("SELECT * FROM employeeSetting WHERE userId = :userId")
    fun getAllFlow(userId: String): Flow<List<EmployeeSetting>>

    @Query("SELECT * FROM employeeSetting WHERE userId = :userId AND settingId = :settingId LIMIT 1")
    fun getSettingWithIdFlow(userId: String, settingId: String): Flow<EmployeeSetting>

    @Query("SELECT * FROM employeeSetting WHERE settingId = :settingId LIMIT 1")
    fun getSettingById(settingId: String): EmployeeSetting?

    @Update
    fun update(vararg item: EmployeeSetting)

}
