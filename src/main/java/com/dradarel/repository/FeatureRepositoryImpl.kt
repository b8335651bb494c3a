/*
 * Singleton that fetches a user's features through FeaturesDataSource. The call is wrapped in
 * AuthenticatingRepository's reauthorization, so an expired-token response triggers one refresh
 * and one retry. It all runs in a cold flow that emits one Result per collection.
 */
package com.dradarel.repository

import com.dradarel.data.network.Result
import com.dradarel.data.network.User
import com.dradarel.domain.datasource.FeaturesDataSource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody

@Singleton
class FeatureRepositoryImpl @Inject constructor(
    val datasource: FeaturesDataSource,
    signInRepository: SignInRepository,
) : AuthenticatingRepository(signInRepository), FeaturesRepository {

    override suspend fun getUserFeatures(
        user: User
    ): Flow<Result<ResponseBody>> = flow {
        emit(getWithReauthorization(user) { authString -> datasource.getUsersFeatures(authString, user.userId) })
    }
}
