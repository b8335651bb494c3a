/*
 * Reacts to every first-name emission by calling addButtonEnabled and then setupCompose on the
 * fragment, ignoring the emitted value.
 */
package com.dradarel.userprofile.ui

import kotlinx.coroutines.flow.FlowCollector

internal class FirstNameCollector(
    private val fragment: EditProfileBottomSheetFragment
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        fragment.addButtonEnabled()
        fragment.setupCompose()
    }
}
