/*
 * Declares Room access to NewSession rows, read back by userId. insertOrUpdate reads the user's
 * row first, then calls insert, which has no conflict strategy, or update, which matches by
 * primary key. insertAll instead uses REPLACE, so conflicting rows are overwritten without a
 * lookup.
 */
package com.dradarel.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.dradarel.data.NewSession
import kotlinx.coroutines.flow.Flow

@Dao
interface NewSessionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg newSession: NewSession)

    @Insert
    fun insert(newSession: NewSession)

    @Update
    fun update(vararg newSession: NewSession)

    @Delete
    fun delete(newSession: NewSession): Int

    @Query("DELETE from newsession")
    fun deleteAll(): Int

    @Query("SELECT * FROM newsession" )
    fun getAll(): List<NewSession>?

    @Query("SELECT * FROM newsession" ) // first item
    fun getNewSessionFlow(): Flow<NewSession?>

    /**
     * Emits null while the user has no row and re-emits after writes to newsession.
     */
    @Query("SELECT * FROM newsession where userId = :userId" )
    fun getNewSessionFlowForUser(userId: String): Flow<NewSession?>

    @Query("SELECT * FROM newsession where userId = :userId" )
    fun getNewSessionForUser(userId: String): NewSession?

    @Transaction
    fun insertOrUpdate(newSession: NewSession) {
        // A null result means this user has no row yet; otherwise the whole entity overwrites the
        // stored one.
        val settings = getNewSessionForUser(newSession.userId)
        if (settings == null) insert(newSession) else update(newSession)
    }
}
