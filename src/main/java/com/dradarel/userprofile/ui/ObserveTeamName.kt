/*
 * Rebuilds the Compose content whenever the team-name flow emits, ignoring the emitted value.
 */
package com.dradarel.userprofile.ui

suspend fun EditProfileBottomSheetFragment.observeTeamName() {
    viewModel.teamName.collect {
        setupCompose()
    }
}
