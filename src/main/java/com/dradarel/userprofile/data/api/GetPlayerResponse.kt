/*
 * Response body carrying a list of players, which may be null when absent.
 */
package com.dradarel.userprofile.data.api

import com.dradarel.data.network.Player

data class GetPlayerResponse(
        var players: List<Player>? = null
)
