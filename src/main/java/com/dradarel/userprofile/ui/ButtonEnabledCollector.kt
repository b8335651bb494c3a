package com.dradarel.userprofile.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Re-evaluates the add button whenever the collected text changes.
 */
class ButtonEnabledCollector(
    private val fragment: PlayerBottomSheetFragment
) : FlowCollector<String?> {

    /**
     * The text value is not passed; each emission calls addButtonEnabled again.
     */
    override suspend fun emit(value: String?) {
        fragment.addButtonEnabled()
    }
}
