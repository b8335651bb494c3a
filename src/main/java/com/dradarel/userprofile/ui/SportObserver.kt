package com.dradarel.userprofile.ui

internal class SportObserver(
    private val fragment: EditProfileBottomSheetFragment
) {
    /**
     * Suspends until the sport flow completes or the calling coroutine is cancelled.
     */
    suspend fun observe() {
        fragment.viewModel.sport.collect(SportCollector(fragment))
    }
}
