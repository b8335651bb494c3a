/*
 * Feeds the first element of each weight pair from a flow into the view model's weight text,
 * keeping no state of its own.
 */
package com.dradarel.userprofile.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes the weight text of each emitted weight pair back to the view model.
 */
class PlayerSheetWeightCollector(
    private val fragment: PlayerBottomSheetFragment
) : FlowCollector<Pair<String, String>?> {

    /**
     * A null pair passes null on; the second element is not used here.
     */
    override suspend fun emit(value: Pair<String, String>?) {
        fragment.viewModel.setWeightInString(value?.first)
    }
}
