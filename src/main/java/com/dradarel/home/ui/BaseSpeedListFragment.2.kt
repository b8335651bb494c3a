package com.dradarel.home.ui

import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.viewbinding.ViewBinding
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.userprofile.ui.ActivityBottomSheetFragment
import com.dradarel.utils.ValidationUtils

/**
 * Base for speed list screens. Adds a header row with the player's initials, a pitch chart button,
 * an activity picker and a settings button.
 */
abstract class BaseSpeedListFragment<Binding : ViewBinding> :
    BaseMeasurementCaptureFragment<Binding>() {

    @Composable
    fun InitialActivitySettings() {
        val selectedActivity = getPlayerViewModel().selectedActivity.collectAsState()

        //check if user can see pitch chart button
        val showPitchButton = showPitchChart(activityId = selectedActivity.value?.activityId)
        Row(
            modifier = Modifier.padding(
                start = 0.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 24.dp
            ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Initials()

            // Takes all the spare width, pushing the buttons to the end of the row.
            Spacer(modifier = Modifier.weight(1f))

            //button for pitch charting bottom sheet
            IconButton(
                onClick = remember(this@BaseSpeedListFragment) {
                    {
                        Log.d("PitchChart", "Click")
                        val historySession = getSessionViewModel().getCurrentHistorySession().value
                        if (historySession != null) {
                            Log.d("PitchChart", "historySession not null")
                            // Opens the sheet only when the session has at least one measurement
                            // and the latest one has no pitch chart yet. The isNotEmpty check must
                            // come first, because last() throws on an empty list.
                            if ( (historySession.measurement.isNotEmpty()) && historySession.measurement.last().pitchChart == null ) {
                                Log.d("PitchChart", "meas not empty and last pitchchart != null")
                                val latestCapturedMeasurement = historySession.measurement.last()
                                if ( ValidationUtils.checkIfCurrentActivityHasPitchChart(latestCapturedMeasurement.activityId) ) {
                                    Log.d("PitchChart", "passed checked")
                                    // The measurement id is stored before the sheet is opened, so
                                    // it is already set when the sheet appears.
                                    getSettingsViewModel().setLatestMeasurement(latestCapturedMeasurement.measurementId)
                                    openPitchChartingBottomSheet()
                                }
                            }
                        }
                    }
                },
                modifier = Modifier.alpha(showPitchButton)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_pitch_chart_button),
                    contentDescription = getString(R.string.pitch_chart),
                    tint = MaterialTheme.colorScheme.primary
                )
            }

            //button for choosing current activity
            val shape = RoundedCornerShape(5.dp)
            OutlinedButton(
                onClick = remember(this@BaseSpeedListFragment) {
                    {
                        // Each click shows a new sheet under the "activitysheet" tag.
                        ActivityBottomSheetFragment().show(parentFragmentManager, "activitysheet")
                    }
                },
                enabled = true,
                shape = shape,
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp)
            ) {
                // Shows an empty label while no activity is selected.
                Text(text = selectedActivity.value?.activityId.orEmpty())
            }

            Column(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 0.dp
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                IconButton(
                    onClick = remember(this@BaseSpeedListFragment) {
                        {
                            getNavi().navigateToFlow(HomeNavigationFlow.Settings)
                        }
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
