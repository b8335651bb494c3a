package com.dradarel.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

// This part of the file holds the YouTube player composable with its state helpers,
// and the check-mark text row. FullWidthRow and OurTextStyle are declared elsewhere in this file.
@Composable
fun YouTubePlayer(
    videoId: String,
    activity: Activity,
    modifier: Modifier = Modifier,
)
{
    val lifecycleOwner = LocalLifecycleOwner.current
    val youTubePlayerView = remember { mutableStateOf<YouTubePlayerView?>(null) }
    val fullscreenView = remember { mutableStateOf<View?>(null) }
    val youTubePlayer = remember { mutableStateOf<YouTubePlayer?>(null) }
    AndroidView(
        factory = { context ->
            YouTubePlayerView(context).apply {
                // Must be off, so the initialize call below, with custom options, is the one that
                // sets up the player.
                enableAutomaticInitialization = false
                // Lets the player view follow the owner's lifecycle.
                lifecycleOwner.lifecycle.addObserver(this)
                val iFramePlayerOptions = IFramePlayerOptions.Builder(context)
                    .controls(1)
                    .fullscreen(1)
                    .autoplay(0)
                    .ivLoadPolicy(3)
                    .build()
                // Publishes the player once it is ready so the effect below can load the video
                val listener = object : AbstractYouTubePlayerListener() {
                    override fun onReady(player: YouTubePlayer) {
                        youTubePlayer.value = player
                    }
                }
                initialize(listener, iFramePlayerOptions)
                addFullscreenListener(object : FullscreenListener {
                    override fun onEnterFullscreen(view: View, exitFullscreen: () -> Unit) {
                        // Kept so that exit and dispose remove this same view.
                        fullscreenView.value = view
                        (activity.window.decorView as ViewGroup).addView(view)
                    }

                    override fun onExitFullscreen() {
                        // Clearing the reference keeps dispose from removing the same view again.
                        fullscreenView.value?.let { (activity.window.decorView as ViewGroup).removeView(it) }
                        fullscreenView.value = null
                    }
                })
                // Kept so dispose can release the view.
                youTubePlayerView.value = this
            }
        },
        modifier = modifier
    )
    // Keyed on the player and the id: it reruns when onReady publishes the player or the id
    // changes, and does nothing while the player is still null. It loads if the lifecycle is
    // resumed, otherwise it only cues, starting at 0 seconds.
    LaunchedEffect(youTubePlayer.value, videoId) {
        youTubePlayer.value?.let { YouTubePlayerUtils.loadOrCueVideo(it, lifecycleOwner.lifecycle, videoId, 0f) }
    }
    DisposableEffect(lifecycleOwner, activity){
        // Takes any fullscreen view off the decor view before releasing the player, so it does not
        // stay over the activity.
        onDispose {
            fullscreenView.value?.let { (activity.window.decorView as ViewGroup).removeView(it) }
            youTubePlayerView.value?.release()
        }
    }
}

@Composable
fun CheckMarkTextRow(text: String) {
    FullWidthRow(Arrangement.Start, spacing = 12) {
        Icon(
            painter = painterResource(id = R.drawable.ic_checkmark_circle),
            contentDescription = stringResource(id = R.string.checkmark),
            modifier = Modifier.padding(end = 12.dp),
            tint = Color.Unspecified
        )
        Text(
            text = text,
            style = OurTextStyle(fontWeight = FontWeight.Medium, fontSize = 15)
        )
    }
}
