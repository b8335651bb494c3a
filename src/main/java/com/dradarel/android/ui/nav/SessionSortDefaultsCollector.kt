/*
 * On every emission, whatever the session value, sets the default sort Count and group None when
 * either is null or empty; choices already made stay.
 */
package com.dradarel.android.ui.nav

import com.dradarel.data.HistorySession
import com.dradarel.home.ui.viewModels.HistoryViewModel
import kotlinx.coroutines.flow.FlowCollector

class SessionSortDefaultsCollector(
    private val historyViewModel: HistoryViewModel
) : FlowCollector<HistorySession?> {
    override suspend fun emit(value: HistorySession?) {
        if (historyViewModel.sortSession.value.isNullOrEmpty()) {
            historyViewModel.setSort("Count")
        }
        if (historyViewModel.groupSession.value.isNullOrEmpty()) {
            historyViewModel.setGroup("None")
        }
    }
}
