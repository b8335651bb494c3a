/*
 * Copies ExoPlayer events into Compose state: the total duration once playback is ready, and the
 * playing flag on each change.
 */
package com.dradarel.home.ui.composables

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class PlayerStateListener(
    private val exoPlayer: ExoPlayer,
    private val totalDurationState: MutableState<Long>,
    private val isPlayingState: MutableState<Boolean>
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            // The duration is negative while unknown (C.TIME_UNSET), so it is clamped to 0.
            totalDurationState.value = exoPlayer.duration.coerceAtLeast(0L)
        }
    }

    override fun onIsPlayingChanged(isPlayingChange: Boolean) {
        isPlayingState.value = isPlayingChange
    }
}
