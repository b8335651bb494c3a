/*
 * Passes each idle-mode value straight to the end and pause button helpers; unlike constant-on,
 * the value is not negated.
 */
package com.dradarel.home.ui

import kotlinx.coroutines.flow.FlowCollector

class IdleModeCollector(
    private val fragment: VideoRecorderFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.endButton(value)
        fragment.pauseButton(value)
    }
}

suspend fun VideoRecorderFragment.collectIdleMode() {
    dradaRelViewModel.idleMode.collect(IdleModeCollector(this))
}
