/*
 * Declares a Room DAO over the sessionw table that fills in BaseSyncDao for BaseSyncEntity. The
 * pending-update and pending-delete lookups run whatever raw query the caller builds. The
 * remaining reads are fixed queries by user or by id, some returning Session and some
 * BaseSyncEntity. Inserts replace conflicting rows, and deleteAll returns the number of rows
 * removed.
 */
package com.dradarel.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import com.dradarel.data.network.BaseSyncEntity
import com.dradarel.data.network.Session
import kotlinx.coroutines.flow.Flow

@Dao
interface NewSyncDaoTemplate: BaseSyncDao<BaseSyncEntity> {


    /**
     * The caller's query decides which rows count as pending, and its columns must map onto
     * BaseSyncEntity.
     */
    @RawQuery
    override fun getPendingUpdate(query: SupportSQLiteQuery): List<BaseSyncEntity>

    @RawQuery
    override fun getPendingDelete(query: SupportSQLiteQuery): List<BaseSyncEntity>

    @Query("SELECT * FROM Sessionw WHERE updatePending = 0 AND deletePending = 0 AND deletedAt IS NULL AND userId = :userId")
    override fun getAllForUser(userId: String): List<Session>

    @Query("SELECT * FROM Sessionw where userId = :userId")
    override fun getAllFlow(userId: String): Flow<List<Session>>

    @Query("SELECT * FROM Sessionw WHERE id = :id")
    fun getEntityById(id: String): Session?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(vararg item: BaseSyncEntity)

    @Query("DELETE from sessionw")
    fun deleteAll(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg session: BaseSyncEntity)

    @Query("SELECT * FROM Sessionw")
    fun getFlow(): Flow<BaseSyncEntity?>


    @Query("SELECT * FROM Sessionw WHERE id = :id")
    fun getWithIdFlow(id: Int): Flow<List<BaseSyncEntity>>
}
