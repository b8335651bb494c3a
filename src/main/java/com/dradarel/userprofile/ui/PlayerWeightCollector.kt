package com.dradarel.userprofile.ui

import kotlinx.coroutines.flow.FlowCollector

/** Passes the weight text of each new weight pair to the ViewModel and refreshes the composable. */
class PlayerWeightCollector(
    private val fragment: EditProfileBottomSheetFragment
) : FlowCollector<Pair<String, String>?> {
    /**
     * Stores the weight text before refreshing, so setupCompose always runs afterwards.
     */
    override suspend fun emit(value: Pair<String, String>?) {
        // A null pair forwards null; otherwise only the first element is passed.
        fragment.viewModel.setWeightInString(value?.first)
        fragment.setupCompose()
    }
}
