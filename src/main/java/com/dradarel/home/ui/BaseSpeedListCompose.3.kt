package com.dradarel.home.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.home.R
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.ui.BrandedFonts
import com.dradarel.userprofile.ui.ActivityBottomSheetFragment
import com.dradarel.utils.ValidationUtils

abstract class BaseSpeedListCompose : BaseMeasurementCaptureComposeFragment() {

    @Composable
    fun InitialActivitySettings() {
        // Collected as state so the icon alpha and the activity label recompose whenever the
        // selected activity changes.
        val selectedActivity = playerViewModel.selectedActivity.collectAsState()
        // the pitch chart button is only visible for activities that support pitch charts
        val alpha = showPitchChart(selectedActivity.value?.activityId)

        Row(
            modifier = Modifier
                .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            //initials
            Initials()

            // The weighted spacer takes the free width, keeping Initials at the start and pushing
            // the buttons to the end.
            Spacer(Modifier.weight(1f))

            //pitch chart
            IconButton(
                onClick = {
                    val session = sessionViewModel.currentHistorySession.value
                    var shouldShow = false
                    if (session != null && session.measurement.isNotEmpty()) {
                        // The chart sheet opens only when the current history session has
                        // measurements and its latest one has no pitch chart yet. A null or empty
                        // session makes the tap do nothing.
                        shouldShow = session.measurement.last().pitchChart == null
                    }

                    if (shouldShow) {
                        // Reaching here means session is non-null with at least one measurement,
                        // so the !! and last() both have a value.
                        val plateViewModel = ValidationUtils.getLastPlateView(session!!.measurement)
                        val measurement = session!!.measurement.last()

                        // Alpha only dims the icon and never disables the button, so taps still
                        // arrive for other activities. This check is what keeps the sheet from
                        // opening for activities without pitch charts.
                        if (ValidationUtils.checkIfCurrentActivityHasPitchChart(measurement.activityId)) {
                            // The measurement id is recorded on the settings view model before the
                            // sheet is opened for that same measurement.
                            settingsViewModel.latestMeasurement = measurement.measurementId
                            openPitchChartingBottomSheet(measurement,plateViewModel)
                        }
                    }
                },
                modifier = Modifier.alpha(alpha)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_pitch_chart_button),
                    contentDescription = getString(R.string.pitch_chart),
                    tint = MaterialTheme.colorScheme.primary
                )
            }

            //activity
            OutlinedButton(
                onClick = {
                    val activitySheetFragment = ActivityBottomSheetFragment()
                    activitySheetFragment.show(parentFragmentManager, "activitysheet")
                },
                enabled = true,
                shape = RoundedCornerShape(5.dp),
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp)
            ) {
                val name = selectedActivity.value?.name
                // With no selected activity the button shows no text but still opens the activity
                // sheet.
                if (name != null) {
                    Text(
                        text = name,
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = BrandedFonts.montserratFamily,
                        textAlign = TextAlign.Start
                    )
                }
            }

            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                IconButton(
                    onClick = {
                        //navigate to the settings flow
                        navi.navigateToFlow(HomeNavigationFlow.Settings)
                    },
                    modifier = Modifier.size(28.dp)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_settings_hamburger),
                        contentDescription = getString(R.string.camera),
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
            }
        }
    }
}
