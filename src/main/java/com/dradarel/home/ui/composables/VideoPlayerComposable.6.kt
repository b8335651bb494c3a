package com.dradarel.home.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PauseCircleFilled
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.outlined.Forward10
import androidx.compose.material.icons.outlined.Replay10
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dradarel.home.R

// Scrub bar layout and its button row, with playback speed and skip controls.
@androidx.annotation.OptIn(androidx.media3.common.util.UnstableApi::class)
@androidx.compose.runtime.Composable
fun ScrubBar(currentPosition: androidx.compose.runtime.MutableState<kotlin.Long>, currentPlaybackSpeed: androidx.compose.runtime.MutableFloatState, exoPlayer: androidx.media3.exoplayer.ExoPlayer, videoPlayerViewModel: com.dradarel.home.ui.viewModels.VideoPlayerViewModel, currentSpeed: androidx.compose.runtime.MutableState<kotlin.String>, speedCueList: kotlin.collections.MutableList<com.dradarel.home.ui.viewModels.SpeedCue>, nextCueIndex: androidx.compose.runtime.MutableIntState, isScrubbing: androidx.compose.runtime.MutableState<kotlin.Boolean>, isPlaying: androidx.compose.runtime.MutableState<kotlin.Boolean>, sliderPosition: androidx.compose.runtime.MutableFloatState, totalDuration: kotlin.Long, columnModifier: androidx.compose.ui.Modifier, currentPlaybackSpeedName: androidx.compose.runtime.MutableState<kotlin.String>, userSettings: com.dradarel.data.SettingsEntity?) {
    Column(modifier = columnModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The buttons are placed first so that they sit above the seeker in the top-aligned
        // column.
        ScrubBarButtons(currentPlaybackSpeedName, currentPlaybackSpeed, exoPlayer, videoPlayerViewModel, currentPosition, currentSpeed, speedCueList, isPlaying, nextCueIndex, userSettings)
        ScrubBarSeeker(currentPosition, isScrubbing, sliderPosition, exoPlayer, currentSpeed, videoPlayerViewModel, totalDuration, nextCueIndex, speedCueList)
    }
}

/**
 * Row of playback controls: the speed dropdown (only when slow motion is shown), skip back,
 * play/pause and skip forward.
 */
@androidx.annotation.OptIn(androidx.media3.common.util.UnstableApi::class)
@androidx.compose.runtime.Composable
fun ScrubBarButtons(currentPlaybackSpeedName: androidx.compose.runtime.MutableState<kotlin.String>, currentPlaybackSpeed: androidx.compose.runtime.MutableFloatState, exoPlayer: androidx.media3.exoplayer.ExoPlayer, videoPlayerViewModel: com.dradarel.home.ui.viewModels.VideoPlayerViewModel, currentPosition: androidx.compose.runtime.MutableState<kotlin.Long>, currentSpeed: androidx.compose.runtime.MutableState<kotlin.String>, speedCueList: kotlin.collections.MutableList<com.dradarel.home.ui.viewModels.SpeedCue>, isPlaying: androidx.compose.runtime.MutableState<kotlin.Boolean>, nextCueIndex: androidx.compose.runtime.MutableIntState, userSettings: com.dradarel.data.SettingsEntity?) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
        // userSettings may be null, and checkIfShowSloMo receives it as is.
        if (checkIfShowSloMo(userSettings)) {
            PlaybackSpeedDropDown(currentPlaybackSpeedName, currentPlaybackSpeed)
            // This runs on every recomposition, not only on a click. Reading floatValue here means
            // a new pick in the dropdown recomposes the row and applies the speed to the player.
            exoPlayer.setPlaybackSpeed(currentPlaybackSpeed.floatValue)
        } else {
            // With slow motion hidden, the player is forced back to normal speed so that an
            // earlier pick does not stay in effect.
            exoPlayer.setPlaybackSpeed(1F)
        }
        // skip back button
        IconButton(onClick = { skipButtonsOnClick(currentSpeed, videoPlayerViewModel, speedCueList, nextCueIndex, currentPosition, exoPlayer, false) }) {
            Icon(modifier = Modifier.size(40.dp), imageVector = Icons.Outlined.Replay10, tint = MaterialTheme.colorScheme.onPrimary, contentDescription = stringResource(id = R.string.seek_forward_ten_seconds))
        }
        // play/pause button
        IconButton(onClick = {
            if (isPlaying.value ) {
                exoPlayer.pause()
            }else{
                exoPlayer.play()
            }
        }) {
            Icon(modifier = Modifier.size(60.dp),
                imageVector = if (isPlaying.value) Icons.Default.PauseCircleFilled else Icons.Default.PlayCircle,
                tint = MaterialTheme.colorScheme.onPrimary, contentDescription = "Pause/Play")
        }
        // skip forward button
        IconButton(onClick = {  skipButtonsOnClick(currentSpeed, videoPlayerViewModel, speedCueList, nextCueIndex, currentPosition, exoPlayer, true) }) {
            Icon(modifier = Modifier.size(40.dp), imageVector = Icons.Outlined.Forward10, tint = MaterialTheme.colorScheme.onPrimary, contentDescription = stringResource(
                id = R.string.seek_forward_ten_seconds
            ))
        }
    }
}
