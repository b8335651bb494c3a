package com.dradarel.repository

import com.dradarel.data.network.Result
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

/**
 * Interface to get the features of a user
 */
interface FeaturesRepository {
    /**
     * Returns the features available to a user
     * @param authString - authorization for the request
     * @param userId - the user's unique id
     */
    suspend fun getUserFeatures(authString: String, userId: String): Flow<Result<ResponseBody>>
}
