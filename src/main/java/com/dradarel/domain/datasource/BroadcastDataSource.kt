/*
 * Posts a Measurement through BroadcastService and returns the raw response body as a Result via
 * BaseDataSource.getResponse.
 */
package com.dradarel.domain.datasource

import com.dradarel.data.api.BroadcastService
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Result
import javax.inject.Inject
import okhttp3.ResponseBody

class BroadcastDataSource @Inject constructor(
    val service: BroadcastService
) : BaseDataSource() {

    suspend fun broadcastMeasurement(
        auth: String,
        measurement: Measurement
    ): Result<ResponseBody> {
        // The Bearer prefix is added here, so callers pass the bare token; the lambda runs only
        // inside getResponse, which turns thrown errors into Result.error.
        return getResponse(
            request = { service.broadcastMeasurement("Bearer $auth", measurement) },
            defaultErrorMessage = "Error getting user profile"
        )
    }
}
