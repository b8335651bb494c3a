/*
 * Fetches the player's sport by id; a null sport id does nothing.
 */
package com.dradarel.userprofile.ui.viewModels

import com.dradarel.data.network.Player

internal suspend fun PlayerViewModel.setPresetPlayerAction(player: Player) {
    player.sportId?.let { sportId ->
        getSportById(sportId)
    }
}
