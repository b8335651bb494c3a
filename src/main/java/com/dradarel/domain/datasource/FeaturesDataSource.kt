/*
 * Fetches one user's features through FeaturesService, adding the Bearer prefix to the token and
 * wrapping the outcome, including thrown exceptions, in a Result via getResponse.
 */
package com.dradarel.domain.datasource

import com.dradarel.data.api.FeaturesService
import com.dradarel.data.network.Result
import javax.inject.Inject
import okhttp3.ResponseBody

class FeaturesDataSource @Inject constructor(
    val service: FeaturesService
) : BaseDataSource() {

    suspend fun getUsersFeatures(
        auth: String,
        userId: String
    ): Result<ResponseBody> {
        return getResponse(
            request = { service.getFeaturesForUser("Bearer $auth", userId) },
            defaultErrorMessage = "Error getting user features"
        )
    }
}
