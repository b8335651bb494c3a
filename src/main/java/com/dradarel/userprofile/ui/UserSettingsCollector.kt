/*
 * Passes the measureUnit of each settings entity into the view model through setIsImperial.
 */
package com.dradarel.userprofile.ui

import com.dradarel.data.SettingsEntity

import kotlinx.coroutines.flow.FlowCollector

internal class UserSettingsCollector(private val fragment: EditProfileBottomSheetFragment) :
    FlowCollector<SettingsEntity?> {
    override suspend fun emit(value: SettingsEntity?) {
        // A null settings value is skipped, so setIsImperial is not called for it.
        value?.let { fragment.viewModel.setIsImperial(it.measureUnit) }
    }
}
