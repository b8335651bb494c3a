/*
 * Holds request bodies for WebSocketService; SendMeasurements tags one measurement with its
 * session and radar, and activity, player and creation time are optional.
 */
package com.dradarel.data.api

import com.dradarel.data.network.UnitValuePair

class WebsocketRequests {

    class SendMeasurements(
        val measurement: UnitValuePair,
        val measurementId: String,
        val sessionId: String,
        val activityId: String?,
        val playerId: String?,
        val deviceCreatedAt: String?,
        val radarAddress: String
    )
}
