/*
 * Collects viewModel.weightInString with a WeightInStringCollector, suspending while the flow
 * runs.
 */
package com.dradarel.userprofile.ui

internal suspend fun observeWeightInString(fragment: EditProfileBottomSheetFragment) {
    fragment.viewModel.weightInString.collect(WeightInStringCollector(fragment))
}
