/*
 * Copies each readyToAddPlayer value onto the sheet header's add button, which is enabled on true
 * and disabled on false.
 */
package com.dradarel.userprofile.ui

import kotlinx.coroutines.flow.FlowCollector

internal class ReadyToAddPlayerCollector(private val fragment: EditProfileBottomSheetFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.apply {
            binding.sheetHeader.addButton.isEnabled = value
        }
    }
}
