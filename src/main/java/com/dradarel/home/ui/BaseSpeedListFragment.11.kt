package com.dradarel.home.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.viewbinding.ViewBinding
import com.dradarel.data.HistorySession
import com.dradarel.home.R
import com.dradarel.ui.BrandedFonts
import com.dradarel.utils.ValidationUtils
import com.dradarel.utils.toLocaleFloat

/**
 * Base for speed-list screens; adds the shared max/average readout on top of the capture
 * fragment's binding setup.
 */
abstract class BaseSpeedListFragment<Binding : ViewBinding>(
        bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> Binding
) : BaseMeasurementCaptureFragment<Binding>(bindingFactory) {

    // Shows the max and average speed readings with their labels and the
    // measurement unit; a non-positive maxSpeed shows the empty-speed text instead.
    @Composable
    fun MaxAvg(maxSpeed: Int, historySession: HistorySession) {
        // Collected as state so both unit labels recompose when measurementUnits changes; the
        // conversions below read settingsViewModel.meausmentUnits, a separate source.
        val measurementUnit = videoViewModel.measurementUnits.collectAsState()
        val maxAvgSpeedStyle = TextStyle(
            color = MaterialTheme.colorScheme.primary,
            fontSize = 36.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = BrandedFonts.montserratFamily,
            textAlign = TextAlign.Center
        )
        // Red is applied to the max value only; the average uses the primary-color style above.
        val maxAvgSpeedStyleRed = TextStyle(
            color = colorResource(R.color.style_guide_red),
            fontSize = 36.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = BrandedFonts.montserratFamily,
            textAlign = TextAlign.Center
        )
        val maxAvgSpeedUnit = TextStyle(
            color = colorResource(R.color.warm_gray),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = BrandedFonts.montserratFamily,
            textAlign = TextAlign.Center
        )

        // Shared by the max and avg labels.
        val captureThresholdTextStyle = TextStyle(
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = BrandedFonts.montserratFamily,
            textAlign = TextAlign.Center
        )

        val mValidatorUtil = ValidationUtils
        // Conversion happens only when meausmentUnits equals the exact string "KPH"; any other
        // value shows the stored number as is. The number goes through toString and toLocaleFloat
        // before converting.
        val maxSpeedConvert = if (settingsViewModel.meausmentUnits == "KPH") mValidatorUtil.convertMPHtoKPHDecimalFormat(
            toLocaleFloat(historySession.maxSpeed.toString()), false
        ) else historySession.maxSpeed
        // The average is converted only when the unit is "KPH" and its text passes checkForFloat;
        // every other case, including a KPH session whose average fails that check, goes through
        // checkForEmptySpeed unconverted.
        val avgSpeedConvert = if (settingsViewModel.meausmentUnits == "KPH" && checkForFloat(
                historySession.averageSpeed.toString()
            )
        ) mValidatorUtil.convertMPHtoKPHDecimalFormat(
            toLocaleFloat(historySession.averageSpeed.toString()), true
        ) else mValidatorUtil.checkForEmptySpeed(historySession.averageSpeed.toString())


        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // SpaceAround spreads the max and avg groups across the full width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            getString(R.string.max),
                            modifier = Modifier.padding(6.dp),
                            style = captureThresholdTextStyle
                        )
                        // The maxSpeed argument, not historySession.maxSpeed, decides between the
                        // value and the empty-speed text.
                        Text(
                            if (maxSpeed > 0) maxSpeedConvert.toString() else getString(R.string.empty_speed),
                            style = maxAvgSpeedStyleRed
                        )
                        Text(
                            measurementUnit.value,
                            modifier = Modifier.padding(6.dp),
                            style = maxAvgSpeedUnit
                        )
                    }
                }
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            getString(R.string.avg),
                            modifier = Modifier.padding(6.dp),
                            style = captureThresholdTextStyle
                        )
                        // Also gated on the maxSpeed argument rather than on the average, so a
                        // zero or negative maxSpeed hides a stored average too.
                        Text(
                            if (maxSpeed > 0) avgSpeedConvert else getString(R.string.empty_speed),
                            style = maxAvgSpeedStyle
                        )
                        Text(
                            measurementUnit.value,
                            modifier = Modifier.padding(6.dp),
                            style = maxAvgSpeedUnit
                        )
                    }
                }
            }
        }
    }
}
