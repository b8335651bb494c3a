/*
 * Turns each emission of the player-ID flow, null included, into a full redraw of the fragment's
 * Compose content; it keeps no state.
 */
package com.dradarel.userprofile.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Rebuilds the Compose content whenever the player ID changes.
 */
class PlayerSheetIdCollector(
    private val fragment: PlayerBottomSheetFragment
) : FlowCollector<String?> {

    /**
     * The emitted ID is not used, because setupCompose takes no arguments.
     */
    override suspend fun emit(value: String?) {
        fragment.setupCompose()
    }
}
