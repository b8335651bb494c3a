package com.dradarel.userprofile.ui

/** Collects the selected level flow to refresh UI. */
class ObserveSelectedLevel(
    private val fragment: EditProfileBottomSheetFragment
) {
    /**
     * Suspends until cancelled or the flow ends; button state tracks every level change.
     */
    suspend fun observe() {
        fragment.viewModel.selectedLevel.collect(
            SelectedLevelCollector(fragment)
        )
    }
}

/**
 * Collects the selected level for the fragment; never returns because the flow is a StateFlow.
 */
suspend fun observeSelectedLevel(fragment: PlayerBottomSheetFragment) {
    // Suspends the caller, so each level is handled before the next.
    fragment.viewModel.selectedLevel.collect(PlayerSheetLevelCollector(fragment))
}
