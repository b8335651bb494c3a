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
