/*
 * Collects viewModel.readyToAddPlayer with a ReadyToAddPlayerCollector, suspending while the flow
 * runs.
 */
package com.dradarel.userprofile.ui

internal suspend fun observeReadyToAddPlayer(fragment: EditProfileBottomSheetFragment) {
    fragment.viewModel.readyToAddPlayer.collect(ReadyToAddPlayerCollector(fragment))
}
