package com.dradarel.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.data.SettingsEntity
import com.dradarel.data.network.Measurement
import com.dradarel.home.R
import com.dradarel.utils.DateUtils
import java.time.Instant

abstract class BaseSpeedListCompose : BaseMeasurementCaptureComposeFragment() {

companion object {
    // Content of one measurement row: an optional delete checkbox, then the count, time,
    // video icon and action button, the measured value with its pitch chart, and the player line.
    @JvmStatic
    @Composable
    fun `MeasurementListItem$lambda$96`(
        showDelete: Boolean,
        selectedIndexes: MutableState<Boolean>,
        compose: BaseSpeedListCompose,
        measurement: Measurement,
        isPro: Boolean,
        distance: String,
        uploadedResultIds: List<String>,
        measurementSettings: State<SettingsEntity?>,
        playerNumber: String,
        childFirstName: String,
        childLastName: String
    ) {
        if (showDelete) {
            val checked = selectedIndexes.value == true
            // Keyed remember reuses one lambda across recompositions and builds a new one only
            // when the state, fragment or measurement changes.
            val onCheckedChange = remember(selectedIndexes, compose, measurement) {
                { isChecked: Boolean -> `MeasurementListItem$lambda$96$lambda$85$lambda$84`(selectedIndexes, compose, measurement, isChecked) }
            }
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.colorScheme.secondary,
                    uncheckedColor = MaterialTheme.colorScheme.primary,
                    checkmarkColor = Color.White
                )
            )
        }
        Column(Modifier.fillMaxWidth().padding(top = 12.dp, bottom = 12.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                compose.Count(measurement.countNumber.toString())
                // Without a capture time the device creation time is shown; the capture time is in epoch millis
                val localizedTime = if (measurement.captureTime == null) {
                    DateUtils.getLocalizedTime(DateUtils.ISO8601StringToLocalDateTime(measurement.deviceCreatedAt ?: ""))
                } else {
                    // This branch runs only with a non-null capture time. Instant.toString gives
                    // an ISO-8601 UTC string, so both branches go through the same parser.
                    val captureTime = Instant.ofEpochMilli(measurement.captureTime?.toLong() ?: 0L).toString()
                    DateUtils.getLocalizedTime(DateUtils.ISO8601StringToLocalDateTime(captureTime))
                }
                Text(localizedTime, modifier = Modifier.padding(end = 8.dp), fontSize = 17.sp)
                compose.VideoIcon(measurement.videoPath, isPro, distance, measurement.showTime, measurement.videoRendered, measurement, uploadedResultIds)
                // The weighted spacer takes the leftover row width and pushes the action button to
                // the end.
                Spacer(Modifier.weight(0.75f))
                // Keyed the same way as the checkbox handler, so the button gets the same lambda
                // until the fragment or measurement changes.
                IconButton(onClick = remember(compose, measurement) { { `MeasurementListItem$lambda$96$lambda$95$lambda$88$lambda$87$lambda$86`(compose, measurement) } }) {
                    Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
                }
            }
            Row(Modifier.padding(start = 32.dp), verticalAlignment = Alignment.CenterVertically) {
                val rpm = measurement.measurement
                // Null settings fall back to MPH, so a value is still shown before settings load.
                val unit = measurementSettings.value?.measureUnit ?: "MPH"
                compose.Measurement(rpm, unit)
                Spacer(Modifier.weight(0.75f))
                val pitchChartData = measurement.pitchChart
                // Without pitch chart data, the rest of the row stays empty and the spacer still
                // takes the width.
                when (pitchChartData) {
                    null -> {}
                    else -> {
                        val type = pitchChartData.type
                        when (type) {
                            null -> {}
                            else -> {
                                compose.PitchType(type)
                            }
                        }
                        // The alpha is computed from the zone even when the zone is null, so the
                        // whole chart column fades by zone.
                        Column(
                            Modifier.padding(start = 24.dp, end = 48.dp).alpha(compose.getAlphaForZone(pitchChartData.zone)),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            val zone = pitchChartData.zone
                            when (zone) {
                                null -> {}
                                else -> {
                                    // Only a present zone draws the zone image, and the same zone
                                    // number is mapped together with isPitcherView.
                                    compose.GetPitchChartImage(compose.getSelectedZone(zone.toInt(), pitchChartData.isPitcherView), R.string.pitch_chart, 0)
                                }
                            }
                            // The home plate is drawn whenever a pitch chart exists, even without
                            // a zone image above it.
                            compose.GetHomePlateImage(pitchChartData.isPitcherView, R.string.pitch_chart, 4.dp)
                        }
                    }
                }
            }
            Row(Modifier.padding(start = 32.dp), verticalAlignment = Alignment.CenterVertically) {
                // The format string takes the number, then the first name, then the last name.
                Text(
                    compose.getString(R.string.name_sport_activity, playerNumber, childFirstName, childLastName),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        }
    }
    }
}
