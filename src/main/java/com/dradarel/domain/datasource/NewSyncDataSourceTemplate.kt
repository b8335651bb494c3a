/*
 * Implements BaseSyncDataSource for the generic BaseSyncEntity on top of
 * NewSyncServiceImplTemplate; both calls add the Bearer prefix and go through
 * BaseDataSource.getResponse, so network exceptions become Result.error instead of propagating.
 */
package com.dradarel.domain.datasource

import com.dradarel.data.api.BaseSendSyncRequest
import com.dradarel.data.api.BaseSendSyncResponse
import com.dradarel.data.api.GetBaseSyncResponse
import com.dradarel.data.api.NewSyncServiceImplTemplate
import com.dradarel.data.network.BaseSyncEntity
import com.dradarel.utils.LocalDateUtils
import java.time.LocalDateTime
import javax.inject.Inject

class NewSyncDataSourceTemplate @Inject constructor(
    private val service: NewSyncServiceImplTemplate
) : BaseDataSource(), BaseSyncDataSource<BaseSyncEntity> {

    override suspend fun getSync(
        auth: String,
        syncDate: LocalDateTime
    ): com.dradarel.data.network.Result<GetBaseSyncResponse<BaseSyncEntity>> {
        // The date is sent as a string built by LocalDateUtils.getISO8601StringForDate, so that
        // helper alone fixes its wire format.
        return getResponse(
            request = {
                service.getSync(
                    "Bearer $auth",
                    LocalDateUtils.getISO8601StringForDate(syncDate)
                )
            },
            defaultErrorMessage = "Error getting sync"
        )
    }

    override suspend fun sendSync(
        auth: String,
        request: BaseSendSyncRequest<BaseSyncEntity>
    ): com.dradarel.data.network.Result<BaseSendSyncResponse> {
        return getResponse(
            request = { service.sendSync("Bearer $auth", request) },
            defaultErrorMessage = "Error sending sync"
        )
    }
}
