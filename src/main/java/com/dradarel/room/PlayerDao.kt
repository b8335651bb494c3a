/*
 * Declares Room queries for players and implements BaseSyncDao's user listing, raw queries for
 * pending changes and list upsert. Most reads keep only rows whose isDeleted is 0;
 * getPlayerWithIdFlow does not filter them.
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
import com.dradarel.data.network.Player
import kotlinx.coroutines.flow.Flow

@Dao
interface PlayerDao: BaseSyncDao<Player> {
    @Transaction
    @Query("SELECT * FROM player WHERE user_id= :userId AND isDeleted = 0")
    override fun getAllForUser(userId: String): List<Player>

    /**
     * There is no ORDER BY, so SQLite decides which undeleted player is emitted; the flow emits
     * null while none exist.
     */
    @Transaction
    @Query("SELECT * FROM player WHERE isDeleted = 0 LIMIT 1")
    fun getPlayerFlow(): Flow<Player?>

    @Transaction
    @Query("SELECT * FROM player WHERE isDeleted = 0 AND id = :playerId LIMIT 1")
    fun getPlayerById(playerId: String): Player?

    @Transaction
    @Query("SELECT * FROM player where isDeleted = 0 AND user_id= :userId ORDER BY id DESC")
    override fun getAllFlow(userId: String): Flow<List<Player>>

    @Transaction
    @Insert
    fun insert(vararg player: Player)

    @Transaction
    @Update
    fun update(vararg item: Player)

    @Transaction
    @Query("DELETE FROM player")
    fun deleteAll(): Int

    /**
     * Also matches soft-deleted rows, and emits an empty list when the id has no row.
     */
    @Transaction
    @Query("SELECT * FROM Player WHERE id = :playerId")
    fun getPlayerWithIdFlow(playerId: Int): Flow<List<Player>>

    /**
     * The caller supplies the whole SQL, and its columns must map onto Player.
     */
    @Transaction
    @RawQuery
    override fun getPendingDelete(query: SupportSQLiteQuery): List<Player>

    @Transaction
    @RawQuery
    override fun getPendingUpdate(query: SupportSQLiteQuery): List<Player>

    @Transaction
    @Upsert
    override suspend fun insertOrUpdate(items: List<Player>)

}
