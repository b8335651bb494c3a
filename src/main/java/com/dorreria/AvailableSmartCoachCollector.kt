/*
 * Publishes the names from each emitted smart coach list to the view model.
 */
package com.dorreria

import com.dradarel.smartcoachservice.DradaRelService
import kotlinx.coroutines.flow.FlowCollector

class AvailableSmartCoachCollector(
    private val viewModel: DradaRelSdkViewModel,
) : FlowCollector<ArrayList<DradaRelService.SmartCoach>> {
    override suspend fun emit(value: ArrayList<DradaRelService.SmartCoach>) {
        // A null entry or null name becomes an empty string, so the name list keeps the same
        // length and order.
        viewModel._availableSmartCoach.value = value.map { it?.name() ?: "" }.toList()
    }
}
