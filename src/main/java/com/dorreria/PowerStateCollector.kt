/*
 * Reacts to power-state values. When it receives true, it collects the SDK's serviceRunning flow,
 * runs ServiceRunningAction for each settled value and routes flow errors to
 * ServiceRunningErrorHandler.
 */
package com.dorreria

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

internal class PowerStateCollector(private val viewModel: DradaRelSdkViewModel) :
    FlowCollector<Boolean> {
    @OptIn(FlowPreview::class)
    override suspend fun emit(value: Boolean) {
        // A false value does nothing, and emit stays suspended for as long as the serviceRunning
        // collection runs.
        if (value) {
            // debounce(300) passes only a value followed by 300 ms of quiet. collectLatest cancels
            // an unfinished action when a newer value arrives.
            viewModel.dradaRelSDK.serviceRunning
                .debounce(300)
                .catch { e -> ServiceRunningErrorHandler(viewModel).invoke(this, e) }
                .collectLatest { ServiceRunningAction(viewModel).invoke(it) }
        }
    }
}
