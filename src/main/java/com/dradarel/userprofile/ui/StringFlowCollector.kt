/*
 * Reacts to every emitted String, including null, by calling addButtonEnabled and then
 * setupCompose on the fragment, ignoring the value itself.
 */
package com.dradarel.userprofile.ui

import kotlinx.coroutines.flow.FlowCollector

private class StringFlowCollector(
    private val fragment: EditProfileBottomSheetFragment
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        fragment.addButtonEnabled()
        fragment.setupCompose()
    }
}
