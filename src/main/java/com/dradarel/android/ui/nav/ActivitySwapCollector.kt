/*
 * For a non-null emitted activity, moves every measurement in the history view model's
 * measurementsToDelete selection to that activity. Each one is flagged as pending update and
 * stamped with the current ISO-8601 time, then saved, after which multiselect is toggled and the
 * pending activity change is cleared; null emissions do nothing.
 */
package com.dradarel.android.ui.nav

import com.dradarel.data.network.SportActivity
import com.dradarel.home.ui.viewModels.HistoryViewModel
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dradarel.utils.DateUtils
import java.time.LocalDateTime
import kotlinx.coroutines.flow.FlowCollector

class ActivitySwapCollector(
    private val historyViewModel: HistoryViewModel,
    private val playerViewModel: PlayerViewModel
) : FlowCollector<SportActivity?> {
    override suspend fun emit(value: SportActivity?) {
        if (value != null) {
            val updatedMeasurements = historyViewModel.measurementsToDelete.value.map {
                // The map changes the existing measurement objects in place and returns them, so
                // the selection's own objects are altered too.
                it.updatePending = true
                it.activityId = value.activityId
                it.updatedAtField = DateUtils.getISO8601StringForDate(LocalDateTime.now())
                it
            }
            historyViewModel.updateMeasurements(updatedMeasurements)
            historyViewModel.toggleMeasurementMultiselectEnabled()
            playerViewModel.setSportActivityToChangeTo(null)
        }
    }
}
