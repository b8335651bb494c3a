/*
 * Adapts UserProfileService to Result values. Each method adds the "Bearer " prefix to a bare
 * token and hands a deferred call, with a default error message, to BaseDataSource.getResponse.
 */
package com.dradarel.userprofile.domain.datasources

import com.dradarel.data.network.Result
import com.dradarel.data.network.UpdateUserProfile
import com.dradarel.data.network.UserProfile
import com.dradarel.domain.datasource.BaseDataSource
import com.dradarel.userprofile.data.api.UserProfileService

import javax.inject.Inject

import okhttp3.ResponseBody

class UserProfileDataSource @Inject constructor(
    val service: UserProfileService,
) : BaseDataSource() {
    suspend fun getUserProfile(auth: String): Result<UserProfile> {
        return getResponse(
            request = { service.getUserProfile("Bearer $auth") },
            defaultErrorMessage = "Error getting user profile"
        )
    }

    /**
     * The profile is passed through unchanged, and the success payload is the raw ResponseBody
     * from the PUT.
     */
    suspend fun updateUserProfile(auth: String, userProfile: UpdateUserProfile): Result<ResponseBody> {
        return getResponse(
            request = { service.updateUserProfile("Bearer $auth", userProfile) },
            defaultErrorMessage = "Error setting user profile"
        )
    }
}
