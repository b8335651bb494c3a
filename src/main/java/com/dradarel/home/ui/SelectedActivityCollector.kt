/*
 * When a null activity is emitted, the player view model gets the session's current activity as
 * its selection; non-null values are ignored.
 */
package com.dradarel.home.ui

import com.dradarel.data.network.SportActivity
import kotlinx.coroutines.flow.FlowCollector

class SelectedActivityCollector(private val fragment:BaseMeasurementCaptureFragment<*>):FlowCollector<SportActivity?> {
    override suspend fun emit(value: SportActivity?) {
        if (value == null) {
            fragment.playerViewModel.setSelectedActivity(fragment.sessionViewModel.activity.value)
        }
    }
}
