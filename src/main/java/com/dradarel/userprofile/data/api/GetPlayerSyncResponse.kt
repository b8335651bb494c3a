/*
 * Sync response with updated players, a sync timestamp and a more-data flag, all nullable.
 */
package com.dradarel.userprofile.data.api

import com.dradarel.data.network.Player
import java.util.Date

data class GetPlayerSyncResponse(
    var updated: List<Player>? = null,
    var lastSyncedAt: Date? = null,
    var moreDataAvailable: Boolean? = null
)
