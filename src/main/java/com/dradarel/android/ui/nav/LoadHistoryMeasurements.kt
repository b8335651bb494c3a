/*
 * Suspends while the session view model loads measurements for the history session.
 */
package com.dradarel.android.ui.nav

import com.dradarel.home.ui.viewModels.SessionViewModel

suspend fun loadHistoryMeasurements(sessionViewModel: SessionViewModel) {
    sessionViewModel.getMeasurementsForHistorySession()
}
