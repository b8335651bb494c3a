/*
 * Tears down an embedded YouTube player when a Compose effect leaves: it detaches any fullscreen
 * view from the activity's window and releases the player view, then clears both shared states.
 */
package com.dradarel.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class ThemeYouTubePlayerDisposable(
    private val activity: Activity?,
    private val fullScreenViewState: MutableState<View?>,
    private val playerViewState: MutableState<YouTubePlayerView?>
) : DisposableEffectResult {
    override fun dispose() {
        val decorView = activity?.window?.decorView as? ViewGroup
        val fullScreenView = fullScreenViewState.value
        // With no activity or a non-ViewGroup decor view, nothing is removed, but the state is
        // still cleared below.
        if (fullScreenView != null && decorView != null) {
            decorView.removeView(fullScreenView)
        }
        fullScreenViewState.value = null
        playerViewState.value?.apply {
            release()
        }
        playerViewState.value = null
    }
}
