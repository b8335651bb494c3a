/*
 * Builds the speed-capture screen from the shared view models reached through SessionCaptureData.
 * BuildSpeedCapture collects settings, initials, battery icon, constant-on and connection state,
 * and stacks the header rows, the current speed, the speed-range caption and the bottom buttons.
 * CurrentSpeed watches speedState and shows each in-range reading for 2.5 seconds. It then falls
 * back to PulsingDots and writes "-1" back through setLatestSpeed. The pending fallback timer is
 * held in remembered state so that a newer reading or leaving the screen can cancel it.
 */
package com.dradarel.home.ui.composables

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.EaseInOutSine
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dradarel.ui.FullWidthRow
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle
import com.dradarel.ui.R
import com.dradarel.data.SettingsEntity
import com.dradarel.utils.ValidationUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Composable
fun BuildSpeedCapture(sessionCaptureData: SessionCaptureData) {
    val videoRecorderViewModel = sessionCaptureData.viewModels.videoRecorderViewModel
    val minSpeed: String
    val maxSpeed: String

    val userSettings = sessionCaptureData.viewModels.settingsViewModel.userSettings.collectAsState()
    val initials by videoRecorderViewModel.initials.collectAsState()
    // toInt() truncates, so a minSpeed of 12.7 is shown as "12". When settings have not loaded
    // yet, the safe-call chain yields null and toString() turns it into the text "null".
    minSpeed = userSettings.value?.minSpeed?.toInt().toString()
    maxSpeed = userSettings.value?.maxSpeed?.toInt().toString()

    val batteryIcon = sessionCaptureData.viewModels.dradaRelViewModel.batteryIcon.collectAsState()
    val constantOn = sessionCaptureData.viewModels.dradaRelViewModel.constantOn.collectAsState()
    val connectionState = sessionCaptureData.viewModels.dradaRelViewModel.connectionState.collectAsState()
    OurAppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopSpeedRow(
                sessionCaptureData = sessionCaptureData,
                settingEntity = userSettings.value,
                showSpeed = false,
                radarBatteryIcon = batteryIcon.value,
            )

            Spacer(modifier = Modifier.height(12.dp))

            NameActivitySettingRow(
                initials = initials,
                sessionCaptureData = sessionCaptureData,
                isVideo = false,
                settingEntity = userSettings.value,
            )

            // This spacer and the one below carry equal weights, so they split the leftover height
            // evenly and keep the speed block centred between the header rows and the buttons.
            Spacer(Modifier.weight(1f / 4f))

            FullWidthRow {
                CurrentSpeed(sessionCaptureData, userSettings.value)
            }

            FullWidthRow {
                // Falls back to "MPH" until settings are available.
                val measureUnit = userSettings.value?.measureUnit ?: "MPH"
                val speedString = stringResource(R.string.range_of_speeds, minSpeed, maxSpeed, measureUnit)
                Text(
                    text = speedString,
                    textAlign = TextAlign.Center,
                    style = OurTextStyle(FontWeight.SemiBold, fontSize = 13)
                )
            }

            Spacer(Modifier.weight(1f / 4f))

            BottomButtons(
                constantOn = constantOn.value,
                sessionCaptureData = sessionCaptureData,
                connectionState = connectionState.value
            )
        }
    }
}

@Composable
fun CurrentSpeed(
    sessionCaptureData: SessionCaptureData,
    userSettings: SettingsEntity?
) {
    // Remembered so the shown value survives recompositions; the screen starts on the dots until
    // the first accepted reading.
    val displayState = remember { mutableStateOf<DisplayState>(DisplayState.Dots) }
    val coroutineScope = rememberCoroutineScope()
    // Holds the revert timer so that a newer reading can cancel it before starting its own.
    val pendingJob = remember { mutableStateOf<Job?>(null) }

    val rawSpeed = sessionCaptureData.speedState.value

    // Keyed on rawSpeed, so the effect reruns only when the value changes. Two identical readings
    // in a row do not restart the timer. A value of -1 means no reading and is never displayed.
    LaunchedEffect(rawSpeed) {
        if (userSettings != null && rawSpeed != -1 && ValidationUtils.isSpeedInRange(userSettings, rawSpeed.toFloat())) {

            // The range check runs on the raw value, and only the converted value is stored for
            // display.
            val convertedSpeed = ValidationUtils.checkAndConvertSpeed(rawSpeed, userSettings)
            displayState.value = DisplayState.Speed(convertedSpeed)

            // Show the speed briefly, then fall back to the dots and clear the latest reading
            pendingJob.value?.cancel()
            // The timer is launched in the composition scope rather than in this effect's scope.
            // That keeps it running when rawSpeed changes again, for example to an out-of-range
            // value, so the last good speed still stays up for the full 2500 ms.
            pendingJob.value = coroutineScope.launch {
                delay(2500)
                displayState.value = DisplayState.Dots
                // "-1" is the same no-reading value that the check above skips.
                sessionCaptureData.viewModels.dradaRelViewModel.setLatestSpeed("-1")
            }
        }
    }

    // Cancels a timer that is still pending when CurrentSpeed leaves composition, so it cannot
    // write "-1" to the view model afterwards.
    DisposableEffect(Unit) {
        onDispose {
            pendingJob.value?.cancel()
        }
    }

    // Switching to a speed cross-fades over 1000 ms, while returning to the dots takes only 300
    // ms.
    AnimatedContent(
        targetState = displayState.value,
        transitionSpec = {
            if (targetState is DisplayState.Speed) {
                fadeIn(animationSpec = tween(1000)) togetherWith
                        fadeOut(animationSpec = tween(1000))
            } else {
                fadeIn(animationSpec = tween(300)) togetherWith
                        fadeOut(animationSpec = tween(300))
            }
        },
        label = stringResource(R.string.speed_range)
    ) { state ->
        when (state) {
            is DisplayState.Dots -> PulsingDots()
            is DisplayState.Speed -> {
                Text(
                    text = "${state.value}",
                    modifier = Modifier.animateContentSize(),
                    textAlign = TextAlign.Center,
                    style = OurTextStyle(FontWeight.SemiBold, Color.Unspecified, 140)
                )
            }
        }
    }
}

/**
 * Both values run on one infinite transition with the same 2000 ms tween and reverse mode. The
 * dots therefore grow from 0.8 to 1.2 scale while brightening from 0.4 to 0.8 alpha, in step,
 * completing a full back-and-forth every 4000 ms.
 */
@Composable
internal fun PulsingDots() {
    val infiniteTransition = rememberInfiniteTransition(label = "breathing_dots")

    val scale by infiniteTransition.animateFloat(
        initialValue = 0.8f,
        targetValue = 1.2f,
        animationSpec = infiniteRepeatable(
            animation = tween(2000, easing = EaseInOutSine),
            repeatMode = RepeatMode.Reverse
        ),
        label = "dots_scale"
    )

    val alpha by infiniteTransition.animateFloat(
        initialValue = 0.4f,
        targetValue = 0.8f,
        animationSpec = infiniteRepeatable(
            animation = tween(2000, easing = EaseInOutSine),
            repeatMode = RepeatMode.Reverse
        ),
        label = "dots_alpha"
    )

    // Size 140 matches the speed text in CurrentSpeed, so swapping between dots and a number keeps
    // the same text size.
    Text(
        text = "...",
        modifier = Modifier
            .scale(scale)
            .animateContentSize(),
        textAlign = TextAlign.Center,
        style = OurTextStyle(
            FontWeight.SemiBold,
            colorResource(R.color.history_divider_gray).copy(alpha = alpha),
            140
        )
    )
}
