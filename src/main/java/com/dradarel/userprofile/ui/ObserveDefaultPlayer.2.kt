package com.dradarel.userprofile.ui

/**
 * Collects the default-player flag for the fragment; never returns because the flow is a StateFlow.
 */
suspend fun observeDefaultPlayer(fragment: PlayerBottomSheetFragment) {
    // Suspends the caller, so emissions are handled one at a time, in order.
    fragment.viewModel.isDefaultPlayer.collect(DefaultPlayerCollector(fragment))
}
