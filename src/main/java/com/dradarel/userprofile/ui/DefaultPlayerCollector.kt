package com.dradarel.userprofile.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Updates the enabled state and rebuilds the Compose content when the default-player flag changes.
 */
class DefaultPlayerCollector(
    private val fragment: PlayerBottomSheetFragment
) : FlowCollector<Boolean> {

    /**
     * The flag goes only to composeEnabled, which runs before setupCompose.
     */
    override suspend fun emit(value: Boolean) {
        fragment.composeEnabled(value)
        fragment.setupCompose()
    }
}
