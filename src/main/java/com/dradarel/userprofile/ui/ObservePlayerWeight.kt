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
