/*
 * Moves the player's fullscreen view into and out of the activity's decor view and records it in
 * shared state so it can be removed later.
 */
package com.dradarel.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener

class ThemeYouTubePlayerFullscreenListener(
    private val activity: Activity?,
    private val fullScreenViewState: MutableState<View?>
) : FullscreenListener {
    override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
        (activity?.window?.decorView as? ViewGroup)?.let { decorView ->
            decorView.addView(
                fullscreenView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            // The state is set only after the view was added here, so it refers to a view attached
            // to this decor view.
            fullScreenViewState.value = fullscreenView
        }
    }

    override fun onExitFullscreen() {
        (activity?.window?.decorView as? ViewGroup)?.let { decorView ->
            fullScreenViewState.value?.let { decorView.removeView(it) }
            // Clearing happens only when a decor view is found; without an activity, the state
            // keeps its old view.
            fullScreenViewState.value = null
        }
    }
}
