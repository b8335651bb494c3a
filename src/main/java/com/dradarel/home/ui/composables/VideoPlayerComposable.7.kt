package com.dradarel.home.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import com.dradarel.home.ui.viewModels.SpeedCue
import com.dradarel.home.ui.viewModels.VideoPlayerViewModel
import com.dradarel.ui.darkWhiteFontColor

/**
 * Shows the current state: the Pause icon while playing and the Play icon while paused.
 */
@Composable
private fun scrubBarPlayPauseIcon(
    isPlaying: MutableState<Boolean>
) {
    Icon(
        imageVector = if (isPlaying.value) Icons.Default.Pause else Icons.Default.PlayArrow,
        // Toggle icon between play and pause based on isPlaying state
        contentDescription = if (isPlaying.value) "Pause" else "Play",
        tint = darkWhiteFontColor(),
        modifier = Modifier
            .size(34.dp) // Adjust the size of the button
    )
}

/**
 * Forward-only skip, which always passes addTime = true.
 */
private fun scrubBarSkipClick(
    currentSpeed: MutableState<String>,
    videoPlayerViewModel: VideoPlayerViewModel,
    speedCueList: List<SpeedCue>,
    nextCueIndex: MutableIntState,
    currentPosition: MutableState<Long>,
    exoPlayer: ExoPlayer
) {
    skipButtonsOnClick(
        currentSpeed,
        videoPlayerViewModel,
        speedCueList,
        nextCueIndex,
        currentPosition,
        exoPlayer,
        true
    )
}


fun skipButtonsOnClick(
    currentSpeed: MutableState<String>,
    videoPlayerViewModel: VideoPlayerViewModel,
    speedCueList: List<SpeedCue>,
    nextCueIndex: MutableIntState,
    currentPosition: MutableState<Long>,
    exoPlayer: ExoPlayer,
    addTime: Boolean
) {
    // Each press moves the position by 250 ms, forward when addTime is true and back otherwise.
    if (addTime) currentPosition.value = currentPosition.value + 250
    else currentPosition.value = currentPosition.value - 250
    // The seek uses the updated position, and the cue index is then recomputed from that same
    // value so the shown speed matches the frame.
    exoPlayer.seekTo(currentPosition.value)
    updateSpeedCueIndex(
        currentSpeed,
        videoPlayerViewModel,
        speedCueList,
        nextCueIndex,
        currentPosition.value
    )
}

@Composable
fun ScrubBarSeeker(
    currentPosition: MutableState<Long>,
    isScrubbing: MutableState<Boolean>,
    sliderPosition: MutableFloatState,
    exoPlayer: ExoPlayer,
    currentSpeed: MutableState<String>,
    videoPlayerViewModel: VideoPlayerViewModel,
    totalDuration: Long,
    nextCueIndex: MutableIntState,
    speedCueList: List<SpeedCue>
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            text = currentPosition.value.toTimeFormatted(),
            color = Color.White,
        )


        // While scrubbing, the thumb follows sliderPosition so dragging never seeks the player on
        // each change; the player seeks once, in onValueChangeFinished.
        Slider(
            modifier = Modifier.weight(1f),
            enabled = totalDuration > 0,
            value = if (isScrubbing.value) sliderPosition.floatValue else currentPosition.value.toFloat(),
            onValueChange = { newValue ->
                // While scrubbing, update only the slider position value (not the player)
                isScrubbing.value = true  // Mark as scrubbing
                sliderPosition.floatValue = newValue
            },
            valueRange = 0f..totalDuration.toFloat().coerceAtLeast(0f),
            onValueChangeFinished = {
                // When the slider stops changing (finished scrubbing), seek to the new position
                isScrubbing.value = false
                exoPlayer.seekTo(sliderPosition.floatValue.toLong())
                currentPosition.value = sliderPosition.floatValue.toLong()
                updateSpeedCueIndex(
                    currentSpeed,
                    videoPlayerViewModel,
                    speedCueList,
                    nextCueIndex,
                    currentPosition.value
                )
            },
            colors = SliderDefaults.colors(
                thumbColor = darkWhiteFontColor(),
                activeTrackColor = MaterialTheme.colorScheme.secondary
            )
        )
        // Display the total duration of the video
        Text(
            text = totalDuration.toTimeFormatted(), // Format the total duration for display
            color = Color.White
        )
    }
}


@Composable
fun ExportVideoDialog(videoPlayerViewModel: VideoPlayerViewModel, showDialog: MutableState<Boolean>) {
    AlertDialog(
        onDismissRequest = {

        },
        title = {
            Text("Processing Video")
        },
        text = {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text("Please wait...", modifier = Modifier.padding(8.dp))
                // Show a spinner or loading indicator
                CircularProgressIndicator(modifier = Modifier.padding(16.dp), color = btnColor)
            }

        },
        confirmButton = {
            // No confirm button
        },
        dismissButton = {
            TextButton(onClick = {
                videoPlayerViewModel.processingExport = false
                videoPlayerViewModel.cancelExport()
                showDialog.value = false

            }){
                Text("Cancel")
            }
        }
    )
}
