/*
 * Invoking it asks the session view model to load history-session measurements, whatever user is
 * passed.
 */
package com.dradarel.android.ui.nav

import com.dradarel.data.network.User
import com.dradarel.home.ui.viewModels.SessionViewModel

class HistoryMeasurementsLoader(
    private val sessionViewModel: SessionViewModel
) {
    suspend operator fun invoke(user: User?) {
        sessionViewModel.getMeasurementsForHistorySession()
    }
}
