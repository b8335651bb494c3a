/*
 * Writes measurement sessions to a CSV file and opens a share chooser for it. shareSessionJob
 * sorts each session by deviceCreatedAt and numbers its rows from 1. It looks up the player,
 * activity and sport through HistoryViewModel and formats each row with the csv_body resource. The
 * file comes from createFile and is exposed through FileProvider. Nothing is written or shared
 * when the first session has no measurements or the file does not exist.
 */
package com.dradarel.home.ui.viewModels

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.dradarel.data.network.Measurement
import com.dradarel.home.R
import com.dradarel.utils.DateUtils
import java.time.Instant
import java.time.LocalDateTime
import java.util.Date
import com.dradarel.userprofile.R as ProfileR

internal fun HomeViewModel.shareSessionJob(
    sessionsMeasurementList: List<List<Measurement>>,
    context: Context,
    activity: Activity,
    fileName: String,
    historyViewModel: HistoryViewModel,
    units: String?,
) {
    // index is reset to 0 for each session and incremented before each row is formatted, so every
    // session's rows start at 1.
    var index: Int
    val lat = sessionsMeasurementList.firstOrNull()
    val measurements =
        lat?.sortedWith(MeasurementCountComparator())
    // Nothing is shared when there is no first measurement
    val firstMeasurement = measurements?.firstOrNull() ?: return
    val startTime = firstMeasurement.captureTime?.toLong()
    val date =
        if (firstMeasurement.captureTime?.toLong() == null) {
            DateUtils.ISO8601StringToLocalDateTime(
                firstMeasurement.deviceCreatedAt.toString(),
            )
        } else Date(startTime ?: 0)
    val csvHeader =
        context.getString(ProfileR.string.csv_header)

    val file = createFile(activity, context, fileName)

    // When createFile gives a file that does not exist, no CSV is written and no chooser is shown.
    if (file.exists()) {
        val uri = FileProvider.getUriForFile(
            context,
            fileProvider.fileProvider,
            file,
        )
        // The header is appended once, before the rows of all sessions. appendText adds to
        // whatever the file already holds.
        file.appendText(csvHeader)
        sessionsMeasurementList.forEach { session ->
            index = 0
            session.sortedWith(MeasurementDeviceCreatedAtComparator())
                .forEach {
                    index++
                    val playerDetail =
                        historyViewModel.getSingularPlayer(playerId = it.playerId ?: "")
                    val sportActivity =
                        historyViewModel.getActivities(activityId = it.activityId ?: "")
                    val sport = historyViewModel.getSport(sportId = sportActivity?.sportId ?: "")
                    val videoRendered = if (it.videoRendered == true) "YES" else "NO"
                    // The time column uses captureTime, in epoch milliseconds, when it is present.
                    // For example, 0 becomes "1970-01-01T00:00:00Z" before parsing; otherwise
                    // deviceCreatedAt is used.
                    val timeString = if (it.captureTime == null) {
                        DateUtils.getLocalizedTime(
                            DateUtils.ISO8601StringToLocalDateTime(
                                it.deviceCreatedAt ?: ""
                            )
                        )
                    } else {
                        DateUtils.getLocalizedTime(
                            DateUtils.ISO8601StringToLocalDateTime(Instant.ofEpochMilli(it.captureTime?.toLong() ?: 0).toString())
                        )
                    }
                    val captureMillis = it.captureTime?.toLong()
                    // The date column follows the same choice of source, and uses the current
                    // local time when parsing gives null.
                    val zonedDateTime = (
                        if (captureMillis == null) {
                            DateUtils.ISO8601StringToLocalDateTime(
                                it.deviceCreatedAt.toString(),
                            )
                        } else {
                            DateUtils.ISO8601StringToLocalDateTime(
                                Instant.ofEpochMilli(captureMillis)
                                    .toString(),
                            )
                        }
                    ) ?: LocalDateTime.now()
                    // The cell is empty when there is no pitch chart or its view flag is null.
                    val piDomeView =
                        when (it.pitchChart?.isPitcherView) {
                            null -> ""
                            true ->
                                context.getString(R.string.pitchers)

                            false ->
                                context.getString(R.string.catchers)
                        }

                    // The argument order must match the placeholders in csv_body. units is passed
                    // to convertMeasurement for the value and is also printed in its own column.
                    val formattedValues =
                        context.getString(
                            ProfileR.string.csv_body,
                            DateUtils.getMonthDayYear(zonedDateTime),
                            timeString,
                            it.sessionTitle,
                            index.toString(),
                            convertMeasurement(units, it.measurement.value),
                            units,
                            piDomeView,
                            it.pitchChart?.zone ?: "",
                            it.pitchChart?.type ?: "",
                            "${playerDetail?.firstName} ${playerDetail?.lastName}",
                            sport?.name,
                            sportActivity?.name,
                            videoRendered,
                        )
                    file.appendText(formattedValues)
                }
        }
        val shareIntent: Intent =
            Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, uri)
                type = "text/*"
            }
        activity.startActivity(
            Intent.createChooser(
                shareIntent,
                "Share Video",
            ),
        )
    }
}
