package com.dradarel.home.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dradarel.data.SettingsEntity
import com.dradarel.home.R
import com.dradarel.home.ui.viewModels.SpeedCue
import com.dradarel.home.ui.viewModels.VideoPlayerViewModel
import com.dradarel.ui.OurTextStyle
import com.dradarel.ui.darkWhiteFontColor
import com.dradarel.utils.ValidationUtils

private fun toggleSlowMoMenu(expanded: MutableState<Boolean>) {
    expanded.value = !expanded.value
}

private fun toggleExpanded(expanded: MutableState<Boolean>) {
    expanded.value = !expanded.value
}

/**
 * Closes the menu whatever its current state, unlike the toggles above.
 */
private fun collapseMenu(expanded: MutableState<Boolean>) {
    expanded.value = false
}

private fun toggleExpandedFromMenu(expanded: MutableState<Boolean>) {
    expanded.value = !expanded.value
}

@Composable
private fun ColumnScope.playbackSpeedMenuContent(
    currentPlaybackSpeed: MutableFloatState,
    currentPlaybackSpeedName: MutableState<String>,
    expanded: MutableState<Boolean>
) {
    // Tapping the header flips the menu open or closed instead of only closing it.
    val onToggleSlowMo = remember { { toggleSlowMoMenu(expanded) } }
    Text(
        text = stringResource(R.string.slomo),
        textAlign = TextAlign.Center,
        style = OurTextStyle(
            fontWeight = FontWeight.SemiBold,
            color = darkWhiteFontColor(),
        ),
        modifier = Modifier
            .clickable(
                onClick = onToggleSlowMo
            )
            .fillMaxWidth()
    )

    SlowMoDropDownItem(
        stringResource(R.string.eighth),
        0.125f,
        currentPlaybackSpeed,
        currentPlaybackSpeedName,
        expanded
    )
    SlowMoDropDownItem(
        speedName = stringResource(R.string.quarter),
        speedValue = 0.25f,
        currentPlaybackSpeed = currentPlaybackSpeed,
        currentPlaybackSpeedName = currentPlaybackSpeedName,
        expanded = expanded
    )
    SlowMoDropDownItem(
        speedName = stringResource(R.string.half),
        speedValue = 0.5f,
        currentPlaybackSpeed = currentPlaybackSpeed,
        currentPlaybackSpeedName = currentPlaybackSpeedName,
        expanded = expanded
    )
    Divider(color = darkWhiteFontColor())
    // At 1.0f playback runs at normal speed. The divider sets this option apart from the slow
    // rates.
    SlowMoDropDownItem(
        speedName = stringResource(R.string.off),
        speedValue = 1.0f,
        currentPlaybackSpeed = currentPlaybackSpeed,
        currentPlaybackSpeedName = currentPlaybackSpeedName,
        expanded = expanded
    )
}

@Composable
fun SlowMoDropDownItem(
    speedName: String,
    speedValue: Float,
    currentPlaybackSpeed: MutableFloatState,
    currentPlaybackSpeedName: MutableState<String>,
    expanded: MutableState<Boolean>
) {
    // Keyed on every captured value, so a new lambda is built whenever one changes and a click
    // never writes stale values.
    val onItemClick = remember(speedName, currentPlaybackSpeed, speedValue, currentPlaybackSpeedName, expanded) {
        {
            // Sets the name and the speed together so the label always matches the rate, then
            // closes the menu.
            currentPlaybackSpeedName.value = speedName
            currentPlaybackSpeed.floatValue = speedValue
            expanded.value = false
        }
    }

    DropdownMenuItem(
        onClick = onItemClick, modifier = Modifier.fillMaxWidth(), text = {
            Text(
                text = speedName,
                textAlign = TextAlign.Center,
                style = OurTextStyle(
                    fontWeight = FontWeight.SemiBold,
                    color = darkWhiteFontColor(),
                ),
                modifier = Modifier.fillMaxWidth()
            )
        })
}

fun updateSpeedCueIndex(
    currentSpeed: MutableState<String>,
    videoPlayerViewModel: VideoPlayerViewModel,
    speedCueList: List<SpeedCue>,
    nextCueIndex: MutableIntState,
    currentPosition: Long
) {
    // speedCueList must not be empty, since first() throws on an empty list. The frame is computed
    // from the first cue's fps, and the previous index is passed in as the starting point for the
    // lookup.
    nextCueIndex.intValue =
        videoPlayerViewModel.getCurrentIndex(
            speedCueList,
            videoPlayerViewModel.getCurrentFrame(speedCueList.first().fps, currentPosition),
            nextCueIndex.intValue
        )
    // The shown speed changes only while the index is before the last cue. An index at or past
    // lastIndex leaves currentSpeed holding its previous value.
    if (nextCueIndex.intValue < speedCueList.lastIndex)
        currentSpeed.value = speedCueList[nextCueIndex.intValue].speed.toString()
}

// Scales a size down to 55 percent.
internal fun textScale(size: Int): Int = (size * 0.55f).toInt()

internal fun boxScale() = 55.dp

/**
 * Null settings count as not allowed, so slow-mo stays hidden.
 */
fun checkIfShowSloMo(userSettings: SettingsEntity?): Boolean =
    userSettings?.let { ValidationUtils.checkForSubscribeOrPlusFlag(it) } ?: false
