/*
 * Collects viewModel.userSettings with a UserSettingsCollector, suspending while the flow runs.
 */
package com.dradarel.userprofile.ui

internal suspend fun observeUserSettings(fragment: EditProfileBottomSheetFragment) {
    fragment.viewModel.userSettings.collect(UserSettingsCollector(fragment))
}
