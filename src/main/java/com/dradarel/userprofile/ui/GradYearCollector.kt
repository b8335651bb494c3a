/*
 * Calls addButtonEnabled and then setupCompose on each gradYear emission, without reading the
 * value.
 */
package com.dradarel.userprofile.ui

import kotlinx.coroutines.flow.FlowCollector

internal class GradYearCollector(private val fragment: EditProfileBottomSheetFragment) :
    FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        fragment.addButtonEnabled()
        fragment.setupCompose()
    }
}
