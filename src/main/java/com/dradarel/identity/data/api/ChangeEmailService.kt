/*
 * Retrofit endpoints for the two-step email change, both authenticated by a caller-supplied
 * Authorization header and returning the raw response body. The caller first posts the old and new
 * email to updateEmail, then sends the received code to updateEmailVerify.
 */
package com.dradarel.identity.data.api

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface ChangeEmailService {
    @POST("/identity/v2/email/update")
    @Headers("Content-Type: application/json")
    suspend fun updateEmail(
        @Header("Authorization") authHeader: String,
        @Body updateEmailRequest: ChangeEmailRequests.UpdateEmail
    ): Response<ResponseBody>

    @POST("/identity/v2/email/update/verify")
    @Headers("Content-Type: application/json")
    suspend fun updateEmailVerify(
        @Header("Authorization") authHeader: String,
        @Body updateEmailVerifyRequest: ChangeEmailRequests.UpdateEmailVerify
    ): Response<ResponseBody>
}
