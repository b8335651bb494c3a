/*
 * Wraps each password call to the data source in a cold Flow that emits a loading result, then the
 * data source's result, running upstream work on the IO dispatcher. Nothing runs until collection,
 * and each new collection repeats the data source call.
 */
package com.dradarel.identity.domain.repository

import com.dradarel.data.network.Result
import com.dradarel.identity.domain.datasources.ForgotPasswordDataSource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody

@Singleton
class ForgotPasswordRepositoryImpl @Inject constructor(
    private val forgotPasswordDataSource: ForgotPasswordDataSource
) : ForgotPasswordRepository {

    override suspend fun setNewPassword(
        oldPassword: String,
        newPassword: String,
        auth: String,
    ): Flow<Result<ResponseBody>> =
        flow {
            // A collector receives this value before the data source call starts; if that call
            // throws, the flow ends with the exception after this loading value.
            emit(Result.loading())

            val response = forgotPasswordDataSource.setNewPassword(oldPassword, newPassword, auth)
            emit(response)
        }.flowOn(Dispatchers.IO)

    override suspend fun forgotPassword(email: String): Flow<Result<ResponseBody>> =
        flow {
            emit(Result.loading())

            val response = forgotPasswordDataSource.forgotPassword(email)
            // The data source result is emitted unchanged; no mapping or error handling happens
            // here.
            emit(response)
        }.flowOn(Dispatchers.IO)

    override suspend fun verifyForgotPasswordCode(email: String, code: Int): Flow<Result<ResponseBody>> =
        flow {
            emit(Result.loading())

            val response = forgotPasswordDataSource.verifyForgotPasswordCode(email, code)
            emit(response)
        }.flowOn(Dispatchers.IO)

    override suspend fun resetForgotPassword(
        email: String,
        code: Int,
        password: String
    ): Flow<Result<ResponseBody>> =
        flow {
            emit(Result.loading())

            val response = forgotPasswordDataSource.resetForgottenPassword(email, code, password)
            emit(response)
        }.flowOn(Dispatchers.IO)
}
