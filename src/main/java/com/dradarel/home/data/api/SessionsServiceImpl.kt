/*
 * Declares the Retrofit sync endpoints for sessions, mirroring the measurement service: a GET with
 * lastSyncDate as a query parameter and a POST of a BaseSendSyncRequest, both on PATH with the
 * caller's Authorization header.
 */
package com.dradarel.home.data.api

import com.dradarel.data.api.BaseSendSyncRequest
import com.dradarel.data.api.BaseSendSyncResponse
import com.dradarel.data.api.GetBaseSyncResponse
import com.dradarel.data.network.Session
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface SessionsServiceImpl {
    /**
     * The Response wrapper leaves HTTP error handling to the caller instead of throwing on non-2xx
     * codes.
     */
    @Headers("Content-Type: application/json")
    @GET(PATH)
    suspend fun getSync(
        @Header("Authorization") authHeader: String,
        @Query(value = "lastSyncDate") lastSyncDate: String,
    ): Response<GetBaseSyncResponse<Session>>

    @POST(PATH)
    @Headers("Content-Type: application/json")
    suspend fun sendSync(
        @Header("Authorization") authHeader: String,
        @Body sendSyncRequest: BaseSendSyncRequest<Session>,
    ): Response<BaseSendSyncResponse>
    companion object{
        // Absolute path: Retrofit resolves it against the base URL's host and ignores that URL's
        // own path.
        const val PATH = "/measurement/v2/sessions/sync"
    }
}
