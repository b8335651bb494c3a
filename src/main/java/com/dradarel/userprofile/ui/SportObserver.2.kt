package com.dradarel.userprofile.ui

/**
 * Collect suspends until the flow ends, so give this its own coroutine.
 */
internal suspend fun PlayerBottomSheetFragment.observeSport() {
  viewModel.sport.collect(SportCollector(this))
}
