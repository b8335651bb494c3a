/*
 * Subscribes a connect-radar fragment to three SDK view-model flows, each collected in its own
 * coroutine on the given scope so one endless collect cannot block the others. Small collectors
 * pass each value back into the fragment and react only when a state turns true.
 */
package com.dradarel.userprofile.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchConnectRadarCollectors(fragment: ConnectRadarFragment) {
    launch {
        fragment.sdkViewModel.availableSmartCoach.collect(SmartCoachesCollector(fragment))
    }
    launch {
        fragment.sdkViewModel.connectionState.collect(ConnectionStateCollector(fragment))
    }
    launch {
        fragment.sdkViewModel.dradaRelSDK.serviceRunning.collect(
            ServiceRunningCollector(fragment),
        )
    }
}

private class SmartCoachesCollector(
    private val fragment: ConnectRadarFragment,
) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        fragment.handleSmartCoachesAvailable(value)
    }
}

private class ConnectionStateCollector(
    private val fragment: ConnectRadarFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Only a true state moves on to a new session; false emissions do nothing here.
        if (value) {
            fragment.moveToNewSessionFragment()
        }
    }
}

private class ServiceRunningCollector(
    private val fragment: ConnectRadarFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // Scanning is skipped when the fragment has no context, such as when detached.
            fragment.context?.let { context ->
                fragment.sdkViewModel.startBLEScanning(context)
            }
        }
        fragment.handleSdkServiceRunning(value)
    }
}
