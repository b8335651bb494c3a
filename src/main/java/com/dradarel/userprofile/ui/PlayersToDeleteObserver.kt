/*
 * Keeps the fragment's delete count in step with the size of each emitted deletion list.
 */
package com.dradarel.userprofile.ui

internal class PlayersToDeleteObserver(
  private val fragment: PlayerManagementBottomSheetFragment,
) {
  suspend fun observe() {
    fragment.viewModel.playersToDelete.collect { list ->
      fragment.setPlayersToDeleteCount(list.size)
    }
  }
}
