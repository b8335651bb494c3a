/*
 * Request body that carries one device's settings and is sent as JSON by
 * UserDeviceAndSettingsService.updateUserSettings.
 */
package com.dradarel.data.api

import com.dradarel.data.network.SpeedRange

data class SettingsRequest(
    val autoEdit: AutoEdit,
    val autoPause: Boolean,
    val speedAnnouncements: Boolean,
    val speedRange: SpeedRange,
    val units: String,
    val exportToPhotos: Boolean,
    val videoQuality: String,
)
