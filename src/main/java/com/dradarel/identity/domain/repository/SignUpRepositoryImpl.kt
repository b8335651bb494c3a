/*
 * Wraps each sign-up data source call in a cold Flow that runs on Dispatchers.IO. Each flow emits
 * a loading Result first, then the data source's Result. Nothing runs until a collector
 * subscribes.
 */
package com.dradarel.identity.domain.repository

import com.dradarel.data.network.Result
import com.dradarel.identity.domain.datasources.SignUpDataSource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody

@Singleton
class SignUpRepositoryImpl @Inject constructor(val signUpDataSource: SignUpDataSource) :
   SignUpRepository {

   override suspend fun signUp(firstName: String, lastName: String, email: String, password: String): Flow<Result<ResponseBody>> = flow {
      // Loading is emitted before the call, so collectors see it while the request is pending.
      emit(Result.loading())

      // Nothing here catches exceptions: if the data source throws, the collector receives that
      // error after the loading value.
      emit(signUpDataSource.signUp(firstName, lastName, email, password))
   }.flowOn(Dispatchers.IO)

   override suspend fun confirmSignUp(email: String, code: Int): Flow<Result<ResponseBody>> = flow {
      emit(Result.loading())

      emit(signUpDataSource.confirmSignUp(email, code))
   }.flowOn(Dispatchers.IO)

   override suspend fun resendCode(email: String): Flow<Result<ResponseBody>> = flow {
      emit(Result.loading())

      emit(signUpDataSource.resendCode(email))
   }.flowOn(Dispatchers.IO)

}
