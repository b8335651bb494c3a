/*
 * Forwards a chosen session to setCurrentSession on the history view model as a one-argument
 * function.
 */
package com.dradarel.home.ui

import com.dradarel.data.network.Session
import com.dradarel.home.ui.viewModels.HistoryViewModel

class HistorySetCurrentSessionRef (private val receiver:HistoryViewModel):(Session)-> Unit {
    override fun invoke(p1: Session) = receiver.setCurrentSession(p1)
}
