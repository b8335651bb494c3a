/*
 * Turns each emitted measurement list into a map from activity id to its measurements and stores
 * it in the view model.
 */
package com.dradarel.userprofile.ui.viewModels

import com.dradarel.data.network.Measurement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

class MeasurementsByActivityCollector(
    private val scope: CoroutineScope,
    private val viewModel: PlayerViewModel
) : FlowCollector<List<Measurement>> {
    override suspend fun emit(value: List<Measurement>) {
        // Emissions that arrive after the scope ends are ignored.
        if (!scope.isActive) return
        // Only entries with deletePending false and a non-empty activity id are grouped.
        viewModel._playerMeasurementsByActivityId.value = value
            .filter { it.deletePending == false && it.activityId.isNotEmpty() }
            .groupBy { it.activityId }
    }
}
