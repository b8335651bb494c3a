/*
 * Adapts HistoryViewModel.addSelectedSession to a (Session, Boolean) function type, so callers can
 * pass it as a plain lambda.
 */
package com.dradarel.home.ui

import com.dradarel.data.network.Session
import com.dradarel.home.ui.viewModels.HistoryViewModel

internal class AddSelectedSessionAction(private val viewModel: HistoryViewModel) :
    (Session, Boolean) -> Unit {
    override fun invoke(sessionId: Session, expand: Boolean) {
        viewModel.addSelectedSession(sessionId, expand)
    }
}
