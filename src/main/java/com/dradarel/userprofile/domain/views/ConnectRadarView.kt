/*
 * Callbacks for a radar-connection screen; only the running-state handler has no default body, so
 * every implementer must provide it.
 */
package com.dradarel.userprofile.domain.views

interface ConnectRadarView {
    fun handleSmartCoachesAvailable(smartCoachDevices: List<String>) {}

    fun handleLatestSpeed(speed: String) {}

    fun handleSdkServiceRunning(running: Boolean)
}
