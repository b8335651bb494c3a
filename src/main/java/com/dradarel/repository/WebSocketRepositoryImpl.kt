/*
 * Sends a measurement through the websocket data source as a cold flow. Each collection emits a
 * loading result, then the data source's single result, with the work moved onto the IO
 * dispatcher.
 */
package com.dradarel.repository

import com.dradarel.data.api.WebsocketRequests
import com.dradarel.data.network.Result
import com.dradarel.data.network.UnitValuePair
import com.dradarel.domain.datasource.WebSocketDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WebSocketRepositoryImpl @Inject constructor(
  val webSocketDataSource: WebSocketDataSource
) : WebSocketRepository {

  override suspend fun sendMeasurement(
    auth: String,
    measurement: UnitValuePair,
    measurementId: String,
    sessionId: String,
    activityId: String?,
    playerId: String?,
    deviceCreatedAt: String?,
    radarAddress: String,
  ): Flow<Result<ResponseBody>> {
    // Nothing is sent until the flow is collected, and each collection sends the measurement
    // again.
    return flow {
      // Loading is emitted before the send starts, so collectors always see it first.
      emit(Result.loading())
      // An empty radar address is replaced with "emulated_radar"; any other address, such as
      // "AA:BB", is passed on unchanged.
      val result = webSocketDataSource.sendMeasurement(
        auth, WebsocketRequests.SendMeasurements(
          measurement = measurement,
          // the caller's id is sent as given
          measurementId = measurementId,
          sessionId = sessionId,
          activityId = activityId,
          playerId = playerId,
          deviceCreatedAt = deviceCreatedAt,
          radarAddress = if (radarAddress.isEmpty()) "emulated_radar" else radarAddress
        )
      )

      // The data source's result is emitted as-is, ending the flow.
      emit(result)
    }.flowOn(Dispatchers.IO)
  }
}
