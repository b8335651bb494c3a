/*
 * Declares sending one measurement with its session, activity, player and radar context, returning
 * a flow of results instead of a single value.
 */
package com.dradarel.repository

import com.dradarel.data.network.Result
import com.dradarel.data.network.UnitValuePair
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

interface WebSocketRepository {
  suspend fun sendMeasurement(
    auth: String,
    measurement: UnitValuePair,
    measurementId: String,
    sessionId: String,
    activityId: String?,
    playerId: String?,
    deviceCreatedAt: String?,
    radarAddress: String,
  ): Flow<Result<ResponseBody>>

}
