package com.dradarel.home.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.home.R
import com.dradarel.ui.BrandedFonts
import com.dradarel.utils.ValidationUtils
import com.dradarel.utils.toLocaleFloat
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Any unit other than the exact string "MPH" gets the wider bounds, including an unrecognised or
 * differently cased value.
 */
private fun ranges(speedUnit: String): ClosedFloatingPointRange<Float> {
    return when (speedUnit) {
        "MPH" -> 25f..130f
        else -> 40f..209f
    }
}
/**
 * Each count equals its range width minus one: 130 - 25 - 1 = 104 for MPH and 209 - 40 - 1 = 168
 * otherwise. Keep it in step with ranges when either bound changes.
 */
private fun steps(speedUnit: String): Int {
    return when (speedUnit) {
        "MPH" -> 104
        else -> 168
    }
}

private fun convertSpeedRange(
    newUnit: String,
    oldUnit: String,
    minSpeed: MutableState<Float>,
    maxSpeed: MutableState<Float>
) {
    // A call with matching units changes nothing, so neither state is converted twice for the same
    // unit.
    if (newUnit != oldUnit) {
        // Only the literal "MPH" selects this branch. Every other new unit takes the else branch.
        if (newUnit == "MPH") {
            // Each value is formatted with toString and read back with toLocaleFloat. The !!
            // throws if that parse yields null, and min is written before max is read, so a
            // failure on max leaves min already converted.
            minSpeed.value = ValidationUtils.convertMPHtoKPH(minSpeed.value.toString())
                .toLocaleFloat()!!
            maxSpeed.value = ValidationUtils.convertMPHtoKPH(maxSpeed.value.toString())
                .toLocaleFloat()!!
        } else {
            minSpeed.value = ValidationUtils.convertKPHtoMPH(minSpeed.value.toString())
                .toLocaleFloat()!!
            maxSpeed.value = ValidationUtils.convertKPHtoMPH(maxSpeed.value.toString())
                .toLocaleFloat()!!
        }
    }
}

/**
 * The caller owns every MutableState here. This composable reads the two flags and hands each
 * counter to its click helper, and the before and after pairs use the same enable rules.
 */
@Composable
fun AutoEditDuration(
    secondsBefore: MutableState<Int>,
    secondsAfter: MutableState<Int>,
    autoEditEnable: MutableState<Boolean>,
    activeRecording: Boolean
) {
    // ------------------- Title -------------------
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = stringResource(id = R.string.auto_edit_video_duration),
            style = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily
            ),
            color = MaterialTheme.colorScheme.primary
        )
    }
    // ----------------- Seconds Before -----------------
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource(
                    id = R.string.seconds_before,
                    secondsBefore.value.toString()
                ),
                style = TextStyle(
                    color = AutoEditEnabled(autoEditEnable.value, activeRecording),
                    fontFamily = BrandedFonts.montserratFamily
                ),
                color = MaterialTheme.colorScheme.primary
            )
        }
        Column {
            // Clipping the row rounds the outer corners of both grey buttons and the divider as
            // one 28dp shape. The buttons' own backgrounds stay rectangular.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .height(28.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Enabled state is computed from the current count, the auto-edit toggle and the
                // recording flag, and is evaluated again on each recomposition.
                IconButton(
                    onClick = {
                        minusBeforeClick(secondsBefore)
                    },
                    modifier = Modifier
                        .background(colorResource(id = R.color.grey)),
                    enabled =

                    minusEnabled(secondsBefore.value, autoEditEnable.value, activeRecording)

                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ad_ic_objects_minus_sign),
                        contentDescription = stringResource(R.string.remove_seconds_before)
                    )
                }
                // fillMaxHeight takes the row's fixed 28dp, so the divider spans the full control
                // height.
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp),
                    color = colorResource(id = R.color.warm_gray)
                )
                IconButton(
                    onClick = {
                        addBeforeClick(secondsBefore)

                    },
                    modifier = Modifier
                        .background(colorResource(id = R.color.grey)),
                    enabled =
                    addEnabled(secondsBefore.value, autoEditEnable.value, activeRecording)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ad_ic_objects_plus_sign),
                        contentDescription = stringResource(R.string.add_seconds_before)
                    )

                }
            }

        }
    }
    // The 8dp vertical padding separates this row from the before row above and the description
    // below.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource(
                    id = R.string.seconds_after,
                    secondsAfter.value.toString()
                ),
                style = TextStyle(
                    color = AutoEditEnabled(autoEditEnable.value, activeRecording),
                    fontFamily = BrandedFonts.montserratFamily
                ),
                color = MaterialTheme.colorScheme.primary
            )
        }
        Column {
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .height(28.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                IconButton(
                    onClick = {
                        minusAfterClick(secondsAfter)
                    },
                    modifier = Modifier
                        .background(colorResource(id = R.color.grey)),
                    enabled = minusEnabled(secondsAfter.value, autoEditEnable.value, activeRecording)

                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ad_ic_objects_minus_sign),
                        contentDescription = stringResource(R.string.remove_seconds_after)
                    )
                }
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp),
                    color = colorResource(id = R.color.warm_gray)
                )
                IconButton(
                    onClick = {
                        addAfterClick(secondsAfter)
                    },
                    modifier = Modifier
                        .background(colorResource(id = R.color.grey)),
                    enabled = addEnabled(secondsAfter.value, autoEditEnable.value, activeRecording)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ad_ic_objects_plus_sign),
                        contentDescription = stringResource(R.string.add_seconds_after)
                    )

                }
            }

        }
    }
    // ------------------- Description -------------------
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start
    ) {
        // No color argument is given here, so the style colour from AutoEditEnabled applies and
        // follows the toggle and recording state.
        Text(
            text = stringResource(id = R.string.adjust_duration_description),
            style = TextStyle(
                color = AutoEditEnabled(autoEditEnable.value, activeRecording),
                fontFamily = BrandedFonts.montserratFamily
            )
        )
    }
}
