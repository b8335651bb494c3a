/*
 * Holds a list, shared item data and a unit string. When invoked with an index, it draws a
 * HistoryListItem for that entry, passing along the session, its measurement, and the selection
 * state and callbacks from HistoryListItemData.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dradarel.data.HistorySession

// Renders the history session at the given index as a list row.
class HomeButtonItemContentRow(
    private val items: List<Any?>,
    private val data: HistoryListItemData,
    private val measurementUnits: String
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // The cast is unchecked: the entry at index must be a HistorySession and index must lie
        // within items, or this throws.
        val item = items[index] as HistorySession
        // Arguments are positional and must match HistoryListItem's parameter order.
        // measurementUnits comes from the constructor, not from data.
        HistoryListItem(
            item.session,
            item.measurement,
            data.historyPlayers,
            data.selectionMode,
            measurementUnits,
            data.selectedSessionsState,
            data.activitiesById,
            data.sportsById,
            data.actions.getSportActivity,
            data.actions.addSelectedSession,
            data.actions.getSessionSelectedState,
            data.actions.setCurrentSession,
            data.actions.navigateToFlow
        )
    }
}
