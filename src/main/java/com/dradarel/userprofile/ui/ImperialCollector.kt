/*
 * On each isImperial emission, switches the height units and refreshes the height text. It then
 * reconverts the stored height and weight and rebuilds the composable; the emitted Boolean itself
 * is unused.
 */
package com.dradarel.userprofile.ui

import kotlinx.coroutines.flow.FlowCollector

internal class ImperialCollector(private val fragment: EditProfileBottomSheetFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.apply {
            viewModel.setHeightUnits()

            setHeightText()

            val height = viewModel.unitValueHeight.value
            // A null height or weight skips its reconversion. The startWeight result for weight is
            // written to both setWeight and setWeightInString.
            height?.let { viewModel.startHeight(it) }

            val weight = viewModel.unitValueWeight.value
            weight?.let {
                viewModel.setWeight( "${viewModel.startWeight(it).value}")
                viewModel.setWeightInString("${viewModel.startWeight(it).value}")
            }

            setupCompose()
        }
    }
}
