/*
 * When disposed, clears FLAG_KEEP_SCREEN_ON from the window, if there is one, so the screen may
 * turn off again.
 */
package com.dradarel.android.ui.nav

import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult

class ScreenOnDisposable(
    private val window: Window?
) : DisposableEffectResult {
    override fun dispose() {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
