package com.dradarel.userprofile.ui

/**
 * Collects the selected date of birth for the fragment; never returns because the flow is a StateFlow.
 */
suspend fun observeSelectedDob(fragment: PlayerBottomSheetFragment) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    fragment.viewModel.selectedDOB.collect(SelectedDobCollector(fragment))
}
