package com.dradarel.userprofile.ui

/**
 * Collects the first name for the fragment; never returns because the flow is a StateFlow.
 */
suspend fun observeFirstName(fragment: PlayerBottomSheetFragment) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    fragment.viewModel.firstName.collect(PlayerSheetFirstNameCollector(fragment))
}
