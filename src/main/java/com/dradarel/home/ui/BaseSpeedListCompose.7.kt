package com.dradarel.home.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import com.dradarel.data.SettingsEntity
import com.dradarel.data.network.Measurement
import com.dradarel.ui.FullWidthRow
import com.dradarel.utils.DateUtils
import java.time.Instant

abstract class BaseSpeedListCompose : BaseMeasurementCaptureComposeFragment() {

    // Draws one row for a measurement, looking up its date, player, activity and sport
    // from the history view model.
    @Composable
    fun MeasurementListItem(
        measurement: Measurement,
        selectionMode: Boolean,
        activeRecording: Boolean,
        userSettingsState: State<SettingsEntity>, movieList: List<String>
    ) {
        val measurementSelectedState = getHistoryViewModel().getMeasurementSelectedState(measurement)

        // A missing capture time falls back to the epoch.
        val date = DateUtils.emptyDate(
            Instant.ofEpochMilli(measurement.captureTime?.toLong() ?: 0L).toString()
        )
        // Collecting as state makes the row recompose whenever the players map changes, so names
        // update after players load.
        val players = getHistoryViewModel().playersById.collectAsState().value
        val player = players[measurement.playerId]
        // An unknown player id gives an empty name rather than a missing line.
        val playerName = player?.let { "${it.firstName} ${it.lastName}" } ?: ""
        val activity = getHistoryViewModel().getActivities(measurement.activityId)
        val activityName = getHistoryViewModel().getActivities(activity?.activityId ?: "")?.name
        // A measurement without an activity looks up the sport with an empty id.
        val sport = getHistoryViewModel().getSport(activity?.sportId ?: "")
        val sportName = sport?.name

        FullWidthRow(
            startPadding = 16,
            endPadding = 16,
        ) {
            Column {
                Row {
                    if (selectionMode) {
                        // The checkbox writes straight into the view model's selected state for
                        // this measurement, and it is disabled while a recording is active.
                        Checkbox(
                            checked = measurementSelectedState.value,
                            onCheckedChange = { measurementSelectedState.value = it },
                            enabled = !activeRecording
                        )
                    }
                    Column {
                        Text(date)
                        Text(playerName)
                        // A sport or activity that cannot be found shows no line at all.
                        sportName?.let { Text(it) }
                        activityName?.let { Text(it) }
                    }
                }
                Row {
                    // The media path count tells the thumbnail row how many images to draw.
                    val imagesInMeasurement = measurement.mediaPaths.size
                    Media(
                        context = LocalContext.current, measurement.uuid,
                        userSettingsState.value.localSettings.videoThumbnails,
                        movieList.size
                    ) {
                        getHomeViewModel().getVideo(measurement, it)
                    }
                    ThumbnailImageRow(measurement, imagesInMeasurement)
                }
                Divider()
                MeasurementUnits(userSettingsState.value.userSettings.measurementDistanceUnit, userSettingsState, measurement)
            }
        }
    }
}
