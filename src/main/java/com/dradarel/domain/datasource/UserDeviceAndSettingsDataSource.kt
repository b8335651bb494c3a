/*
 * Sends a device's user settings and device details to UserDeviceAndSettingsService for a given
 * device id. Each method builds a Bearer authorization header, runs the service call through
 * BaseDataSource.getResponse and returns the raw ResponseBody wrapped in a Result. The two calls
 * are independent and neither reads the other's output.
 */
package com.dradarel.domain.datasource

import com.dradarel.data.api.AutoEdit
import com.dradarel.data.api.DeviceRequest
import com.dradarel.data.api.SettingsRequest
import com.dradarel.data.api.UserDeviceAndSettingsService
import com.dradarel.data.network.Result
import com.dradarel.data.network.SpeedRange
import com.dradarel.data.network.VideoQuality
import javax.inject.Inject
import okhttp3.ResponseBody

class UserDeviceAndSettingsDataSource @Inject constructor(
    val service: UserDeviceAndSettingsService,
) : BaseDataSource() {

    /**
     * All settings travel together in one request, so the caller must supply every value, not just
     * the ones that changed.
     */
    suspend fun updateUserSettings(
        auth: String,
        deviceId: String,
        autoEdit: AutoEdit,
        autoPause: Boolean,
        speedAnnouncements: Boolean,
        speedRange: SpeedRange,
        units: String,
        exportToPhotos: Boolean,
        videoQuality: VideoQuality,
    ): Result<ResponseBody> {
        // SettingsRequest is built positionally, so the argument order must match its constructor;
        // three Booleans sit among the arguments and swapping two would still compile.
        // videoQuality is sent as its value field, not the object.
        return getResponse(
            request = {
                val body = SettingsRequest(
                    autoEdit,
                    autoPause,
                    speedAnnouncements,
                    speedRange,
                    units,
                    exportToPhotos,
                    videoQuality.value
                )
                service.updateUserSettings(
                    authHeader = "Bearer $auth",
                    deviceId = deviceId,
                    settingsRequest = body
                )
            },
            defaultErrorMessage = "Error updating user settings"
        )
    }

    suspend fun updateUserDevice(
        auth: String,
        deviceId: String,
        deviceRequest: DeviceRequest
    ): Result<ResponseBody> {
        // The DeviceRequest is passed through as given, with named arguments guarding against
        // order mix-ups.
        return getResponse(
            request = {
                service.updateUserDevice(
                    authHeader = "Bearer $auth",
                    deviceId = deviceId,
                    deviceRequest = deviceRequest
                )
            },
            defaultErrorMessage = "Error updating user device"
        )
    }
}
