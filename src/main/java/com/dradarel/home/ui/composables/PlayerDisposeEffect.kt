/*
 * Detaches a player listener and then releases the ExoPlayer when a Compose disposable effect
 * ends.
 */
package com.dradarel.home.ui.composables

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class PlayerDisposeEffect(
    private val exoPlayer: ExoPlayer,
    private val listener: PlayerStateListener
) : DisposableEffectResult {
    override fun dispose() {
        exoPlayer.removeListener(listener)
        exoPlayer.release()
    }
}
