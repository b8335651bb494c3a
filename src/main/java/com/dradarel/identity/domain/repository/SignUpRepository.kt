/*
 * Declares the sign-up operations: registering, confirming with a numeric code and resending that
 * code, each a suspend function returning a Flow of Result around a raw ResponseBody.
 */
package com.dradarel.identity.domain.repository

import com.dradarel.data.network.Result
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

/**
 * SignUpRepository.kt
 * Interface class for the signup repository
 **/
interface SignUpRepository {

    suspend fun signUp(firstName: String, lastName: String, email: String, password: String): Flow<Result<ResponseBody>>

    suspend fun confirmSignUp(email: String, code: Int): Flow<Result<ResponseBody>>

    suspend fun resendCode(email: String): Flow<Result<ResponseBody>>
}
