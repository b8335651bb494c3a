/*
 * Launches a coroutine in the caller's scope that uses collectLatest on the players flow from the
 * fragment's measurement view model.
 */
package com.dradarel.home.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Scope to observe players changes.
 */
internal class PlayerFlowScope(private val fragment: HistoryFragment) {
    operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            fragment.measurementViewModel.getPlayersFlow().collectLatest {
            }
        }

    }

}
