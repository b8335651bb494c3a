package com.dradarel.userprofile.ui

import kotlinx.coroutines.flow.FlowCollector

/** On each [selectedLevel] value, refreshes the composable and updates button state. */
class SelectedLevelCollector(
    private val fragment: EditProfileBottomSheetFragment
) : FlowCollector<String?> {
    /**
     * The level string is unused; button state updates after each composable refresh.
     */
    override suspend fun emit(value: String?) {
        fragment.setupCompose()
        fragment.addButtonEnabled()
    }
}
