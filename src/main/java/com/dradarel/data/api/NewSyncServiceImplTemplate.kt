/*
 * Generic Retrofit shape for a sync endpoint. getSync sends the last sync date as a query
 * parameter and reads a GetBaseSyncResponse. sendSync posts updated and deleted entities and reads
 * a BaseSendSyncResponse.
 */
package com.dradarel.data.api

import com.dradarel.data.network.BaseSyncEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * API generic for each new entity. You also have to complete T:BaseSyncEntity interface.
 */
interface NewSyncServiceImplTemplate {
    companion object {
        const val PATH = ""
    }

    /**
     * Both calls share PATH, so download and upload reach one endpoint and differ only by HTTP
     * method and body.
     */
    @Headers(BaseSyncService.CONTENT_JSON)
    @GET(PATH)
    suspend fun getSync(
        @Header(BaseSyncService.AUTH) authHeader: String,
        @Query(BaseSyncService.LAST_SYNC) lastSyncDate: String,
    ): Response<GetBaseSyncResponse<BaseSyncEntity>>

    @Headers(BaseSyncService.CONTENT_JSON)
    @POST(PATH)
    suspend fun sendSync(
        @Header(BaseSyncService.AUTH) authHeader: String,
        @Body sendSyncRequest: BaseSendSyncRequest<BaseSyncEntity>,
    ): Response<BaseSendSyncResponse>
}
