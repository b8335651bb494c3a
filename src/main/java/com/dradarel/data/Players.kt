/*
 * Holds a user's player list together with the time it was last synced.
 */
package com.dradarel.data

import com.dradarel.data.network.Player
import java.util.Date

data class Players(
    var players: List<Player>,
    var lastSyncedAt: Date,
    var userId: String
) {
}
