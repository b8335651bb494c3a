/*
 * Rebuilds the Compose content each time the default-player flag emits; the caller stays suspended
 * while collecting.
 */
package com.dradarel.userprofile.ui

suspend fun EditProfileBottomSheetFragment.observeIsDefaultPlayer() {
    viewModel.isDefaultPlayer.collect {
        setupCompose()
    }
}
