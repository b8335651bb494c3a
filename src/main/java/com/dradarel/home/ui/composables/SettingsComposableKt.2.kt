package com.dradarel.home.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconToggleButton
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.home.R
import com.dradarel.ui.BrandedFonts

// Measurement units section: a heading row with two toggle buttons, and the speed caption.
@Composable
fun MeasurementUnits(
    selectedMeasurement: MutableState<String>,
    minSpeed: MutableState<Float>,
    maxSpeed: MutableState<Float>
) {
    // The heading row fills the full width, so its SpaceBetween arrangement pushes the title to
    // the start and the toggles to the end. The caption below keeps its natural width and is
    // aligned to the start.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // title and toggles section
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // title
            Text(
                text = stringResource(id = R.string.measurement_units),
                color = MaterialTheme.colorScheme.primary,
                style = TextStyle(
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )

            // toggles
            Column {
                // Clipping to an 8dp rounded shape keeps everything the toggle buttons draw, press
                // ripples included, inside rounded corners.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // First toggle button
                    val isFirstToggled = true
                    IconToggleButton(
                        checked = isFirstToggled,
                        onCheckedChange = {
                        }
                    ) {
                    }

                    // Second toggle button
                    val isSecondToggled = true
                    IconToggleButton(
                        checked = isSecondToggled,
                        onCheckedChange = { }
                    ) {
                    }
                }
            }
        }

        // speed units caption
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Reading selectedMeasurement.value here makes this caption recompose whenever the
            // selected unit changes. The value is passed as the format argument of
            // speeds_displayed_in, so that string resource needs a placeholder for it.
            Text(
                text = stringResource(
                    id = R.string.speeds_displayed_in,
                    selectedMeasurement.value
                ),
                color = MaterialTheme.colorScheme.primary,
                style = TextStyle(
                    fontFamily = BrandedFonts.montserratFamily
                )

            )
        }
    }
}
