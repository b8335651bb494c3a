/*
 * Exposes HistoryViewModel.getMeasurmentsForSession as a function from a session id string to a
 * flow of measurement lists.
 */
package com.dradarel.home.ui

import com.dradarel.data.network.Measurement
import com.dradarel.home.ui.viewModels.HistoryViewModel
import kotlinx.coroutines.flow.Flow

internal class MeasurmentsForSessionGetter(private val viewModel: HistoryViewModel) :
    (String) -> Flow<List<Measurement>> {
    override fun invoke(sessionId: String): Flow<List<Measurement>> {
        // The flow is returned as is, so the caller collects it.
        return viewModel.getMeasurmentsForSession(sessionId)
    }
}
