/*
 * Compose pieces for a session capture screen: a header row with player initials, the selected
 * activity and settings; a top row with a logo, a battery icon and an optional live speed readout;
 * and a bottom row with pause/resume and end-session buttons. Every piece takes a
 * SessionCaptureData and sends taps to its actions or reads flows from its view models, so these
 * composables hold no session logic themselves. Passing isVideo switches most tints and
 * backgrounds to white and the black_30 color so the controls stay readable over video.
 */
package com.dradarel.home.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dradarel.home.R
import com.dradarel.data.SettingsEntity
import com.dradarel.ui.CircledIcon
import com.dradarel.ui.CircledText
import com.dradarel.ui.FullWidthRow
import com.dradarel.ui.OurTextStyle
import com.dradarel.utils.ValidationUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * Lays out the initials badge on the left and the activity and settings controls on the right,
 * pushed to opposite edges by SpaceBetween. Tapping the initials calls openPlayers.
 */
@Composable
fun NameActivitySettingRow(
    initials: String,
    sessionCaptureData: SessionCaptureData,
    isVideo: Boolean = false,
    settingEntity: SettingsEntity?
) {
    FullWidthRow(
        arrangement = Arrangement.SpaceBetween
    ) {
        Column {
            CircledText(
                text = initials,
                textColor = if (isVideo) Color.White else MaterialTheme.colorScheme.primary,
                borderColor = if (isVideo) Color.White else MaterialTheme.colorScheme.primary,
                backgroundColor = if (isVideo) colorResource(R.color.black_30) else Color.Transparent,
                height = 48.dp,
                width = 48.dp,
                textSize = 17.sp,
                onClick = {
                    sessionCaptureData.actions.openPlayers()
                }
            )
        }
        Column {
            ActivityAndSetting(sessionCaptureData, settingEntity, isVideo)
        }
    }
}

/**
 * Reads the player view model's selected activity as lifecycle-aware state, so collection pauses
 * when the lifecycle is below started and any change recomposes this row. Shows an optional pitch
 * chart button, an activity box and a settings button.
 */
@Composable
fun ActivityAndSetting(
    sessionCaptureData: SessionCaptureData,
    settingEntity: SettingsEntity?,
    isVideo: Boolean
) {
    val state = sessionCaptureData.viewModels.playerViewModel.selectedActivity.collectAsStateWithLifecycle()
    Row {
        // The pitch chart button appears only if all of these hold: an activity is selected,
        // settingEntity is non-null, checkForSubscribeOrPlusFlag passes, and the activity id has a
        // pitch chart. Otherwise the row starts with the activity box.
        state.value?.let {
            if (settingEntity != null) {
                if (ValidationUtils.checkForSubscribeOrPlusFlag(settingEntity)) {
                    if (ValidationUtils.checkIfCurrentActivityHasPitchChart(it.activityId)) {
                        IconButton(
                            onClick = {
                                val measurement =
                                    sessionCaptureData.viewModels.sessionViewModel.currentHistorySession.value?.measurement
                                if (!measurement.isNullOrEmpty()) {
                                    // The measurement list was just checked to be non-empty. A
                                    // plate view is worked out from the whole list, while only the
                                    // last measurement goes to openPitchChart with it.
                                    val lastPlateView = ValidationUtils.getLastPlateView(measurement)
                                    sessionCaptureData.viewModels.sessionViewModel.currentHistorySession.value?.measurement?.last()
                                        ?.let { it2 ->
                                            sessionCaptureData.actions.openPitchChart(
                                                it2, lastPlateView
                                            )
                                        }
                                }
                            },
                            modifier = Modifier.size(36.dp)
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_pitch_chart_button),
                                contentDescription = stringResource(id = R.string.pitch_chart),
                                modifier = Modifier.size(36.dp),
                                tint = if (isVideo) Color.White else Color.Unspecified
                            )
                        }
                    }
                }
            }
        }
        // One color drives the border and text of both boxes below, so the video and normal modes
        // stay consistent.
        val color = if (isVideo) Color.White else MaterialTheme.colorScheme.primary
        // Padding comes before border in the modifier chain, so the 16dp gap falls outside the
        // outlined 86 by 36 dp box rather than inside it.
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .border(
                    width = 1.dp,
                    color = color,
                    shape = RoundedCornerShape(4.dp)
                )
                .width(86.dp)
                .height(36.dp)
                .background(
                    color = Color.Transparent,
                    shape = RoundedCornerShape(4.dp)
                )
                .align(Alignment.CenterVertically)
                .clickable {
                    sessionCaptureData.actions.openActivity()
                }
        ) {
            // Shows "??" as the label while no activity is selected, so the box never renders
            // empty.
            Text(
                text = state.value?.name ?: "??",
                style = OurTextStyle(
                    fontWeight = FontWeight.SemiBold,
                    color = color,
                    fontSize = 13
                ),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(4.dp)
            )
        }
        Box(
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = color,
                    shape = RoundedCornerShape(4.dp)
                )
                .height(36.dp)
        ) {
            IconButton(
                onClick = {
                    sessionCaptureData.actions.openSettings()
                }
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_settings_hamburger),
                    contentDescription = stringResource(R.string.settings),
                    tint = if (isVideo) Color.White else Color.Unspecified
                )
            }
        }
    }
}

/**
 * Shows the logo and the battery icon, which the caller supplies as a drawable resource, and adds
 * the speed readout on the far edge only when showSpeed is true. topPadding shifts only the logo
 * column.
 */
