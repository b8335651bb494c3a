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
import androidx.viewbinding.ViewBinding
import com.dradarel.data.HistorySession
import com.dradarel.home.R
import com.dradarel.ui.BrandedFonts
import com.dradarel.utils.ValidationUtils
import com.dradarel.utils.toLocaleFloat

abstract class BaseSpeedListFragment<Binding : ViewBinding> : BaseMeasurementCaptureFragment<Binding>() {

    // Lays out the max, average and count readings of a history session.
    @Composable
    fun MaxAvgCount(s: String?, session: HistorySession) {

        val primaryTextStyleValue = TextStyle(
            color = MaterialTheme.colorScheme.primary,
            fontSize = 36.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = BrandedFonts.montserratFamily,
            textAlign = TextAlign.Center
        )

        // Same as the primary value style except for colour; only the max reading uses it, to
        // stand out from average and count.
        val secondaryTextStyleValue = TextStyle(
            color = MaterialTheme.colorScheme.secondary,
            fontSize = 36.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = BrandedFonts.montserratFamily,
            textAlign = TextAlign.Center
        )

        val primaryTextStyleLabel = TextStyle(
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = BrandedFonts.montserratFamily,
            textAlign = TextAlign.Center
        )

        // A session with no readings sets the view model's max and average to the empty-speed
        // placeholder. This runs again on every recomposition, and the texts below still read from
        // the session itself.
        if (session.speedCount == 0) {
            historyViewModel.averageSpeed = getString(R.string.empty_speed)
            historyViewModel.maxSpeed = getString(R.string.empty_speed)
        }

        // Only the exact string "KPH" converts. Any other value, null included, shows the stored
        // mph figure unchanged.
        val maxMph =
            if (settingsViewModel.meausmentUnits == "KPH")
                // The speed goes through a string and a locale-aware float parse before
                // conversion. Max passes false as the second argument and average passes true.
                ValidationUtils.convertMPHtoKPHDecimalFormat(session.maxSpeed.toString().toLocaleFloat(),false)
            else
                session.maxSpeed

        val avgspeed =
            if(settingsViewModel.meausmentUnits == "KPH")
                ValidationUtils.convertMPHtoKPHDecimalFormat(session.averageSpeed.toString().toLocaleFloat(), true)
            else session.averageSpeed.toString()

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // SpaceBetween pushes max and count to the 16dp edge insets and leaves average in the
            // gap between them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // s is filled into the label's format argument, so the caption follows the
                    // unit chosen by the caller.
                    Text(
                        text = getString(R.string.max_mph, s),
                        style = primaryTextStyleLabel
                    )
                    Text(
                        text = playerViewModel.removeBrackets(maxMph.toString()).ifEmpty { "" }.toString(),
                        style = secondaryTextStyleValue
                    )
                }

                // Average speed
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = getString(R.string.avg_mph, s),
                        style = primaryTextStyleLabel
                    )
                    Text(
                        text = playerViewModel.removeBrackets(avgspeed).ifEmpty { "" }.toString(),
                        style = primaryTextStyleValue
                    )
                }

                // Count
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = getString(R.string.count),
                        style = primaryTextStyleLabel
                    )
                    Text(
                        text = playerViewModel.removeBrackets(session.speedCount.toString()).ifEmpty { "" }.toString(),
                        style = primaryTextStyleValue
                    )
                }
            }
        }
    }
}
