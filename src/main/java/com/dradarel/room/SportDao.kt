/*
 * Declares Room access to sports in the BaseSyncDao pattern: a user listing and a name-sorted flow
 * that skip soft-deleted rows, raw queries for pending sync work, and a list upsert.
 */
package com.dradarel.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import androidx.sqlite.db.SupportSQLiteQuery
import com.dradarel.data.network.Sport
import kotlinx.coroutines.flow.Flow

@Dao
interface SportDao: BaseSyncDao<Sport> {

    @Transaction
    @Insert
    fun insert(vararg sport: Sport)

    @Transaction
    @Update
    fun update(vararg item: Sport)

    @Transaction
    @Query("SELECT * FROM sport WHERE user_id= :userId AND isDeleted = 0")
    override fun getAllForUser(userId: String): List<Sport>

    /**
     * Returns null when the id is missing or the row is soft-deleted.
     */
    @Transaction
    @Query("SELECT * FROM sport where isDeleted = 0 AND id = :sportId LIMIT 1")
    fun getSportsById(sportId: String): Sport?

    @Transaction
    @Query("SELECT * FROM sport where isDeleted = 0 AND user_id= :userId ORDER BY name")
    override fun getAllFlow(userId: String): Flow<List<Sport>>

    @Transaction
    @Query("DELETE FROM sport")
    fun deleteAll(): Int

    /**
     * Does not filter on isDeleted, so a soft-deleted sport is still emitted; emits null when the
     * id has no row.
     */
    @Transaction
    @Query("SELECT * FROM sport WHERE id = :sportId")
    fun getSportWithIdFlow(sportId: String): Flow<Sport?>

    /**
     * Results are mapped to Sport, so the caller's SQL must select the sport columns.
     */
    @Transaction
    @RawQuery
    override fun getPendingDelete(query: SupportSQLiteQuery): List<Sport>

    @Transaction
    @RawQuery
    override fun getPendingUpdate(query: SupportSQLiteQuery): List<Sport>

    @Transaction
    @Upsert
    override suspend fun insertOrUpdate(items: List<Sport>)
}
