/*
 * Forwards first-name flow emissions to PlayerBottomSheetFragment as a prompt to recompute the add
 * button; it holds only the fragment and keeps no state.
 */
package com.dradarel.userprofile.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Re-evaluates the add button whenever the first name changes.
 */
class PlayerSheetFirstNameCollector(
    private val fragment: PlayerBottomSheetFragment
) : FlowCollector<String?> {

    /**
     * The name value is not passed; each emission calls addButtonEnabled again.
     */
    override suspend fun emit(value: String?) {
        fragment.addButtonEnabled()
    }
}
