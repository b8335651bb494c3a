/*
 * Contract for syncing one BaseSyncEntity subtype: getSync fetches with a sync date, and sendSync
 * uploads a request; both take the raw auth token and return a Result wrapper.
 */
package com.dradarel.domain.datasource

import com.dradarel.data.api.BaseSendSyncRequest
import com.dradarel.data.api.BaseSendSyncResponse
import com.dradarel.data.api.GetBaseSyncResponse
import com.dradarel.data.network.BaseSyncEntity
import java.time.LocalDateTime

interface BaseSyncDataSource<T : BaseSyncEntity> {
    suspend fun getSync(
        auth: String,
        syncDate: LocalDateTime
    ): com.dradarel.data.network.Result<GetBaseSyncResponse<T>>
    suspend fun sendSync(
        auth: String,
        request: BaseSendSyncRequest<T>
    ): com.dradarel.data.network.Result<BaseSendSyncResponse>
}
