/*
 * Connects the player-height flow to PlayerBottomSheetFragment: every emitted list, empty or not,
 * redraws the sheet's Compose content and then its height text.
 */
package com.dradarel.userprofile.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Rebuilds the Compose content and updates the height text whenever the player height changes.
 */
class PlayerSheetHeightCollector(
    private val fragment: PlayerBottomSheetFragment
) : FlowCollector<List<Pair<Int, String>>> {

    /**
     * The rebuild runs first, then setHeightText receives the whole list of pairs.
     */
    override suspend fun emit(value: List<Pair<Int, String>>) {
        fragment.setupCompose()
        fragment.setHeightText(value)
    }
}
