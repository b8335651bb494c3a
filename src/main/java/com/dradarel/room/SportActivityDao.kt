/*
 * Declares Room access to sport activities and implements BaseSyncDao's user listing, raw queries
 * for pending changes and list upsert. Reads hide rows whose isDeleted is not 0, except
 * getSportActivityWithIdFlow. getAllFlow sorts by name, so observers see an alphabetical list that
 * is emitted again on every table change.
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
import com.dradarel.data.network.SportActivity
import kotlinx.coroutines.flow.Flow

@Dao
interface SportActivityDao: BaseSyncDao<SportActivity> {

    @Transaction
    @Insert
    fun insert(vararg activity: SportActivity)

    @Transaction
    @Update
    fun update(vararg item: SportActivity)

    @Transaction
    @Query("SELECT * FROM sport_activity WHERE user_id= :userId AND isDeleted = 0")
    override fun getAllForUser(userId: String): List<SportActivity>

    /**
     * This is an unordered LIMIT 1, so SQLite decides which activity is emitted.
     */
    @Transaction
    @Query("SELECT * FROM sport_activity WHERE isDeleted = 0 LIMIT 1")
    fun getSportActivityFlow(): Flow<SportActivity?>

    @Transaction
    @Query("SELECT * FROM sport_activity where isDeleted = 0 AND id = :activityId")
    fun getSportActivitiesById(activityId: String): SportActivity

    @Transaction
    @Query("SELECT * FROM sport_activity where isDeleted = 0 AND user_id= :userId ORDER BY name")
    override fun getAllFlow(userId: String): Flow<List<SportActivity>>

    @Transaction
    @Query("DELETE FROM sport_activity")
    fun deleteAll(): Int

    /**
     * Includes soft-deleted rows, and emits an empty list when nothing matches.
     */
    @Transaction
    @Query("SELECT * FROM sport_activity WHERE id = :activityId")
    fun getSportActivityWithIdFlow(activityId: Int): Flow<List<SportActivity>>

    @Transaction
    @RawQuery
    override fun getPendingDelete(query: SupportSQLiteQuery): List<SportActivity>

    @Transaction
    @RawQuery
    override fun getPendingUpdate(query: SupportSQLiteQuery): List<SportActivity>

    /**
     * Inserts rows whose primary key is new and updates the rest, as one suspending call.
     */
    @Transaction
    @Upsert
    override suspend fun insertOrUpdate(items: List<SportActivity>)
}
