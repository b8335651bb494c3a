/*
 * Forwards each emitted speed value to the view model's recent speed flow.
 */
package com.dorreria

import kotlinx.coroutines.flow.FlowCollector

class SpeedCollector(
    private val viewModel: DradaRelSdkViewModel,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        viewModel._recentSpeedFlow.tryEmit(value)
    }
}
