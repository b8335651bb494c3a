package com.dradarel.userprofile.ui

/** Collects the selected gender flow to keep Compose in sync. */
class ObserveSelectedGender(
    private val fragment: EditProfileBottomSheetFragment
) {
    /**
     * Holds the caller's coroutine, so launch this apart from the other observers.
     */
    suspend fun observe() {
        fragment.viewModel.selectedGender.collect(
            SelectedGenderCollector(fragment)
        )
    }
}
