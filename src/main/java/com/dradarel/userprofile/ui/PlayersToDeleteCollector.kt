/*
 * Collects the list of players marked for deletion and passes only its size to the fragment as the
 * count.
 */
package com.dradarel.userprofile.ui

import com.dradarel.data.network.Player

import kotlinx.coroutines.flow.FlowCollector

class PlayersToDeleteCollector(
    private val fragment: PlayerManagementFragment
) : FlowCollector<List<Player>> {
    override suspend fun emit(value: List<Player>) {
        fragment.setPlayersToDeleteCount(value.size)
    }
}
