/*
 * Suspends while collecting the view model's isImperial flow, passing each value to
 * PlayerSheetImperialCollector.
 */
package com.dradarel.userprofile.ui

internal suspend fun PlayerBottomSheetFragment.observeImperial() {
  viewModel.isImperial.collect(PlayerSheetImperialCollector(this))
}
