package com.dradarel.userprofile.ui

/** Collects [viewModel.selectedDOB] and refreshes the composable on each value. */
class ObserveDob(
    private val fragment: EditProfileBottomSheetFragment
) {
    /** Suspends while collecting the flow; never returns normally. */
    suspend fun observe() {
        // Collecting holds this coroutine, so each observer needs its own launched coroutine.
        fragment.viewModel.selectedDOB.collect(
            DobCollector(fragment)
        )
    }
}
