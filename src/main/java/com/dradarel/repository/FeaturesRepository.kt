package com.dradarel.repository

import com.dradarel.data.network.Result
import com.dradarel.data.network.User
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

/**
 * Interface to get the features of a user
 */
interface FeaturesRepository {
    /**
     * Returns the features available to a user
     * @param user - the signed-in user, whose token authorizes the request
     */
    suspend fun getUserFeatures(user: User): Flow<Result<ResponseBody>>
}
