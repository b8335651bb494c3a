package com.dradarel.userprofile.ui

/**
 * Collects the player height for the fragment; never returns because the flow is a StateFlow.
 */
suspend fun observePlayerHeight(fragment: PlayerBottomSheetFragment) {
    // Suspends the caller, so each height list is handled before the next.
    fragment.viewModel.playerHeight.collect(PlayerHeightCollector(fragment))
}
