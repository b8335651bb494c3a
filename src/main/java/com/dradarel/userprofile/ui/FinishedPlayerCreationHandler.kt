/*
 * When creation finishes, resets the view model flag to false, then dismisses the fragment.
 */
package com.dradarel.userprofile.ui

internal class FinishedPlayerCreationHandler(
  private val fragment: PlayerManagementBottomSheetFragment,
) {
  suspend fun onFinishedPlayerCreation(finished: Boolean) {
    if (finished) {
      fragment.viewModel.setFinishedPlayerCreation(false)
      fragment.dismiss()
    }
  }
}
