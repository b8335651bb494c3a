/*
 * Generic DAO contract for BaseSyncEntity subtypes: batch writes, raw-query lookups of rows
 * pending update or delete, plus per-user reads and insertOrUpdate left for each implementing DAO
 * to define.
 */
package com.dradarel.room

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import com.dradarel.data.network.BaseSyncEntity
import kotlinx.coroutines.flow.Flow

interface BaseSyncDao<T : BaseSyncEntity> {
    /**
     * IGNORE skips rows whose primary key already exists instead of failing the whole batch, so
     * re-inserting known items changes nothing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(items: List<T>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(items: List<@JvmSuppressWildcards T>)

    @RawQuery
    fun getPendingUpdate(query: SupportSQLiteQuery): List<T>

    @RawQuery
    fun getPendingDelete(query: SupportSQLiteQuery): List<T>

    @Delete
    fun delete(items: List<T>)

    suspend fun insertOrUpdate(items: List<@JvmSuppressWildcards T>)

    // Get all records for userId
    fun getAllForUser(userId: String): List<T>

    // Get all records flow for userId
    fun getAllFlow(userId: String): Flow<List<T>>
}
