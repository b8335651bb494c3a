/*
 * Reacts to each unit-system emission by switching the view model's height units, refreshing the
 * height text, converting the stored height and weight, and redrawing the Compose content last.
 * The emitted Boolean itself is not read.
 */
package com.dradarel.userprofile.ui

import kotlinx.coroutines.flow.FlowCollector

internal class PlayerSheetImperialCollector(private val fragment: PlayerBottomSheetFragment) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    // Units switch first so that the height text below reflects the new system.
    fragment.viewModel.setHeightUnits()
    fragment.setHeightText(fragment.viewModel.playerHeight.value)
    fragment.viewModel.unitValueHeight.value?.let {
      // Runs only when unitValueHeight holds a value; a null leaves the height unconverted.
      fragment.viewModel.startHeight(
        it
      )
    }
    // A null weight skips conversion, and both weight fields get the same converted text.
    fragment.viewModel.unitValueWeight.value?.let {
      fragment.viewModel.setWeight(fragment.viewModel.startWeight(it).value.toString())
      fragment.viewModel.setWeightInString(fragment.viewModel.startWeight(it).value.toString())
    }
    fragment.setupCompose()
  }
}
