/*
 * Calls the view model's checkForDefaultPlayer on each playerID emission; the emitted value itself
 * is not read.
 */
package com.dradarel.userprofile.ui

import kotlinx.coroutines.flow.FlowCollector

internal class PlayerIdCollector(private val fragment: EditProfileBottomSheetFragment) :
    FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        fragment.apply {
            viewModel.checkForDefaultPlayer()
        }
    }
}
