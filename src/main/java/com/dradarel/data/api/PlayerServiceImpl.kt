/*
 * Concrete sync API for Player that follows the NewSyncServiceImplTemplate pattern: both calls use
 * PATH, a GET with lastSyncDate pulls players, and a POST with updated and deleted lists pushes
 * local changes.
 */
package com.dradarel.data.api

import com.dradarel.data.network.Player
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Sync API for players. Player extends the BaseSyncEntity interface.
 */
interface PlayerServiceImpl {
    companion object {
        const val PATH = "/identity/v2/players/sync"
    }

    @Headers(BaseSyncService.CONTENT_JSON)
    @GET(PATH)
    suspend fun getSync(
        @Header(BaseSyncService.AUTH) authHeader: String,
        @Query(BaseSyncService.LAST_SYNC) lastSyncDate: String,
    ): Response<GetBaseSyncResponse<Player>>

    /**
     * Per-player failures come back in the errors list of BaseSendSyncResponse, each tagged with
     * an id.
     */
    @Headers(BaseSyncService.CONTENT_JSON)
    @POST(PATH)
    suspend fun sendSync(
        @Header(BaseSyncService.AUTH) authHeader: String,
        @Body sendSyncRequest: BaseSendSyncRequest<Player>,
    ): Response<BaseSendSyncResponse>
}
