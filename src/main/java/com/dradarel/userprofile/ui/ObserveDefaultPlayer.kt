package com.dradarel.userprofile.ui

suspend fun EditProfileBottomSheetFragment.observeDefaultPlayer() {
    viewModel.defaultPlayer.collect { player ->
        player?.let {
            // Null emissions are skipped, so setPresetPlayer only ever receives a non-null player.
            viewModel.setPresetPlayer(player)
        }
    }
}
