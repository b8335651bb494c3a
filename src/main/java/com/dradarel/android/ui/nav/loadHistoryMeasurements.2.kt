package com.dradarel.android.ui.nav

import com.dradarel.home.ui.viewModels.SessionViewModel

/**
 * Passes no session, so the view model decides which session's measurements load.
 */
suspend fun loadHistoryMeasurements(sessionViewModel: SessionViewModel) {
    sessionViewModel.getMeasurementsForHistorySession()
}
