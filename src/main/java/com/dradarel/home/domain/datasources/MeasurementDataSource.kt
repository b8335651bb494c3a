/*
 * Fetches and uploads measurement sync data through MeasurementServiceImpl for the shared sync
 * data-source contract. Both calls put "Bearer " before the raw auth token. They pass the service
 * call as a lambda to the inherited getResponse, along with a fallback error message, and return
 * the Result that getResponse builds.
 */
package com.dradarel.home.domain.datasources

import com.dradarel.data.api.BaseSendSyncRequest
import com.dradarel.data.api.BaseSendSyncResponse
import com.dradarel.data.api.GetBaseSyncResponse
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Result
import com.dradarel.domain.datasource.BaseDataSource
import com.dradarel.domain.datasource.BaseSyncDataSource
import com.dradarel.home.data.api.MeasurementServiceImpl
import com.dradarel.utils.LocalDateUtils
import java.time.LocalDateTime
import javax.inject.Inject

class MeasurementDataSource @Inject constructor(private val service: MeasurementServiceImpl) : BaseDataSource(),
    BaseSyncDataSource<Measurement> {


    /**
     * Converts syncDate to an ISO 8601 string with LocalDateUtils before the request, so the
     * service gets text rather than a LocalDateTime.
     */
    override suspend fun getSync(auth: String, syncDate: LocalDateTime): Result<GetBaseSyncResponse<Measurement>> {
        return getResponse(
            request = { service.getSync("Bearer $auth", LocalDateUtils.getISO8601StringForDate(syncDate)) },
            defaultErrorMessage = "Error getting sync"
        )
    }

    /**
     * Sends the caller's BaseSendSyncRequest unchanged; only the header is built here.
     */
    override suspend fun sendSync(auth: String, request: BaseSendSyncRequest<Measurement>): Result<BaseSendSyncResponse>{
        return getResponse(
            request = { service.sendSync("Bearer $auth", request) },
            defaultErrorMessage = "Error sending sync"
        )
    }
}
