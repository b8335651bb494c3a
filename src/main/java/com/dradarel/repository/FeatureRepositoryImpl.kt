package com.dradarel.repository

import com.dradarel.data.network.Result
import com.dradarel.domain.datasource.FeaturesDataSource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody

@Singleton
class FeatureRepositoryImpl @Inject constructor(
    val datasource: FeaturesDataSource,
) : FeaturesRepository {

    override suspend fun getUserFeatures(
        authString: String,
        userId: String
    ): Flow<Result<ResponseBody>> = flow {
        emit(datasource.getUsersFeatures(authString, userId))
    }
}
