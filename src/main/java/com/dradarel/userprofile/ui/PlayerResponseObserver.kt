/*
 * Forwards every player map to the fragment's list update, with false for both boolean arguments.
 */
package com.dradarel.userprofile.ui

internal class PlayerResponseObserver(
  private val fragment: PlayerManagementBottomSheetFragment,
) {
  suspend fun observe() {
    fragment.viewModel.playerResponse.collect { map ->
      fragment.updatePlayerList(map, false, false)
    }
  }
}
