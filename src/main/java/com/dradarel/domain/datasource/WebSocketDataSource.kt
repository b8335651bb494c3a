/*
 * Sends measurement data through WebSocketService by handing the suspend call to the inherited
 * getResponse, which yields a Result<ResponseBody> and receives "Error Websocket" as its default
 * error message.
 */
package com.dradarel.domain.datasource

import com.dradarel.data.api.WebSocketService
import com.dradarel.data.api.WebsocketRequests
import com.dradarel.data.network.Result
import javax.inject.Inject
import okhttp3.ResponseBody

class WebSocketDataSource @Inject constructor(
    val service: WebSocketService
):BaseDataSource(){
    suspend fun sendMeasurement(
        auth: String,
        measurementRequest: WebsocketRequests.SendMeasurements
    ):Result<ResponseBody> =
        getResponse(
            request = {service.sendMeasurements(auth,measurementRequest)},
            defaultErrorMessage = "Error Websocket"
        )
}
