/*
 * Declares Room access to the user table: a replacing insert, at-most-one-row reads as a value or
 * a Flow, and a delete of every row.
 */
package com.dradarel.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.dradarel.data.network.User

import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(user: User)

    @Query("SELECT * from user LIMIT 1")
    fun getUserFlow(): Flow<User?>

    @Query("SELECT * from user LIMIT 1")
    fun getUser(): User?

    @Query("DELETE from user")
    fun deleteAll()
}
