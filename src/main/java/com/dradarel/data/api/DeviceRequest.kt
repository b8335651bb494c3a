/*
 * Device details sent to the backend; os defaults to Android, so callers may omit it.
 */
package com.dradarel.data.api

data class DeviceRequest(
    val deviceId: String,
    val appVersion: String,
    val os: String = "Android",
    val osVersion: String,
    val model: String,
    val useCellularData: Boolean,
)
