/*
 * Declares Room access to LastSyncDate rows. Each row pairs a key and a userId with a date and a
 * moreDataAvailable flag. Writers call insertOrUpdate, which looks the pair up first and then
 * chooses between insert and update. The two raw-query readers run SQL built by the caller and
 * return a single row.
 */
package com.dradarel.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import com.dradarel.data.LastSyncDate
import kotlinx.coroutines.flow.Flow

@Dao
interface LastSyncDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg item: LastSyncDate)

    @Update
    fun update(vararg item: LastSyncDate)

    @Transaction
    fun insertOrUpdate(item: LastSyncDate) {
        // A null result means no row exists yet for this userId and key, so the item is inserted;
        // otherwise the stored row is overwritten.
        val itemOld = getLastSyncDateWithKey(item.userId, item.key)
        if (itemOld == null) {
            insert(item)
        } else {
            update(item)
        }

    }

    @Query("SELECT * from lastsyncdate WHERE `key` = :key AND userId= :userId")
    fun getLastSyncDateWithKey(userId: String,key: String): LastSyncDate?

    @Query("SELECT * from lastsyncdate WHERE `key` = :key and userId= :userId")
    fun getLatSyncDateWithKeyFlow(userId: String,key: Int): Flow<LastSyncDate>

    @RawQuery
    fun getPendingDelete(query: SupportSQLiteQuery): LastSyncDate

    @RawQuery
    fun getPendingUpdate(query: SupportSQLiteQuery): LastSyncDate
}
