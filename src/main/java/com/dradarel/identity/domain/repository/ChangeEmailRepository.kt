/*
 * Contract for changing an account's email in two calls: request the change, then verify it with a
 * numeric code. Both calls carry an auth value and return a flow of Result.
 */
package com.dradarel.identity.domain.repository

import com.dradarel.data.network.Result
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

interface ChangeEmailRepository {

    suspend fun updateEmail(
        oldEmail: String,
        newEmail: String,
        auth: String,
    ): Flow<Result<ResponseBody>>

    /**
     * Takes the same email pair as updateEmail, plus the received code.
     */
    suspend fun updateEmailVerify(
        oldEmail: String,
        newEmail: String,
        code : Int,
        auth: String,
    ): Flow<Result<ResponseBody>>

}
