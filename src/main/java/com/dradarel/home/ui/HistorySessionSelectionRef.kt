/*
 * Function value that forwards a session and its selected flag to addSelectedSession on the
 * history view model.
 */
package com.dradarel.home.ui

import com.dradarel.data.network.Session
import com.dradarel.home.ui.viewModels.HistoryViewModel

class HistorySessionSelectionRef (private val receiver:HistoryViewModel):(Session, Boolean)-> Unit {
    override fun invoke(p1: Session, p2: Boolean) = receiver.addSelectedSession(p1,p2)
}
