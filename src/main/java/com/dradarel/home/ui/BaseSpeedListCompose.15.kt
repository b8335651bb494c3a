package com.dradarel.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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

abstract class BaseSpeedListCompose : BaseMeasurementCaptureComposeFragment() {
    /**
     * Shows the max speed, average speed and speed count of a history session
     * side by side, converted to KPH when that unit is selected.
     */
    @Composable
    fun MaxAvgCount(units: String?, historySession: HistorySession) {

        val valueStyleLarge =
            TextStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 36.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.Center,

            )

        // Same as the large style except for the secondary colour, which sets the max value apart
        // from average and count.
        val valueStyleMaxLarge =
            TextStyle(
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 36.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.Center,

                )

        val valueStyleSmall =
            TextStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.Center,
            )

        // Only the view model's fields get the empty-speed text here. The values shown below are
        // still read from historySession.
        if(historySession.speedCount == 0){
            historyViewModel.averageSpeed = getString(R.string.empty_speed)
            historyViewModel.maxSpeed = getString(R.string.empty_speed)
        }


        // Typed Any because the KPH branch stores the conversion result while the other branch
        // stores historySession.maxSpeed unchanged. Either way it is shown through toString().
        var maxSpeed: Any
        var averageSpeed: String


        // The unit is read from settingsViewModel, not from the units parameter, which only fills
        // the labels. If the two disagree, the labels and the values can show different units.
        if(settingsViewModel.meausmentUnits == "KPH"){
            // The speeds are turned into strings and parsed back with toLocaleFloat before
            // conversion. Max passes false as the second argument and average passes true, so the
            // two values are formatted differently.
            maxSpeed = ValidationUtils.convertMPHtoKPHDecimalFormat(historySession.maxSpeed.toString().toLocaleFloat(), false)
            averageSpeed = ValidationUtils.convertMPHtoKPHDecimalFormat(historySession.averageSpeed.toString().toLocaleFloat(), true)


        }else{
            maxSpeed =  historySession.maxSpeed
            averageSpeed =  historySession.averageSpeed.toString()


        }

        val speedCount = historySession.speedCount

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 0.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Column(verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(text = getString(R.string.max_mph, units), style = valueStyleSmall)
                    // Every shown value passes through removeBrackets, including the plain count.
                    Text(text = playerViewModel.removeBrackets(maxSpeed.toString()), style = valueStyleMaxLarge)

                }
                Column(verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(text = getString(R.string.avg_with_units, units),
                        style = valueStyleSmall)
                    Text(text = playerViewModel.removeBrackets(averageSpeed), style = valueStyleLarge)

                }
                Column(verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(text = getString(R.string.count), style = valueStyleSmall)
                    Text(text = playerViewModel.removeBrackets(speedCount.toString()), style = valueStyleLarge)
                }
            }

        }
    }
}
