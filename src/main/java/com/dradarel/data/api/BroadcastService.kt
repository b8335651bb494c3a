/*
 * Retrofit interface that posts one Measurement as JSON under an Authorization header; it returns
 * the raw Response, so callers check the status and handle the body themselves.
 */
package com.dradarel.data.api

import com.dradarel.data.network.Measurement
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface BroadcastService {
    @Headers(BaseSyncService.CONTENT_JSON)
    @POST("/broadcast/v2/measurements")
    suspend fun broadcastMeasurement(
        @Header(BaseSyncService.AUTH) authHeader: String,
        @Body measurement: Measurement,
    ): Response<ResponseBody>
}
