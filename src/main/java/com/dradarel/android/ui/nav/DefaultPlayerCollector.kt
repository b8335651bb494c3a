/*
 * On each emission the value is ignored and the player view model's checkForDefaultPlayer runs
 * again.
 */
package com.dradarel.android.ui.nav

import com.dradarel.userprofile.ui.viewModels.PlayerViewModel

import kotlinx.coroutines.flow.FlowCollector

internal class DefaultPlayerCollector(
    private val playerViewModel: PlayerViewModel,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        playerViewModel.checkForDefaultPlayer()
    }
}