@Composable
fun TopSpeedRow(
    sessionCaptureData: SessionCaptureData,
    settingEntity: SettingsEntity?,
    showSpeed: Boolean = false,
    topPadding: Dp = 0.dp,
    @DrawableRes radarBatteryIcon: Int,
    isVideo: Boolean = false
) {
    FullWidthRow(
        arrangement = Arrangement.SpaceBetween,
    ) {
        Column(modifier = Modifier.padding(top = topPadding)) {
            Row {
                Icon(
                    painter = painterResource(if (isVideo) R.drawable.pr_logo_white else R.drawable.ic_pr_logo),
                    contentDescription = stringResource(id = R.string.pocket_radar_logo),
                    modifier = Modifier.size(120.dp, 48.dp),
                    tint = Color.Unspecified
                )
                Icon(
                    painter = painterResource(id = radarBatteryIcon),
                    contentDescription = stringResource(id = R.string.battery_status),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 8.dp),
                    tint = if (isVideo) Color.White else Color.Unspecified,
                )
            }
        }
        if (showSpeed) {
            // Speeds come straight from the recentSpeedFlow of the view model named
            // dradaRelViewModel. This row only wires that flow into SpeedBox.
            SpeedBox(
                settingEntity = settingEntity,
                speedFlow = sessionCaptureData.viewModels.dradaRelViewModel.recentSpeedFlow
            )
        }

    }
}

/**
 * Shows a speed value whose text and opacity are set by a SpeedBoxCollector, next to the measure
 * unit.
 */
@Composable
fun SpeedBox(
    settingEntity: SettingsEntity?,
    speedFlow: Flow<Int>
) {
    // The scope, text, alpha and job holders are remembered, so they survive recomposition and the
    // collector keeps working on the same objects each time.
    val scope = rememberCoroutineScope()
    // Starts empty, and the alpha below starts at 0, so nothing shows until the collector changes
    // them.
    val text = remember {
        mutableStateOf("")
    }
    val alpha = remember {
        Animatable(0f)
    }
    val job = remember { mutableStateOf<Job?>(null) }
    // Wrapping settingEntity this way lets the long-running collector read the newest settings
    // without restarting the LaunchedEffect each time the settings change.
    val settingState = rememberUpdatedState(newValue = settingEntity)
    // Keyed on speedFlow, so collection starts once and is cancelled and restarted only when a
    // different flow instance is passed in. It also stops when SpeedBox leaves the composition.
    LaunchedEffect(speedFlow) {
        speedFlow.collect(SpeedBoxCollector(scope, settingState, text, job, alpha))
    }
    Box(
        modifier = Modifier
            .width(124.dp)
            .height(52.dp)
            .background(colorResource(R.color.black_30)),
        contentAlignment = Alignment.CenterEnd
    ) {
        Row(verticalAlignment = Alignment.Bottom) {
            // Alpha applies only to the number, so the unit label stays fully visible while the
            // value fades.
            Text(
                text = text.value.toString(),
                style = OurTextStyle(
                    fontWeight = FontWeight.SemiBold,
                    color = Color.White,
                    fontSize = 38
                ),
                textAlign = TextAlign.End,
                modifier = Modifier
                    .alpha(alpha.value)
            )
            Spacer(modifier = Modifier.width(4.dp))
            // Falls back to "MPH" when settingEntity is null or has no unit.
            Text(
                text = settingEntity?.measureUnit ?: "MPH",
                style = OurTextStyle(
                    fontWeight = FontWeight.SemiBold,
                    color = Color.White,
                    fontSize = 18
                ),
                textAlign = TextAlign.End
            )
        }
    }
}

/**
 * Bottom control row. The padding arguments are plain Ints passed to FullWidthRow, not Dp values.
 */
@Composable
fun BottomButtons(
    constantOn: Boolean,
    sessionCaptureData: SessionCaptureData,
    bottomPadding: Int = 0,
    horizontalPadding: Int = 0,
    connectionState: Boolean
) {
    FullWidthRow(
        arrangement = Arrangement.SpaceBetween,
        bottom = bottomPadding,
        start = horizontalPadding,
        end = horizontalPadding
    ) {
        // The pause icon shows only when constant-on mode is active and connectionState is true.
        // In every other combination the resume icon shows, and the same constantOnSwitch action
        // runs on tap either way.
        CircledIcon(
            height = 48.dp,
            icon = if (constantOn && connectionState) R.drawable.ic_pause else R.drawable.ic_resume,
            borderColor = MaterialTheme.colorScheme.primary,
            width = 48.dp,
            iconTint = MaterialTheme.colorScheme.primary,
            backgroundColor = Color.Transparent,
            contentDescription = "pause",
            onClick = {
                sessionCaptureData.actions.constantOnSwitch()
            })
        // Hands the current session's measurement, which may be null, to captureEndSession first,
        // then calls endSessionPressed.
        OutlinedButton(
            onClick = {
                sessionCaptureData.viewModels.historyViewModel.captureEndSession(sessionCaptureData.currentHistorySession.value?.measurement)
                sessionCaptureData.actions.endSessionPressed()
            },
            border = BorderStroke(
                1.dp, MaterialTheme.colorScheme.secondary
            ),
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = MaterialTheme.colorScheme.secondary, backgroundColor = Color.Transparent
            )
        ) {
            Text(
                text = stringResource(R.string.end_session),
                color = MaterialTheme.colorScheme.secondary
            )
        }
        // An invisible button with no action still takes up layout space. With SpaceBetween and
        // three children, this keeps the end-session button in the middle, across from the pause
        // icon.
        Button(
            onClick = {},
            modifier = Modifier.alpha(0f)
        ) {}
    }
}
