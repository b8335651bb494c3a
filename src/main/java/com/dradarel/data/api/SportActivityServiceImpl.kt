/*
 * Retrofit interface for syncing sport activities, with both calls on one path: POST uploads local
 * changes and GET fetches the ones changed since lastSyncDate.
 */
package com.dradarel.data.api

import com.dradarel.data.network.SportActivity

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface SportActivityServiceImpl {

    companion object {
        const val PATH = "/sports/v2/activities/sync"
    }

    @POST(PATH)
    @Headers("Content-Type: application/json")
    suspend fun sendSync(
        @Header("Authorization") authHeader:String,
        @Body sendSyncRequest: BaseSendSyncRequest<SportActivity>,
    ): Response<BaseSendSyncResponse>

    /**
     * lastSyncDate goes into the query string as given, and the raw Response lets callers check
     * the HTTP status before they read the body.
     */
    @GET(PATH)
    @Headers("Content-Type: application/json")
    suspend fun getSync(
        @Header("Authorization") authHeader:String,
        @Query("lastSyncDate") lastSyncDate:String,
    ): Response<GetBaseSyncResponse<SportActivity>>
}
