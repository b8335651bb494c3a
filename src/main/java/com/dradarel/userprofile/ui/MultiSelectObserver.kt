/*
 * On every multi-select change, rebuilds the activity's options menu and, when multi-select turns
 * off, hides the delete count.
 */
package com.dradarel.userprofile.ui

import android.view.View

internal class MultiSelectObserver(
  private val fragment: PlayerManagementBottomSheetFragment,
) {
  suspend fun observe() {
    fragment.viewModel.multiSelectEnabled.collect { enabled ->
      fragment.activity?.invalidateOptionsMenu()
      if (!enabled) {
        fragment.binding.playerManagement.deleteCount.visibility = if (enabled) View.VISIBLE else View.GONE
      }
    }
  }
}
