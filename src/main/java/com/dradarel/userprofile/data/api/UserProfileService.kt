/*
 * A Retrofit interface that reads and replaces a profile at one shared path. Both calls suspend
 * and take the full Authorization header value as given, so the caller adds any scheme prefix.
 */
package com.dradarel.userprofile.data.api

import com.dradarel.data.network.UpdateUserProfile
import com.dradarel.data.network.UserProfile

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT

interface UserProfileService {

    @GET("/identity/v2/profile")
    @Headers("Content-Type: application/json")
    suspend fun getUserProfile(
        @Header("Authorization") authHeader: String
    ): Response<UserProfile>

    /**
     * The PUT reply stays a raw ResponseBody and is not parsed into a model.
     */
    @Headers("Content-Type: application/json")
    @PUT("/identity/v2/profile")
    suspend fun updateUserProfile(
        @Header("Authorization") authHeader: String,
        @Body userProfile: UpdateUserProfile
    ): Response<ResponseBody>
}
