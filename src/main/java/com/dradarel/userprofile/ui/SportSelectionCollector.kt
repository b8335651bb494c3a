/*
 * Handles selected-sport emissions: a non-null sport enables the next button, and every emission,
 * null included, rebuilds the compose content.
 */
package com.dradarel.userprofile.ui

import com.dradarel.data.network.Sport
import kotlinx.coroutines.flow.FlowCollector

internal class SportSelectionCollector(private val fragment: SelectSportFragment) : FlowCollector<Sport?> {
    override suspend fun emit(value: Sport?) {
        if (value != null) {
            fragment.viewModel.enableNextButton(true)
        }
        fragment.buildCompose()
    }
}
