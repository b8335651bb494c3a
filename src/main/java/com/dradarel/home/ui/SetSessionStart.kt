/*
 * Suspending block that calls setSessionStart(true) on the fragment's player view model.
 */
package com.dradarel.home.ui

import kotlinx.coroutines.CoroutineScope

internal class SetSessionStart(private val fragment: HistoryFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.playerViewModel.setSessionStart(true)
    }
}
