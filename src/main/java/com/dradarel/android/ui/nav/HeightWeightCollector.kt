/*
 * On each Boolean emission, with the value ignored, refreshes height units, then reapplies
 * starting height and weight from the view model's current unit values.
 */
package com.dradarel.android.ui.nav

import com.dradarel.userprofile.ui.viewModels.PlayerViewModel

import kotlinx.coroutines.flow.FlowCollector

internal class HeightWeightCollector(
    private val playerViewModel: PlayerViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(enabled: Boolean) {
        playerViewModel.setHeightUnits()
        playerViewModel.unitValueHeight.value?.let { playerViewModel.startHeight(it) }
        // Skipped when no weight unit value is set; both weight setters receive startWeight's
        // value as a string.
        playerViewModel.unitValueWeight.value?.let {
            playerViewModel.setWeight("${playerViewModel.startWeight(it).value}")
            playerViewModel.setWeightInString("${playerViewModel.startWeight(it).value}")
        }
    }
}
