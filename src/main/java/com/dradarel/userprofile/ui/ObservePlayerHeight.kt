package com.dradarel.userprofile.ui

/** Collects [viewModel.playerHeight] and updates UI. */
class ObservePlayerHeight(
    private val fragment: EditProfileBottomSheetFragment
) {
    /**
     * Suspends while playerHeight emits; each value refreshes both composable and height text.
     */
    suspend fun observe() {
        fragment.viewModel.playerHeight.collect(
            PlayerHeightCollector(fragment)
        )
    }
}

/**
 * Collects the player height for the fragment; never returns because the flow is a StateFlow.
 */
suspend fun observePlayerHeight(fragment: PlayerBottomSheetFragment) {
    // Suspends the caller, so each height list is handled before the next.
    fragment.viewModel.playerHeight.collect(PlayerSheetHeightCollector(fragment))
}
