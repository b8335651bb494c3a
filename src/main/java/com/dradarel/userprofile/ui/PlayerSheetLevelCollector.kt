/*
 * Forwards selected-level flow emissions to PlayerBottomSheetFragment as a prompt to recompute the
 * add button; it holds only the fragment and keeps no state.
 */
package com.dradarel.userprofile.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Re-evaluates the add button whenever the selected level changes.
 */
class PlayerSheetLevelCollector(
    private val fragment: PlayerBottomSheetFragment
) : FlowCollector<String?> {

    /**
     * The level value is not passed; each emission calls addButtonEnabled again.
     */
    override suspend fun emit(value: String?) {
        fragment.addButtonEnabled()
    }
}
