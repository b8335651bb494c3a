/*
 * Stores the device IDs from each emitted record on the view model.
 */
package com.dorreria

import com.dradarel.data.DradaRel
import kotlinx.coroutines.flow.FlowCollector

class PreviousDevicesCollector(
    private val viewModel: DradaRelSdkViewModel,
) : FlowCollector<DradaRel?> {
    override suspend fun emit(value: DradaRel?) {
        // A null emission is ignored, so the previous list stays in place.
        value?.let {
            viewModel._previouslyConnectedSmartCoach.value = it.deviceIds
        }
    }
}
