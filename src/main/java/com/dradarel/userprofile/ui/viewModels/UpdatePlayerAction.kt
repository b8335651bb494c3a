/*
 * Flags the player as pending update, then passes it to the player repository under the current
 * user's id, if there is one.
 */
package com.dradarel.userprofile.ui.viewModels

import com.dradarel.data.network.Player
import kotlin.collections.listOf

internal suspend fun PlayerViewModel.updatePlayerAction(player: Player) {
    player.updatePending = true
    _user.value?.let { user ->
        playerRepository.updateDb(
            userId = user.userId,
            items = listOf(player)
        )
    }
}
