/*
 * Suspends as long as the SDK connection-state flow is collected, passing each new value to
 * applyConnectionState.
 */
package com.dradarel.android.ui.nav

import com.dorreria.DradaRelSdkViewModel

import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeConnectionState(
    dradaRelViewModel: DradaRelSdkViewModel
) {
    dradaRelViewModel.connectionState.collectLatest { connectionState ->
        applyConnectionState(connectionState, dradaRelViewModel)
    }
}
