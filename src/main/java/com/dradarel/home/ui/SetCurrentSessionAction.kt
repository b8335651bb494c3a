/*
 * Marks a session as current by forwarding it to HistoryViewModel.setCurrentSession, packaged as a
 * one-argument function value.
 */
package com.dradarel.home.ui

import com.dradarel.data.network.Session
import com.dradarel.home.ui.viewModels.HistoryViewModel

internal class SetCurrentSessionAction(private val viewModel: HistoryViewModel) :
    (Session) -> Unit {
    override fun invoke(sessionId: Session) {
        viewModel.setCurrentSession(sessionId)
    }
}
