package com.dradarel.userprofile.ui

/**
 * Collects the selected level for the fragment; never returns because the flow is a StateFlow.
 */
suspend fun observeSelectedLevel(fragment: PlayerBottomSheetFragment) {
    // Suspends the caller, so each level is handled before the next.
    fragment.viewModel.selectedLevel.collect(SelectedLevelCollector(fragment))
}
