package com.dradarel.userprofile.ui

/** Collects [playerWeight] and updates view model & UI. */
class ObservePlayerWeight(
    private val fragment: EditProfileBottomSheetFragment
) {
    /**
     * Every playerWeight emission writes back into the same ViewModel via setWeightInString.
     */
    suspend fun observe() {
        fragment.viewModel.playerWeight.collect(
            PlayerWeightCollector(fragment)
        )
    }
}

/**
 * Collects the player weight for the fragment; never returns because the flow is a StateFlow.
 */
suspend fun observePlayerWeight(fragment: PlayerBottomSheetFragment) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    fragment.viewModel.playerWeight.collect(PlayerSheetWeightCollector(fragment))
}
