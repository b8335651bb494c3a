/*
 * Posts a single measurement to the broadcast endpoint as a plain HTTP request with a JSON body
 * and returns the raw response body unparsed.
 */
package com.dradarel.data.api

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface WebSocketService {

    @POST("/broadcast/v2/measurements")
    @Headers("Content-Type: application/json")
    suspend fun sendMeasurements(
        @Header("Authorization") authHeader: String,
        @Body sendMeasurementsRequest: WebsocketRequests.SendMeasurements
    ): Response<ResponseBody>
}
