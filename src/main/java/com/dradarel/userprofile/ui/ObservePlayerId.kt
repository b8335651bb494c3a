package com.dradarel.userprofile.ui

/**
 * Suspends until playerID completes or the calling coroutine is cancelled.
 */
internal suspend fun observePlayerId(fragment: EditProfileBottomSheetFragment) {
    fragment.viewModel.playerID.collect(PlayerIdCollector(fragment))
}
