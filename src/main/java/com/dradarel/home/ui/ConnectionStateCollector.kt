package com.dradarel.home.ui

import kotlinx.coroutines.flow.collectLatest

/** Mirrors connection state into the SDK constant-on flag. */
internal class ConnectionStateCollector(private val fragment: BaseMeasurementCaptureComposeFragment) {

    /** Suspends on connection state changes with [collectLatest]; runs until cancelled. */
    public suspend fun start() {
        // If a newer state arrives while the block is still suspended, collectLatest cancels it,
        // so the newest state wins.
        fragment.dradaRelSdkViewModel.connectionState.collectLatest { connected ->
            if (connected) {
                // Constant-on follows the connection flag: true when connected, false otherwise.
                fragment.dradaRelSdkViewModel.setConstantOnState(true)
            } else {
                fragment.dradaRelSdkViewModel.setConstantOnState(false)
            }
        }
    }
}
