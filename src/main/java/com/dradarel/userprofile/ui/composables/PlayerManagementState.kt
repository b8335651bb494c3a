/*
 * Holds immutable UI state; playerItems reads only its multi-select flag, session flag and
 * deletion list.
 */
package com.dradarel.userprofile.ui.composables

import com.dradarel.data.network.Player

data class PlayerManagementState(
    val groupedPlayers: Map<Char, List<Player>>,
    val multiSelectEnabled: Boolean,
    val selectAllState: Boolean,
    val playersToDelete: List<Player>,
    val sessionStart: Boolean,
    val isLoading: Boolean = false
)
