/*
 * Mirrors each value of the SDK view model's connectionState back into its setConstantOnState
 * call.
 */
package com.dradarel.android.ui.nav

import com.dorreria.DradaRelSdkViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ConnectionStateSync(
    private val dradaRelViewModel: DradaRelSdkViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an unfinished update when a newer value arrives, and keeps invoke
        // suspended while the flow emits.
        dradaRelViewModel.connectionState.collectLatest { connected ->
            dradaRelViewModel.setConstantOnState(connected)
        }
    }
}
