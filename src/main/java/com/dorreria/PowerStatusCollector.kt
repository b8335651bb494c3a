/*
 * Passes each pair of charging state and battery level to the view model's battery icon update.
 */
package com.dorreria

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PowerStatusCollector(
    private val viewModel: DradaRelSdkViewModel,
) : FlowCollector<Pair<Boolean, Int>> {
    override suspend fun emit(value: Pair<Boolean, Int>) {
        // The update is launched on the main dispatcher and not awaited, so emit returns at once.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.updateBatteryIcon(value)
        }
    }
}
