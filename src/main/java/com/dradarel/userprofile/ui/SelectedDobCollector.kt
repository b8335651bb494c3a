package com.dradarel.userprofile.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Rebuilds the Compose content whenever the selected date of birth changes.
 */
class SelectedDobCollector(
    private val fragment: PlayerBottomSheetFragment
) : FlowCollector<String?> {

    /**
     * The date string is not used; each emission triggers a rebuild.
     */
    override suspend fun emit(value: String?) {
        fragment.setupCompose()
    }
}
