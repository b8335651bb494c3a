package com.dradarel.home.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.home.R
import com.dradarel.ui.BrandedFonts

abstract class BaseSpeedListCompose : BaseMeasurementCaptureComposeFragment() {
    @Composable
    fun PitchType(pitchType: String) {
        // The no-op onClick makes this a display-only badge, and enabled = true keeps Material's
        // full-strength colors instead of the dimmed disabled style. Padding is zeroed so the
        // label fits inside the 36dp circle; how faded the badge looks comes from getAlphaForType.
        OutlinedButton(
            onClick = { },
            modifier = Modifier
                .width(36.dp)
                .height(36.dp)
                .alpha(
                    alpha = getAlphaForType(type = pitchType)
                ),
            enabled = true,
            shape = CircleShape,
            border = BorderStroke(
                width = 2.dp,
                color = MaterialTheme.colorScheme.primary,
            ),
            contentPadding = PaddingValues(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 0.dp
            )

        ) {
            // Upper-casing uses the current Compose locale, so locale-specific case rules apply to
            // the label.
            Text(
                text = pitchType.toUpperCase(Locale.current),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.Start
            )
        }
    }

    @DrawableRes
    private fun PitchLocation(location: Int): Int {
        // Only 1–9 and 11–14 have their own zone drawable; 10, 0, negatives and anything above 14
        // fall back to the generic chart button icon.
        return when (location) {
            1 -> R.drawable.ic_pitch_chart_zone_1
            2 -> R.drawable.ic_pitch_chart_zone_2
            3 -> R.drawable.ic_pitch_chart_zone_3
            4 -> R.drawable.ic_pitch_chart_zone_4
            5 -> R.drawable.ic_pitch_chart_zone_5
            6 -> R.drawable.ic_pitch_chart_zone_6
            7 -> R.drawable.ic_pitch_chart_zone_7
            8 -> R.drawable.ic_pitch_chart_zone_8
            9 -> R.drawable.ic_pitch_chart_zone_9
            11 -> R.drawable.ic_pitch_chart_zone_11
            12 -> R.drawable.ic_pitch_chart_zone_12
            13 -> R.drawable.ic_pitch_chart_zone_13
            14 -> R.drawable.ic_pitch_chart_zone_14
            else -> R.drawable.ic_pitch_chart_button
        }
    }

    /**
     * Picks the plate artwork for the viewing side: pitcher's view when true, catcher's otherwise.
     */
    @DrawableRes
    private fun PlateOrientation(isPitcherView: Boolean): Int =
        if (isPitcherView) {
            R.drawable.ic_pitchers_plate
        } else {
            R.drawable.ic_catchers_plate
        }

}
