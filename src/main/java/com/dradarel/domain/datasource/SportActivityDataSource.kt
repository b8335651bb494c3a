/*
 * Implements the download and upload halves of SportActivity sync on top of
 * SportActivityServiceImpl. Each method wraps one service call in a lambda handed to
 * BaseDataSource.getResponse, and that call's outcome comes back as a Result with a
 * method-specific default error message.
 */
package com.dradarel.domain.datasource

import com.dradarel.data.api.BaseSendSyncRequest
import com.dradarel.data.api.BaseSendSyncResponse
import com.dradarel.data.api.GetBaseSyncResponse
import com.dradarel.data.api.SportActivityServiceImpl
import com.dradarel.data.network.Result
import com.dradarel.data.network.SportActivity
import com.dradarel.utils.LocalDateUtils
import java.time.LocalDateTime
import javax.inject.Inject

class SportActivityDataSource @Inject constructor(private val service: SportActivityServiceImpl) :
    BaseDataSource(),
    BaseSyncDataSource<SportActivity> {

    override suspend fun getSync(
        auth: String,
        syncDate: LocalDateTime
    ): Result<GetBaseSyncResponse<SportActivity>> {
        // syncDate is turned into a string by LocalDateUtils before it reaches the service.
        return getResponse(
            request = {
                service.getSync(
                    "Bearer $auth",
                    LocalDateUtils.getISO8601StringForDate(syncDate)
                )
            }, defaultErrorMessage = "Error getting sync"
        )
    }

    override suspend fun sendSync(
        auth: String, request: BaseSendSyncRequest<SportActivity>
    ): Result<BaseSendSyncResponse> {
        // The request object is forwarded unchanged; only the token gains the "Bearer " prefix.
        return getResponse(request = { service.sendSync("Bearer $auth", request) }, "Error sending sync")
    }
}
