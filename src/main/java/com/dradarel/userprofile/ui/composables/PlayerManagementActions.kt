/*
 * Groups nine callbacks into one value, which playerItems passes unchanged to every
 * ContactListItem row.
 */
package com.dradarel.userprofile.ui.composables

import com.dradarel.data.network.Player

data class PlayerManagementActions(
    val onBack: () -> Unit,
    val onAddPlayer: () -> Unit,
    val onDeletePlayers: () -> Unit,
    val onToggleMultiSelect: () -> Unit,
    val onFilterQuery: (String) -> Unit,
    val onPlayerSelected: (Player) -> Unit,
    val onPlayerEdit: (Player) -> Unit,
    val onPlayerCheckChanged: (Player, Boolean) -> Unit,
    val onToggleAllPlayers: (List<Player>, Boolean) -> Unit
)
