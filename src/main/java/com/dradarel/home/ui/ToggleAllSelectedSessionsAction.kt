/*
 * Forwards a list of sessions and an expand flag to HistoryViewModel.toggleAllSelectedSessions,
 * packaged as a two-argument function value.
 */
package com.dradarel.home.ui

import com.dradarel.data.network.Session
import com.dradarel.home.ui.viewModels.HistoryViewModel

internal class ToggleAllSelectedSessionsAction(private val viewModel: HistoryViewModel) :
    (List<Session>, Boolean) -> Unit {
    override fun invoke(sessions: List<Session>, expand: Boolean) {
        viewModel.toggleAllSelectedSessions(sessions, expand)
    }
}
