/*
 * Collects the session view model's user flow and reloads history measurements for each user;
 * collectLatest cancels any load still running when a newer user arrives.
 */
package com.dradarel.android.ui.nav

import com.dradarel.home.ui.viewModels.SessionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class HistoryUserLoader(
    private val sessionViewModel: SessionViewModel
) {
    suspend fun invoke(scope: CoroutineScope) {
        sessionViewModel.user.collectLatest { user ->
            HistoryMeasurementsLoader(sessionViewModel)(user)
        }
    }
}
