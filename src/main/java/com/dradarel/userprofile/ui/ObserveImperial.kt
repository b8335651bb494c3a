/*
 * Collects viewModel.isImperial with an ImperialCollector, suspending while the flow runs.
 */
package com.dradarel.userprofile.ui

internal suspend fun observeImperial(fragment: EditProfileBottomSheetFragment) {
    fragment.viewModel.isImperial.collect(ImperialCollector(fragment))
}
