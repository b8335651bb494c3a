/*
 * Forwards each non-null activity emitted by a flow to the player view model as its selected
 * activity; null emissions change nothing.
 */
package com.dradarel.android.ui.nav

import com.dradarel.data.network.SportActivity
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel

import kotlinx.coroutines.flow.FlowCollector

internal class ActivityCollector(
    private val playerViewModel: PlayerViewModel
) : FlowCollector<SportActivity?> {
    override suspend fun emit(value: SportActivity?) {
        value?.let(playerViewModel::setSelectedActivity)
    }
}
