/*
 * Forwards every filtered player map to the fragment's list update, with true as the third
 * argument.
 */
package com.dradarel.userprofile.ui

internal class FilteredPlayerResponseObserver(
  private val fragment: PlayerManagementBottomSheetFragment,
) {
  suspend fun observe() {
    fragment.viewModel.filteredPlayerResponse.collect { map ->
      fragment.updatePlayerList(map, false, true)
    }
  }
}
