/*
 * Serves as the cleanup of a Compose disposable effect: on disposal it releases the screen sleep
 * lock and clears the session's measurement flow.
 */
package com.dradarel.android.ui.nav

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import com.dradarel.home.ui.viewModels.SessionViewModel

class SpeedCaptureDisposable(
    private val context: Context,
    private val sessionViewModel: SessionViewModel
) : DisposableEffectResult {
    override fun dispose() {
        setScreenSleepLock(context, lock = false)
        sessionViewModel.clearMeasurementFlow()
    }
}
