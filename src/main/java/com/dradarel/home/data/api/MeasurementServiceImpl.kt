/*
 * Declares the Retrofit endpoints for syncing measurements: both calls share PATH and a JSON
 * content type and take the caller's Authorization header; GET sends lastSyncDate as a query
 * parameter, while POST sends a BaseSendSyncRequest body.
 */
package com.dradarel.home.data.api

import com.dradarel.data.api.BaseSendSyncRequest
import com.dradarel.data.api.BaseSendSyncResponse
import com.dradarel.data.api.GetBaseSyncResponse
import com.dradarel.data.network.Measurement
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface MeasurementServiceImpl {
    /**
     * Returns the raw Retrofit Response, so callers must check the HTTP status and body themselves
     * rather than expect an exception.
     */
    @Headers("Content-Type: application/json")
    @GET(PATH)
    suspend fun getSync(
        @Header("Authorization") authHeader: String,
        @Query(value = "lastSyncDate") lastSyncDate: String,
    ): Response<GetBaseSyncResponse<Measurement>>

    @POST(PATH)
    @Headers("Content-Type: application/json")
    suspend fun sendSync(
        @Header("Authorization") authHeader: String,
        @Body sendSyncRequest: BaseSendSyncRequest<Measurement>,
    ): Response<BaseSendSyncResponse>
    companion object{
        // The leading slash makes this path absolute, so Retrofit resolves it against the host and
        // drops any path in the base URL.
        const val PATH = "/measurement/v2/measurements/sync"
    }
}
