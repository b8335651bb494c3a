/*
 * Stores each emitted measurement list in the view model, then passes the same list to
 * getPitchChartPitchesSet.
 */
package com.dradarel.userprofile.ui.viewModels

import com.dradarel.data.network.Measurement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

class PlayersMeasurementsCollector(
    private val scope: CoroutineScope,
    private val viewModel: PlayerViewModel
) : FlowCollector<List<Measurement>> {
    override suspend fun emit(value: List<Measurement>) {
        // Emissions that arrive after the scope ends are ignored.
        if (!scope.isActive) return
        viewModel._playersMeasurements.value = value
        viewModel.getPitchChartPitchesSet(value)
    }
}
