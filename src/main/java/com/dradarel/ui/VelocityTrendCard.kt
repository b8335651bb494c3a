/*
 * Builds the speed trend card. Both measurement lists go through dailyAveragesForLastDays, the
 * averages are scaled to the display units, series with no points are dropped, and the rest go to
 * VelocityTrendLineGraph with the matching date window. The header row shows the upper-cased title
 * with the units in brackets and the caller's legend on the right. The series list is memoised, so
 * the averaging reruns only when one of its keys changes.
 */
package com.dradarel.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dradarel.data.network.Measurement
import java.time.LocalDate

/**
 * Card with the daily average speed of practice and in-game measurements over the last periodDays
 * days up to today, as two lines. All time scrolls the graph sideways.
 */
@Composable
fun VelocityTrendCard(
    velocityTitle: String,
    practiceMeasurements: List<Measurement>,
    inGameMeasurements: List<Measurement>,
    units: String,
    periodDays: Int,
    today: LocalDate,
    legendContent: @Composable () -> Unit,
    isAllTime: Boolean,
    modifier: Modifier = Modifier,
) {
    // Only a units string equal to kph, in any letter case, scales speeds by 1.60934. For example,
    // a daily average of 50 shows as about 80.47, while any other units string leaves it at 50.
    val factor = if (units.equals("kph", ignoreCase = true)) 1.60934f else 1f
    // Keys are compared by equality and include factor rather than units, so switching between two
    // non-kph strings reuses the cached series. today is a key, so a new day shifts the window.
    val series = remember(practiceMeasurements, inGameMeasurements, periodDays, today, factor) {
        // Practice is listed before in-game, so it comes first when both survive the filter. The
        // result may hold zero, one or two series.
        listOf(
            Triple(practiceMeasurements, Color(0xFF2E7DD1), "Practice"),
            Triple(inGameMeasurements, Color(0xFFE31937), "In-game"),
        ).map { (measurements, color, label) ->
            VelocityTrendSeries(
                points = dailyAveragesForLastDays(measurements, periodDays, today)
                    .map { it.copy(averageSpeed = it.averageSpeed * factor) },
                color = color,
                label = label
            )
        }.filter { it.points.isNotEmpty() }
    }

    Card(
        modifier = modifier.padding(8.dp),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = MaterialTheme.colorScheme.surfaceVariant,
        border = BorderStroke(1.dp, if (isSystemInDarkTheme()) MaterialTheme.colorScheme.surfaceVariant else Color(0xFFDCDCDC)),
        elevation = 8.dp
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the title all the width the legend does not take, which pushes
                // legendContent to the right end.
                Text(
                    "${velocityTitle.uppercase()} ($units)",
                    modifier = Modifier.weight(1f),
                    style = OurTextStyle(fontWeight = FontWeight.Bold, fontSize = 18)
                )
                legendContent()
            }
            Spacer(Modifier.height(12.dp))
            // The window is inclusive. With periodDays 7 the start is today minus 6 days, giving
            // seven days; with periodDays 1, start and end are both today.
            VelocityTrendLineGraph(
                series = series,
                periodStart = today.minusDays((periodDays - 1).toLong()),
                periodEnd = today,
                modifier = Modifier.fillMaxWidth().height(220.dp),
                isScrollable = isAllTime,
            )
        }
    }
}
