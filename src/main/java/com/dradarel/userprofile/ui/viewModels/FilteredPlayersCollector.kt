/*
 * Copies each emitted map of players grouped under character keys into the view model's
 * filtered-player state, replacing the previous map.
 */
package com.dradarel.userprofile.ui.viewModels

import com.dradarel.data.network.Player
import kotlinx.coroutines.flow.FlowCollector

class FilteredPlayersCollector(private val viewModel: PlayerViewModel) :
    FlowCollector<Map<Char, List<Player>>> {
    override suspend fun emit(value: Map<Char, List<Player>>) {
        viewModel._filteredPlayerResponse.value = value
    }
}
