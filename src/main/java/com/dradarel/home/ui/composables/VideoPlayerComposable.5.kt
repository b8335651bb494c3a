package com.dradarel.home.ui.composables

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.dradarel.data.SettingsEntity
import com.dradarel.home.ui.viewModels.SpeedCue
import com.dradarel.home.ui.viewModels.VideoPlayerViewModel
import com.dradarel.navigation.ToFlowNavigation
import com.dradarel.ui.OurTextStyle

@Composable
fun TopRowOfVideoView(
    navController: ToFlowNavigation,
    getVideoReady: () -> Unit,
    videoDate: String?,
    videoPlayerData: VideoPlayerData
) {
    // SpaceBetween keeps Back at the start and Share at the end; the date sits between them when
    // present.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Leaving the player also clears the loaded video and its speed cues
        IconButton(onClick = {
            navController.popBackStack()
            videoPlayerData.viewModels.videoPlayerViewModel.clearListOfVideoAndSpeedCue()
        }) {
            Icon(Icons.Filled.ArrowBack, contentDescription = "Back")
        }

        // With no date, only the two buttons are laid out.
        videoDate?.let {
            Text(
                text = it,
                style = OurTextStyle(FontWeight.SemiBold)
            )
        }

        // Sharing is delegated to the caller through getVideoReady.
        IconButton(onClick = getVideoReady) {
            Icon(Icons.Filled.Share, contentDescription = "Share")
        }
    }
}

@Composable
fun VideoPlayer(
    exoPlayer: ExoPlayer,
    currentPosition: MutableState<Long>,
    currentSpeed: MutableState<String>,
    videoPlayerViewModel: VideoPlayerViewModel,
    isPlaying: MutableState<Boolean>,
    speedCueList: List<SpeedCue>,
    nextCueIndex: MutableIntState,
    isScrubbing: MutableState<Boolean>,
    sliderPosition: MutableFloatState,
    totalDuration: Long,
    currentPlaybackSpeed: MutableFloatState, // Current playback speed
    currentPlaybackSpeedName: MutableState<String>,
    videoPath: String,
    userSettings: SettingsEntity?,
    landscapeVideo: Boolean,
    videoAspectRatio: Float,
    configuration: Configuration,
    speedAlpha: MutableFloatState,
    columnModifier: Modifier
) {
    // The factory runs only when the view is created, so the player is attached once; a different
    // ExoPlayer passed on recomposition is not picked up.
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            PlayerView(context).apply {
                player = exoPlayer
                // Hides PlayerView's built-in controls, so playback is driven only through the
                // exoPlayer handed to ScrubBar.
                useController = false
            }
        }
    )

    ScrubBar(currentPosition, currentPlaybackSpeed, exoPlayer, videoPlayerViewModel, currentSpeed, speedCueList, nextCueIndex, isScrubbing, isPlaying, sliderPosition, totalDuration, columnModifier, currentPlaybackSpeedName, userSettings)

    // The speed overlay is only shown for videos outside the Movies folder
    if (!videoPath.contains("Movies")) {
        // When settings are not yet loaded (null), speeds are labelled in MPH. The folder check
        // above is a case-sensitive substring match on the whole path.
        SpeedOverlay(currentSpeed.value, userSettings?.measureUnit ?: "MPH", landscapeVideo, videoAspectRatio, configuration, speedAlpha)
    }
}
