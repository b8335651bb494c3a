/*
 * Collects the view model's sport flow for as long as it emits: into SportCollector for the edit
 * fragment, and into PlayerSheetSportCollector for PlayerBottomSheetFragment.
 */
package com.dradarel.userprofile.ui

internal class SportObserver(
    private val fragment: EditProfileBottomSheetFragment
) {
    suspend fun observe() {
        fragment.viewModel.sport.collect(SportCollector(fragment))
    }
}

internal suspend fun PlayerBottomSheetFragment.observeSport() {
  viewModel.sport.collect(PlayerSheetSportCollector(this))
}
