/*
 * Looks up a session's selection state in HistoryViewModel and returns it as a Compose
 * MutableState, so composables that read it recompose when it changes.
 */
package com.dradarel.home.ui

import androidx.compose.runtime.MutableState
import com.dradarel.data.network.Session
import com.dradarel.home.ui.viewModels.HistoryViewModel

internal class SessionSelectedStateGetter(private val viewModel: HistoryViewModel) :
    (Session) -> MutableState<Boolean> {
    override fun invoke(sessionId: Session): MutableState<Boolean> {
        return viewModel.getSessionSelectedState(sessionId)
    }
}
