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

// Speed range picker: a title row with the selected range and measurement, and a
// range slider that updates the min and max speed states.
@Composable
fun SpeedRange(
    minSpeed: MutableState<Float>,
    maxSpeed: MutableState<Float>,
    selectedMeasurement: MutableState<String>
) {
    // The range is rebuilt from minSpeed and maxSpeed on every recomposition and is not
    // remembered. The slider position therefore always comes from those two states, which
    // onValueChange writes back.
    var range = minSpeed.value .. maxSpeed.value


    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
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
            // toInt() drops the fraction rather than rounding. For example, a range of 12.9 to
            // 40.2 mph shows as "12 - 40 mph".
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
        

        // valueRange and steps are both chosen by the current measurement unit. In Compose, steps
        // counts the stops between the two ends, not including the ends.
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
