/*
 * Builds settings controls for speed: a range slider for minimum and maximum speed, a pair of
 * buttons that choose MPH or KPH, and a switch for speed announcement. None of the composables
 * keeps state of its own. Each reads and writes MutableState objects passed in by the caller, so
 * changes show up on the next recomposition. SpeedRange and MeasurementUnits share the min, max
 * and unit states. Switching units calls convertSpeedRange with the old and new unit before the
 * unit state changes, and the slider then takes its bounds and step count from ranges and steps
 * for the new unit.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RangeSlider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.home.R
import com.dradarel.ui.BrandedFonts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.ui.tooling.preview.Preview

// Speed range picker: a title row with the selected range and measurement, and a
// range slider that updates the min and max speed states.
@Composable
fun SpeedRange(
    minSpeed: MutableState<Float>,
    maxSpeed: MutableState<Float>,
    selectedMeasurement: MutableState<String>
) {
    // Rebuilt from the two states on every recomposition. The assignment inside onValueChange only
    // changes this local copy, so the slider position persists solely through the writes to
    // minSpeed and maxSpeed that follow it.
    var range = minSpeed.value .. maxSpeed.value


    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pushes the title to the left edge and the current range text to the right
        // edge of the full width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.speed_range),
                color = MaterialTheme.colorScheme.primary,
                style = TextStyle(
                    fontSize = 17.sp ,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
            // Both ends are truncated with toInt, not rounded: a range of 10.0 to 55.6 with unit
            // "MPH" shows as "10 - 55 MPH".
            Text(
                text = "${range.start.toInt()} - ${range.endInclusive.toInt()} ${selectedMeasurement.value}",
                color = MaterialTheme.colorScheme.primary,
                style = TextStyle(
                    fontSize = 17.sp ,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
        }
        

        // Bounds and step count come from ranges and steps for the current unit string, so they
        // change whenever the unit state changes. Each drag writes the new start and end back to
        // the shared states.
        RangeSlider(
            value = range,
            onValueChange = {
                range = it
                minSpeed.value = range.start
                maxSpeed.value = range.endInclusive
            },
            modifier = Modifier.padding(horizontal = 36.dp),
            valueRange = ranges(selectedMeasurement.value),
            steps = steps(selectedMeasurement.value),
            colors = SliderDefaults.colors(
                thumbColor = Color.White,
                inactiveTrackColor = colorResource(id = R.color.charcoal_gray),
                activeTickColor = colorResource(id = R.color.style_guide_red),
                inactiveTickColor = colorResource(id = R.color.charcoal_gray),
            ),
        )
    }
}


@Preview
@Composable
fun MeasurementUnits(units: MutableState<String>, minSpeed: MutableState<Float>, maxSpeed: MutableState<Float>) {
    Row(verticalAlignment = Alignment.CenterVertically)
    {
        Text(
            text = stringResource(R.string.measurement_units),
            style = TextStyle(
                fontWeight = FontWeight.SemiBold,
                fontSize = 17.sp,
                fontFamily = BrandedFonts.montserratFamily
            ),
            modifier = Modifier.padding(end = 16.dp),
            color = MaterialTheme.colorScheme.primary
        )

        // The selected unit's button gets a white background and 2dp elevation, while the other
        // stays grey with no elevation. convertSpeedRange receives units.value as its first
        // argument, so the unit state must still hold the previous unit when it runs.
        Button(onClick = {
                // rescale the speed range before switching units
                convertSpeedRange(units.value, "MPH", minSpeed, maxSpeed)
                units.value = "MPH"
            },
            modifier = Modifier
                .background(colorResource(R.color.grey))
                .padding(start = 4.dp),
            elevation = if (units.value == "MPH")
                ButtonDefaults.elevation(defaultElevation = 2.dp) else null,
            contentPadding = PaddingValues(2.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (units.value == "MPH")
                    colorResource(R.color.white) else colorResource(R.color.grey)
            ))
        {
            Text("MPH")
        }

        // Same as the MPH button with "KPH" as the target. Only the padding differs, closing the
        // grey strip on the right edge instead of the left.
        Button(onClick = {
                // rescale the speed range before switching units
                convertSpeedRange(units.value, "KPH", minSpeed, maxSpeed)
                units.value = "KPH"
            },
            modifier = Modifier
                .background(colorResource(R.color.grey))
                .padding(start = 0.dp, end = 4.dp),
            elevation = if (units.value == "KPH")
                ButtonDefaults.elevation(defaultElevation = 2.dp) else null,
            contentPadding = PaddingValues(2.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (units.value == "KPH")
                    colorResource(R.color.white) else colorResource(R.color.grey)
            ))
        {
            Text("KPH")
        }
    }
}

/*
 * UI to toggle speed announcement
 */

@Composable
fun AnnounceSpeed(announceSpeedEnable: MutableState<Boolean>) {
    // Reading the state here makes this composable recompose whenever the value changes, including
    // changes made outside this switch.
    val enabled = announceSpeedEnable.value
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 0.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,) {
        Text(text = stringResource(R.string.announce_speed),
            style = TextStyle(
                fontWeight = FontWeight.SemiBold,
                fontSize = 17.sp,
                fontFamily = BrandedFonts.montserratFamily
            ),
            color = MaterialTheme.colorScheme.primary)
        // The switch is controlled: checked comes only from the state, so a tap moves it only
        // because onCheckedChange writes the new value back. The lambda parameter shadows the
        // outer enabled.
        Switch(checked = enabled,
            onCheckedChange = { enabled ->
                announceSpeedEnable.value = enabled },
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = Color.Green,
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = colorResource(R.color.switch_inactive)
            )
        )
    }
}
