/*
 * Contract for sending a Measurement with an auth string; the outcome arrives as a Flow of Result
 * holding the response body.
 */
package com.dradarel.repository

import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Result
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

interface BroadcastRepository {
    suspend fun broadcastMeasurement(
        auth: String,
        measurement: Measurement
    ) : Flow<Result<ResponseBody>>
}
