/*
 * Suspends until HistoryViewModel's sportsById flow emits a non-empty map, then returns that map.
 */
package com.dradarel.android.ui.nav

import com.dradarel.data.network.Sport
import com.dradarel.home.ui.viewModels.HistoryViewModel
import kotlinx.coroutines.flow.first

private class SportsLoader(
    private val historyViewModel: HistoryViewModel,
) {
    suspend fun load(): Map<String, Sport> {
        // Skips empty maps and throws if the flow completes without one.
        return historyViewModel.sportsById.first { it.isNotEmpty() }
    }
}
