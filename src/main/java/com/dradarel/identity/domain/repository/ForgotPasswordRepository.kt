/*
 * Contract for password recovery and change. Each call returns a flow of Result. Code-based calls
 * identify the user by email, while setNewPassword relies on an auth value and the old password.
 */
package com.dradarel.identity.domain.repository

import com.dradarel.data.network.Result
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

interface ForgotPasswordRepository {

    suspend fun forgotPassword(email: String): Flow<Result<ResponseBody>>

    suspend fun setNewPassword(
        oldPassword: String,
        newPassword: String,
        auth: String,
    ): Flow<Result<ResponseBody>>

    /**
     * Checks the emailed code without setting a password.
     */
    suspend fun verifyForgotPasswordCode(
        email: String,
        code: Int
    ): Flow<Result<ResponseBody>>

    /**
     * Sends email, code and new password together.
     */
    suspend fun resetForgotPassword(
        email: String,
        code: Int,
        password: String,
    ): Flow<Result<ResponseBody>>

}
