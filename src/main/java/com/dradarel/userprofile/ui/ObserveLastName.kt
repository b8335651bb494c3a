package com.dradarel.userprofile.ui

/**
 * Suspends until lastName completes or the calling coroutine is cancelled.
 */
internal suspend fun observeLastName(fragment: EditProfileBottomSheetFragment) {
    fragment.viewModel.lastName.collect(LastNameCollector(fragment))
}

/** Collects [viewModel.lastName] and refreshes the composable on each value. */
class ObserveLastName(
    private val fragment: EditProfileBottomSheetFragment
) {
    /** Suspends while collecting the flow; never returns normally. */
    suspend fun observe() {
        // Each call makes a new collector and holds the calling coroutine until cancellation or
        // flow completion.
        fragment.viewModel.lastName.collect(
            LastNameCollector(fragment)
        )
    }
}
