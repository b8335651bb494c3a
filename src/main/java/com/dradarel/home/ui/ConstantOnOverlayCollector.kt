/*
 * Redraws the recording overlay for each emitted flag, paired with the SDK view model's current
 * constant-on value.
 */
package com.dradarel.home.ui

import kotlinx.coroutines.flow.FlowCollector

class ConstantOnOverlayCollector(private val fragment: VideoRecorderFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.videoRecordingOverlay(fragment.dradaRelSdkViewModel.constantOn.value, value)
    }
}
