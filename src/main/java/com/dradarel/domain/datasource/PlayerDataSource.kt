/*
 * Fetches and uploads Player records for sync through PlayerServiceImpl, fulfilling
 * BaseSyncDataSource for that type. Both methods add the "Bearer " scheme to the raw token and
 * pass a lambda to the inherited getResponse, which returns a Result and is given a fallback error
 * message.
 */
package com.dradarel.domain.datasource

import com.dradarel.data.api.BaseSendSyncRequest
import com.dradarel.data.api.BaseSendSyncResponse
import com.dradarel.data.api.GetBaseSyncResponse
import com.dradarel.data.api.PlayerServiceImpl
import com.dradarel.data.network.Player
import com.dradarel.data.network.Result
import com.dradarel.utils.LocalDateUtils
import java.time.LocalDateTime
import javax.inject.Inject

class PlayerDataSource @Inject constructor(val service: PlayerServiceImpl) : BaseDataSource(),
    BaseSyncDataSource<Player> {

    override suspend fun getSync(
        auth: String,
        syncDate: LocalDateTime
    ): Result<GetBaseSyncResponse<Player>> {
        // The date string comes from LocalDateUtils inside the lambda, so the conversion runs when
        // getResponse invokes the request, not when getSync is entered.
        return getResponse(request = {
            service.getSync(
                "Bearer $auth",
                LocalDateUtils.getISO8601StringForDate(syncDate)
            )
        }, defaultErrorMessage = "Error getting sync"
        )
    }

    override suspend fun sendSync(
        auth: String,
        request: BaseSendSyncRequest<Player>
    ): Result<BaseSendSyncResponse> {
        return getResponse(request = { service.sendSync("Bearer $auth", request) }, "Error sending sync")
    }
}
