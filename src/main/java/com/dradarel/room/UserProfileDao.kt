/*
 * Declares Room access to UserProfile rows: an upsert that inserts, or updates an existing row,
 * and a Flow emitting the profile matching a userId, or null.
 */
package com.dradarel.room

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

import com.dradarel.data.network.UserProfile

import kotlinx.coroutines.flow.Flow

@Dao
interface UserProfileDao {
    @Upsert
    fun upsert(item: UserProfile)

    @Query("SELECT * from userprofile WHERE userId = :userId")
    fun getUserWithIdFlow(userId: String) : Flow<UserProfile?>

}
