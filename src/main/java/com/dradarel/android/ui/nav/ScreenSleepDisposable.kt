/*
 * Cleanup for a Compose disposable effect, run when the effect leaves composition: it calls
 * setScreenSleepLock with false and clears the session's measurement flow.
 */
package com.dradarel.android.ui.nav

import android.content.Context

import androidx.compose.runtime.DisposableEffectResult

import com.dradarel.home.ui.viewModels.SessionViewModel

internal class ScreenSleepDisposable(
    private val context: Context,
    private val sessionViewModel: SessionViewModel
) : DisposableEffectResult {
    override fun dispose() {
        setScreenSleepLock(context, false)
        sessionViewModel.clearMeasurementFlow()
    }
}
