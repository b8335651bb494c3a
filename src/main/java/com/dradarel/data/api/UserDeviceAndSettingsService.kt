/*
 * Retrofit interface that updates a registered device and that device's settings with PUT, where
 * each call returns the raw response body unparsed.
 */
package com.dradarel.data.api

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserDeviceAndSettingsService {

    @PUT("/identity/v2/devices/{deviceId}")
    @Headers("Content-Type: application/json")
    suspend fun updateUserDevice(
        @Header("Authorization") authHeader: String,
        @Path("deviceId") deviceId: String,
        @Body deviceRequest: DeviceRequest
    ): Response<ResponseBody>

    /**
     * Settings sit under the device's own path and are keyed by the same deviceId segment as
     * updateUserDevice.
     */
    @PUT("/identity/v2/devices/{deviceId}/settings")
    @Headers("Content-Type: application/json")
    suspend fun updateUserSettings(
        @Header("Authorization") authHeader: String,
        @Path("deviceId") deviceId: String,
        @Body settingsRequest: SettingsRequest
    ): Response<ResponseBody>
}
