/*
 * Implements ChangeEmailRepository by turning each one-shot data-source call into a flow that
 * first emits a loading Result and then the call's own Result. flowOn(Dispatchers.IO) runs the
 * upstream emissions and the network call on the IO dispatcher, while the collector sees them in
 * its own context. @Singleton means a single shared instance wherever it is injected.
 */
package com.dradarel.identity.domain.repository

import com.dradarel.data.network.Result
import com.dradarel.identity.domain.datasources.ChangeEmailDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ChangeEmailRepositoryImpl @Inject constructor(
    val changeEmailDataSource: ChangeEmailDataSource
) : ChangeEmailRepository {


    override suspend fun updateEmail(
        oldEmail: String,
        newEmail: String,
        auth: String
    ): Flow<Result<ResponseBody>> {
        // The flow is cold: nothing runs until it is collected, and each new collection repeats
        // the network call.
        return flow {
            emit(Result.loading())
            // The arguments are positional, so their order must match changeEmail's parameter
            // order.
            val result = changeEmailDataSource.changeEmail(
                oldEmail,
                newEmail,
                auth,
            )
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun updateEmailVerify(
        oldEmail: String,
        newEmail: String,
        code: Int,
        auth: String
    ): Flow<Result<ResponseBody>> {
        return flow {
            emit(Result.loading())
            val result = changeEmailDataSource.changeEmailVerify(
                oldEmail,
                newEmail,
                code,
                auth
            )
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

}
