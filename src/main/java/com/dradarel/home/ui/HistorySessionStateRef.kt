/*
 * Returns the history view model's Compose MutableState for a session's selection, so callers can
 * observe or change it directly.
 */
package com.dradarel.home.ui

import androidx.compose.runtime.MutableState
import com.dradarel.data.network.Session
import com.dradarel.home.ui.viewModels.HistoryViewModel

class HistorySessionStateRef(private val receiver:HistoryViewModel):(Session)-> MutableState<Boolean> {
    override fun invoke(p1: Session): MutableState<Boolean> = receiver.getSessionSelectedState(p1)
}
