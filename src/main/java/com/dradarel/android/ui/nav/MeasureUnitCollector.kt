/*
 * Flow collector that forwards the measureUnit of each non-null settings entity to the player view
 * model.
 */
package com.dradarel.android.ui.nav

import com.dradarel.data.SettingsEntity
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel

import kotlinx.coroutines.flow.FlowCollector

/** Syncs isImperial from the persisted measure unit. */
internal class MeasureUnitCollector(
    private val playerViewModel: PlayerViewModel,
) : FlowCollector<SettingsEntity?> {
    override suspend fun emit(value: SettingsEntity?) {
        // A null entity leaves isImperial as it was.
        value?.let { playerViewModel.setIsImperial(it.measureUnit) }
    }
}
