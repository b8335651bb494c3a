/*
 * Rebuilds the fragment's composable on each weightInString emission and ignores the emitted value
 * itself.
 */
package com.dradarel.userprofile.ui

import kotlinx.coroutines.flow.FlowCollector

internal class WeightInStringCollector(private val fragment: EditProfileBottomSheetFragment) :
    FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        fragment.apply {
            setupCompose()
        }
    }
}
