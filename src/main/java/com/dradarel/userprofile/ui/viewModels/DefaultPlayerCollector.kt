/*
 * Passes each emitted player on to the wrapped collector first, then hands only non-null players
 * to the view model as the default.
 */
package com.dradarel.userprofile.ui.viewModels

import com.dradarel.data.network.Player
import kotlinx.coroutines.flow.FlowCollector

class DefaultPlayerCollector(
    private val collector: FlowCollector<Player?>,
    private val viewModel: PlayerViewModel
) : FlowCollector<Player?> {
    override suspend fun emit(value: Player?) {
        collector.emit(value)
        value?.let { viewModel.setDefaultPlayer(it) }
    }
}
