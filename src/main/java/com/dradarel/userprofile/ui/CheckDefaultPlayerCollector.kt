/*
 * Ignores each emitted string and asks the fragment's view model to recheck for a default player.
 */
package com.dradarel.userprofile.ui

import kotlinx.coroutines.flow.FlowCollector

internal class CheckDefaultPlayerCollector(private val fragment: PlayerBottomSheetFragment) : FlowCollector<String?> {
  override suspend fun emit(value: String?) {
    fragment.viewModel.checkForDefaultPlayer()
  }
}
