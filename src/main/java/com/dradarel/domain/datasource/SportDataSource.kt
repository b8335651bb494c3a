/*
 * Pulls Sport changes since a given time and pushes local Sport changes, using SportServiceImpl as
 * the transport. Calls go through getResponse from BaseDataSource, which receives the service call
 * as a lambda plus a fallback message and yields a Result.
 */
package com.dradarel.domain.datasource

import com.dradarel.data.api.BaseSendSyncRequest
import com.dradarel.data.api.BaseSendSyncResponse
import com.dradarel.data.api.GetBaseSyncResponse
import com.dradarel.data.api.SportServiceImpl
import com.dradarel.data.network.Result
import com.dradarel.data.network.Sport
import com.dradarel.utils.LocalDateUtils
import java.time.LocalDateTime
import javax.inject.Inject

class SportDataSource @Inject constructor(private val service: SportServiceImpl) : BaseDataSource(),
    BaseSyncDataSource<Sport> {

    override suspend fun getSync(
        auth: String,
        syncDate: LocalDateTime
    ): Result<GetBaseSyncResponse<Sport>> {
        // Both arguments are built inside the lambda: the auth header gets the Bearer scheme and
        // the date is formatted by LocalDateUtils.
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
        request: BaseSendSyncRequest<Sport>
    ): Result<BaseSendSyncResponse> {
        // Second argument is passed positionally as the default error message.
        return getResponse(request = { service.sendSync("Bearer $auth", request) }, "Error sending sync")
    }
}
