package com.dradarel.android.ui.nav

import android.view.Window

import androidx.compose.runtime.DisposableEffectResult

/** Restores the window's original soft input mode when the host composable leaves. */
internal class SoftInputModeRestorer(
    private val originalMode: Int?,
    private val window: Window?,
) : DisposableEffectResult {
    override fun dispose() {
        // Nothing is restored if either the saved mode or the window is null.
        originalMode?.let { original -> window?.setSoftInputMode(original) }
    }
}
