package com.dradarel.userprofile.ui

suspend fun EditProfileBottomSheetFragment.observeDefaultPlayer() {
    viewModel.defaultPlayer.collect { player ->
        player?.let {
            // Null emissions are skipped, so setPresetPlayer only ever receives a non-null player.
            viewModel.setPresetPlayer(player)
        }
    }
}

/**
 * Collects the default-player flag for the fragment; never returns because the flow is a StateFlow.
 */
suspend fun observeDefaultPlayer(fragment: PlayerBottomSheetFragment) {
    // Suspends the caller, so emissions are handled one at a time, in order.
    fragment.viewModel.isDefaultPlayer.collect(DefaultPlayerCollector(fragment))
}
