package com.dradarel.userprofile.ui

/**
 * Collects the player weight for the fragment; never returns because the flow is a StateFlow.
 */
suspend fun observePlayerWeight(fragment: PlayerBottomSheetFragment) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    fragment.viewModel.playerWeight.collect(PlayerWeightCollector(fragment))
}
