package com.dradarel.userprofile.ui

/**
 * Suspends until playerID completes or the calling coroutine is cancelled.
 */
internal suspend fun observePlayerId(fragment: EditProfileBottomSheetFragment) {
    fragment.viewModel.playerID.collect(PlayerIdCollector(fragment))
}

/**
 * Collects the player ID for the fragment; never returns because the flow is a StateFlow.
 */
suspend fun observePlayerId(fragment: PlayerBottomSheetFragment) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    fragment.viewModel.playerID.collect(PlayerSheetIdCollector(fragment))
}
