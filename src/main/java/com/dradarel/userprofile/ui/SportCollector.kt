/*
 * Reacts to every Sport emission, including null, by calling setupCompose before addButtonEnabled;
 * the emitted value itself is ignored.
 */
package com.dradarel.userprofile.ui

import com.dradarel.data.network.Sport
import kotlinx.coroutines.flow.FlowCollector

internal class SportCollector(
    private val fragment: EditProfileBottomSheetFragment
) : FlowCollector<Sport?> {
    override suspend fun emit(value: Sport?) {
        fragment.setupCompose()
        fragment.addButtonEnabled()
    }
}
