/*
 * An effect result whose dispose does nothing, for effects without cleanup.
 */
package com.dradarel.home.ui.composables

import androidx.compose.runtime.DisposableEffectResult

class PlayerSelectionNoopDisposeEffect : DisposableEffectResult {
    override fun dispose() = Unit
}
