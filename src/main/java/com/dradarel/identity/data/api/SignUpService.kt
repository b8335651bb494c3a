/*
 * Retrofit endpoints for account registration, each posting a JSON body and returning the raw
 * response. signUp starts registration, confirmSignUp submits the confirmation request, and
 * resendCode asks for another code. None of them carries an Authorization header.
 */
package com.dradarel.identity.data.api

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface SignUpService {

    @POST("/identity/v2/signup")
    @Headers("Content-Type: application/json")
    suspend fun signUp(
        @Body signupRequest: SignUpRequests.SignupRequest
    ): Response<ResponseBody>

    @POST("/identity/v2/signup/confirm")
    @Headers("Content-Type: application/json")
    suspend fun confirmSignUp(
        @Body confirmSignUpRequest: SignUpRequests.ConfirmSignUpRequest
    ): Response<ResponseBody>

    @POST("/identity/v2/signup/confirm/resend")
    @Headers("Content-Type: application/json")
    suspend fun resendCode(
        @Body resendCodeRequest: SignUpRequests.ResendCode
    ): Response<ResponseBody>
}
