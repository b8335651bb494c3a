/*
 * Contract for a user's profile: the remote fetch and update each return a Result holding the
 * profile, while local saving and a Flow keyed by user id handle the stored copy.
 */
package com.dradarel.userprofile.domain.repositories

import com.dradarel.data.network.Result
import com.dradarel.data.network.UpdateUserProfile
import com.dradarel.data.network.User
import com.dradarel.data.network.UserProfile
import kotlinx.coroutines.flow.Flow

interface UserProfileRepository {
    suspend fun getUserProfile(user: User): Result<UserProfile>
    suspend fun updateUserProfile(
        user: User,
        updateUserProfile: UpdateUserProfile
    ): Result<UserProfile>

    suspend fun updateUserProfileLocally(user: User, userProfile: UserProfile?)
    fun getExistingUserProfile(userId: String): Flow<UserProfile?>
}
