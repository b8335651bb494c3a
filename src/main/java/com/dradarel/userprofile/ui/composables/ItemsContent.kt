/*
 * Adds one lazy-list row per Player. Each ContactListItem gets the multi-select flag, session flag
 * and deletion list from PlayerManagementState, plus the shared callbacks.
 */
package com.dradarel.userprofile.ui.composables

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.ui.res.colorResource
import com.dradarel.data.network.Player
import com.dradarel.userprofile.R

// One row per player, each followed by a divider.
fun LazyListScope.playerItems(
    items: List<Player>,
    state: PlayerManagementState,
    callbacks: PlayerManagementActions
) {
    items(items) { contact ->
        ContactListItem(
            contact,
            state.multiSelectEnabled,
            state.sessionStart,
            state.playersToDelete,
            callbacks
        )
        // The divider is emitted inside each item, so one also follows the last player.
        Divider(
            color = colorResource(id = R.color.charcoal_gray)
        )
    }
}
