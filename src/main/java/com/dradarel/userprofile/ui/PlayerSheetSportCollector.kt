/*
 * Hooks the selected-sport flow to the fragment's add-button check, so null and repeated sports
 * trigger the same re-check.
 */
package com.dradarel.userprofile.ui

import com.dradarel.data.network.Sport
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerSheetSportCollector(private val fragment: PlayerBottomSheetFragment) : FlowCollector<Sport?> {
  override suspend fun emit(value: Sport?) {
    // Every sport emission re-checks the add button, and the value itself is not read.
    fragment.addButtonEnabled()
  }
}
