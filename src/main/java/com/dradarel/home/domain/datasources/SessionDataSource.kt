/*
 * Fetches and uploads session sync data through SessionsServiceImpl, in the same way as the
 * measurement data source. Each method adds the "Bearer " prefix to the token. It wraps the
 * service call in a lambda for the inherited getResponse, which receives a fallback error message
 * and produces the Result.
 */
package com.dradarel.home.domain.datasources

import com.dradarel.data.api.BaseSendSyncRequest
import com.dradarel.data.api.BaseSendSyncResponse
import com.dradarel.data.api.GetBaseSyncResponse
import com.dradarel.data.network.Result
import com.dradarel.data.network.Session
import com.dradarel.domain.datasource.BaseDataSource
import com.dradarel.domain.datasource.BaseSyncDataSource
import com.dradarel.home.data.api.SessionsServiceImpl
import com.dradarel.utils.LocalDateUtils
import java.time.LocalDateTime
import javax.inject.Inject

class SessionDataSource @Inject constructor(private val service: SessionsServiceImpl) : BaseDataSource(),
BaseSyncDataSource<Session> {
    override suspend fun getSync(
        auth: String,
        syncDate: LocalDateTime
    ): Result<GetBaseSyncResponse<Session>> {
        // Sends the sync date as an ISO 8601 string made by LocalDateUtils. The service call runs
        // only when getResponse invokes the lambda.
        return getResponse(
            request = { service.getSync("Bearer $auth", LocalDateUtils.getISO8601StringForDate(syncDate)) },
            defaultErrorMessage = "Error getting sync"
        )
    }

    override suspend fun sendSync(
        auth: String,
        request: BaseSendSyncRequest<Session>
    ): Result<BaseSendSyncResponse> {
        // Passes the request body through untouched; only the authorization header is assembled
        // here.
        return getResponse(
            request = { service.sendSync("Bearer $auth", request) },
            defaultErrorMessage = "Error sending sync"
        )
    }
}
