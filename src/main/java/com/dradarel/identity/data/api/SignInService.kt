/*
 * Retrofit endpoints for OAuth token exchange and account deletion. signInUser and refreshUser
 * both post form-encoded fields to the same /oauth/token path. They are told apart only by the
 * grant_type value the caller passes, and both parse the reply into User.
 */
package com.dradarel.identity.data.api

import com.dradarel.data.network.User

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface SignInService {
    @FormUrlEncoded
    @POST("/oauth/token")
    suspend fun signInUser(
        @Field("grant_type") grant_type: String,
        @Field("username") email: String,
        @Field("password") password: String
    ): Response<User>

    @FormUrlEncoded
    @POST("/oauth/token")
    suspend fun refreshUser(
        @Field("grant_type") grant_type: String,
        @Field("refresh_token") refreshToken: String
    ): Response<User>

    /**
     * The userId is substituted into the path, and authHeader is sent verbatim as the
     * Authorization header.
     */
    @DELETE("/identity/v2/users/{userId}")
    @Headers("Content-Type: application/json")
    suspend fun deleteAccount(
        @Header("Authorization") authHeader: String,
        @Path("userId") userId: String
    ): Response<ResponseBody>
}
