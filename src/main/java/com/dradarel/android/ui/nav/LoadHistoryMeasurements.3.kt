package com.dradarel.android.ui.nav

import com.dradarel.home.ui.viewModels.SessionViewModel

/**
 * Suspends until the view model's history-session fetch returns.
 */
suspend fun loadHistoryMeasurements(sessionViewModel: SessionViewModel) {
    sessionViewModel.getMeasurementsForHistorySession()
}
