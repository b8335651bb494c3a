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
