/*
 * Bundles view models, callbacks, observed speed and history-session state, a Syncer and a
 * nullable Context into one value for session capture composables.
 */
package com.dradarel.home.ui.composables

import android.content.Context
import androidx.compose.runtime.State
import com.dradarel.data.HistorySession
import com.dradarel.workers.Syncer

data class SessionCaptureData(
    val viewModels: SessionCaptureDataViewModels,
    val actions: SessionCaptureDataActions,
    val speedState: State<Int>,
    val currentHistorySession: State<HistorySession?>,
    val syncer: Syncer,
    val context: Context?
)
