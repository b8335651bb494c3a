/*
 * Collects viewModel.gradYear with a GradYearCollector, suspending while the flow runs.
 */
package com.dradarel.userprofile.ui

internal suspend fun observeGradYear(fragment: EditProfileBottomSheetFragment) {
    fragment.viewModel.gradYear.collect(GradYearCollector(fragment))
}
