/*
 * Defines the account session contract, exposing the stored user both as a flow and as a direct
 * read, alongside suspend operations for sign-in, sign-out, account deletion and token refresh.
 */
package com.dradarel.repository

import com.dradarel.data.network.Result
import com.dradarel.data.network.User
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

interface SignInRepository {
    suspend fun signIn(email: String, password: String): Flow<Result<User>>
    suspend fun signOutExistingUser(): Flow<Boolean>
    fun getExistingUser(): Flow<User?>
    fun getExistingUserNow(): User?
    suspend fun deleteAccount(refreshToken: String, userId: String): Flow<Result<ResponseBody>>
    suspend fun refreshToken(refreshToken: String): Result<User>
}
