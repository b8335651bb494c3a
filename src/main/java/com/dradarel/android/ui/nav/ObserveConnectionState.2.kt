package com.dradarel.android.ui.nav

import com.dorreria.DradaRelSdkViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Every emitted connection state is mirrored into the constant-on setting.
 */
suspend fun observeConnectionState(model: DradaRelSdkViewModel) {
    model.connectionState
        .collectLatest {
            syncConstantOnState(model, it)
        }
}
