/*
 * Holds one HistorySession, possibly null, for the session history list.
 */
package com.dradarel.home.ui.composables

import com.dradarel.data.HistorySession

data class SessionHistoryListData(
    val historySession: HistorySession?
)
