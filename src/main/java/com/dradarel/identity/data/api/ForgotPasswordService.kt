/*
 * Retrofit endpoints for password recovery and password change, each returning the raw response
 * body for the caller to inspect. Recovery runs in order: forgotPassword with the email,
 * verifyForgotPasswordCode with the emailed code, then resetForgotPassword with email, code and
 * new password. None of these three sends an Authorization header.
 */
package com.dradarel.identity.data.api

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT

interface ForgotPasswordService {
    @POST("/identity/v2/password/forgot")
    @Headers("Content-Type: application/json")
    suspend fun forgotPassword(
        @Body forgotPasswordRequest: ForgotPasswordRequests.ForgotPasswordRequest
    ): Response<ResponseBody>

    @POST("/identity/v2/password/forgot/verify")
    suspend fun verifyForgotPasswordCode(
        @Body verifyForgotPasswordCode: ForgotPasswordRequests.VerifyForgotPasswordCodeRequest
    ): Response<ResponseBody>

    @POST("/identity/v2/password/forgot/reset")
    suspend fun resetForgotPassword(
        @Body resetForgotPassword: ForgotPasswordRequests.ResetForgotPasswordRequest
    ): Response<ResponseBody>

    /**
     * Unlike the recovery calls, this uses PUT and requires the signed-in user's Authorization
     * header along with the old password.
     */
    @PUT("/identity/v2/password")
    @Headers("Content-Type: application/json")
    suspend fun setNewPassword(
        @Header("Authorization") authHeader: String,
        @Body setNewPasswordRequest: ForgotPasswordRequests.SetNewPasswordRequest
    ): Response<ResponseBody>
}
