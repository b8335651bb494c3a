package com.dradarel.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.data.HistorySession
import com.dradarel.home.R
import com.dradarel.ui.BrandedFonts
import com.dradarel.utils.ValidationUtils
import com.dradarel.utils.toLocaleFloat

/**
 * Adds the shared max/average readout to measurement capture screens; subclasses supply the
 * session and its count.
 */
abstract class BaseSpeedListCompose : BaseMeasurementCaptureComposeFragment() {

  // Lays out the max and average speed rows for a history session.
  @Composable
  fun MaxAvg(size: Int, historySession: HistorySession) {
    // The unit label comes from videoViewModel, while the KPH decision below reads
    // settingsViewModel. The two must agree, or the label will not match the numbers.
    val speedUnit by videoViewModel.measurementUnits.collectAsState()

    val speedStyle = TextStyle(
      color = MaterialTheme.colorScheme.primary,
      fontSize = 36.sp,
      fontWeight = FontWeight.SemiBold,
      fontFamily = BrandedFonts.montserratFamily,
      textAlign = TextAlign.Center
    )

    val speedAlertStyle = TextStyle(
      color = colorResource(id = R.color.style_guide_red),
      fontSize = 36.sp,
      fontWeight = FontWeight.SemiBold,
      fontFamily = BrandedFonts.montserratFamily,
      textAlign = TextAlign.Center
    )

    val speedUnitsStyle = TextStyle(
      color = colorResource(id = R.color.warm_gray),
      fontSize = 12.sp,
      fontWeight = FontWeight.Normal,
      fontFamily = BrandedFonts.montserratFamily,
      textAlign = TextAlign.Center
    )

    val speedTitleStyle = TextStyle(
      color = MaterialTheme.colorScheme.primary,
      fontSize = 12.sp,
      fontWeight = FontWeight.SemiBold,
      fontFamily = BrandedFonts.montserratFamily,
      textAlign = TextAlign.Center
    )

    // Stored speeds are treated as MPH and converted only when the settings unit is exactly "KPH";
    // any other value shows maxSpeed as stored. The value goes through its string form and
    // toLocaleFloat before conversion.
    val maxVal = if (settingsViewModel.meausmentUnits == "KPH") {
      ValidationUtils.convertMPHtoKPHDecimalFormat(historySession.maxSpeed.toString().toLocaleFloat(), false)
    } else {
      historySession.maxSpeed
    }

    // Unlike the max, the average is converted only if its string passes checkForFloat. Otherwise
    // it goes through checkForEmptySpeed unconverted, so a non-numeric average never reaches the
    // KPH conversion.
    val avgVal = if (settingsViewModel.meausmentUnits == "KPH" && checkForFloat(historySession.averageSpeed.toString())) {
      ValidationUtils.convertMPHtoKPHDecimalFormat(historySession.averageSpeed.toString().toLocaleFloat(), true)
    } else {
      ValidationUtils.checkForEmptySpeed(historySession.averageSpeed.toString())
    }

    Column(
      modifier = Modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // SpaceAround gives the max and average groups equal space on each side across the full
      // width.
      Row(
        Modifier
          .fillMaxWidth()
          .padding(horizontal = 16.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
      ) {
        Column(
          modifier = Modifier,
          verticalArrangement = Arrangement.Center,
          horizontalAlignment = Alignment.Start
        ) {
          Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
          ) {
            Text(
              text = getString(R.string.max),
              style = speedTitleStyle,
              modifier = Modifier
                .padding(6.dp)
            )
            // With size 0 both values show the empty-speed placeholder, whatever the session
            // holds. The max uses the red alert style; the average below uses the primary colour.
            Text(
              text = if (size > 0) maxVal.toString() else getString(R.string.empty_speed),
              style = speedAlertStyle,
            )
            Text(
              text = speedUnit,
              style = speedUnitsStyle,
              modifier = Modifier
                .padding(6.dp)
            )
          }
        }
        Column(
          modifier = Modifier,
          verticalArrangement = Arrangement.Center,
          horizontalAlignment = Alignment.Start
        ) {
          Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
          ) {
            Text(
              text = getString(R.string.avg),
              style = speedTitleStyle,
              modifier = Modifier
                .padding(6.dp)
            )
            Text(
              text = if (size > 0) avgVal else getString(R.string.empty_speed),
              style = speedStyle,
            )
            Text(
              text = speedUnit,
              style = speedUnitsStyle,
              modifier = Modifier
                .padding(6.dp)
            )
          }
        }
      }
    }
  }

}
