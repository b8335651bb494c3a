/*
 * Stores the player handed over on readiness in Compose state; until onReady fires, the state
 * keeps whatever value it had.
 */
package com.dradarel.ui

import androidx.compose.runtime.MutableState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class ThemeYouTubePlayerListener(
    private val youTubePlayerState: MutableState<YouTubePlayer?>
) : AbstractYouTubePlayerListener() {
    override fun onReady(player: YouTubePlayer) {
        youTubePlayerState.value = player
    }
}
