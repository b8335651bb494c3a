/*
 * When its DisposableEffect is disposed, passes false to setScreenSleepLock and clears the session
 * view model's measurement flow.
 */
package com.dradarel.android.ui.nav

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import com.dradarel.home.ui.viewModels.SessionViewModel

class SpeedListDisposeEffect(
    private val context: Context,
    private val sessionViewModel: SessionViewModel
) : DisposableEffectResult {
    override fun dispose() {
        setScreenSleepLock(context, false)
        sessionViewModel.clearMeasurementFlow()
    }
}
