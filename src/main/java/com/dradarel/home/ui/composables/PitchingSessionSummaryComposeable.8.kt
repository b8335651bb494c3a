package com.dradarel.home.ui.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.dradarel.data.HistorySession
import com.dradarel.data.PitchTypes
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.PitchChart
import com.dradarel.data.network.StrikeBallTotalPitches
import com.dradarel.ui.OneDecimalRounded
import com.dradarel.utils.ValidationUtils

@Composable
fun PitchingRingChart(pitchMap: Map<String, List<Measurement>>, total: Int) {
    Box(
        Modifier
            .fillMaxSize()
            .padding(32.dp)
            .clickable {

            },
        contentAlignment = Alignment.TopStart
    ) {
        Canvas(
            Modifier
                .size(size = 160.dp)
                .align(Alignment.Center)
                .clickable {

                },
            onDraw = {
                val strokeWidth = 64f

                var startAngle = 0F
                pitchMap
                    .entries
                    .forEachIndexed { index, (_, pitches) ->
                        // one degree is left free between neighbouring segments
                        var arcLength = getPercentageOfPitches(pitches.size, total) / 100 * 360 - 1
                        // A share under one degree would give a negative sweep, so it is drawn as
                        // 1 degree to stay visible. For example, 1 of 500 pitches gives 0.72 - 1 =
                        // -0.28, which becomes 1.
                        if (arcLength < 0) arcLength = 1f

                        drawArc(
                            color = colorList(index),
                            startAngle = startAngle,
                            sweepAngle = arcLength,
                            useCenter = false,
                            style = Stroke(
                                width = strokeWidth,
                                cap = StrokeCap.Butt,
                                join = StrokeJoin.Bevel
                            )
                        )

                        // Advance past this arc plus the one-degree gap. For example, 25 of 100
                        // pitches sweeps 89 degrees, so the next segment starts 90 degrees later.
                        startAngle += arcLength + 1
                    }
            })
    }
}

fun getHighestZoneSize(historySession: HistorySession, selectedPitchType: String): Int {
    val pitchesHitZone = measurementsFilteredByPitchType(historySession, selectedPitchType)
        .filter { it.pitchChart?.zone != null }

    // maxOf throws if no filtered pitch has a zone, so callers need at least one zoned pitch.
    return pitchesHitZone
        .groupBy { it.pitchChart?.zone }
        .values
        .maxOf { it.size }
}

fun getBallsAndStrikes(
    historySession: HistorySession,
    selectedPitchType: String
): StrikeBallTotalPitches {
    val measurements = measurementsFilteredByPitchType(historySession, selectedPitchType)
    // zones below 11 count as strikes
    val strikes = measurements.filter { (it.pitchChart?.zone != null) && it.pitchChart?.zone!! < 11 }.size
    val totalPitches = measurements.filter { it.pitchChart?.zone != null }.size
    val ball = totalPitches - strikes
    return StrikeBallTotalPitches(strikes, ball, totalPitches)
}

fun measurementsFilteredByPitchType(
    historySession: HistorySession,
    selectedPitchType: String
): List<Measurement> {
    return if (selectedPitchType == PitchingSessionSummaryEnum.ALL.value) {
        historySession.measurement
    } else {
        historySession.measurement.filter { it.pitchChart?.type == selectedPitchType }
    }
}

fun checkUnitConversion(units: String, speed: Float): String {
    // Only the exact string "KPH" converts. Any other value is shown as the raw speed rounded to
    // one decimal.
    return if (units == "KPH")
        ValidationUtils.convertMPHtoKPHDecimalFormat(speed, true)
    else
        OneDecimalRounded(speed)
}

/**
 * Measurements without a pitch chart are grouped under a null key.
 */
fun getPitchChartPitchesSet(historySession: HistorySession): Map<String?, List<Measurement>> {
    return historySession.measurement
        .filter { ValidationUtils.checkIfCurrentActivityHasPitchChart(it.activityId) }
        .groupBy { it.pitchChart?.type }
}

/**
 * Pitch types left with no zoned pitches are dropped entirely.
 */
fun getPitchesWithZones(pitchSet: Map<String, List<Measurement>>): Map<String, List<Measurement>> {
    return pitchSet.mapValues { (_, measurements) ->
        measurements.filter { (it.pitchChart?.zone != null) }
    }
        .filter { it.value.isNotEmpty() }
}

/**
 * An unknown abbreviation gives an empty string. If both lists share a key, the softball name wins
 * because toMap keeps the last pair.
 */
fun getFullPitchName(pitchAbbreviation: String): String =
    if (pitchAbbreviation == PitchingSessionSummaryEnum.ALL.value) {
        PitchingSessionSummaryEnum.ALL.value
    } else {
        (PitchTypes.Baseball().pitchList + PitchTypes.Softball().pitchList).toMap()[pitchAbbreviation]
            ?: ""
    }

/**
 * Zones 11 to 14 sit in the corners and all lower zones are centred, matching the strike cutoff of
 * 11.
 */
fun heatMapAlignment(zone: Int): Alignment {
    return when (zone) {
        11 -> Alignment.TopStart
        12 -> Alignment.TopEnd
        13 -> Alignment.BottomStart
        14 -> Alignment.BottomEnd
        else -> Alignment.Center
    }
}

fun pitchesPerZone(zone: Int, historySession: HistorySession, selectedPitchType: String): Int {
    return measurementsFilteredByPitchType(historySession, selectedPitchType).filter { it.pitchChart?.zone == zone }.size
}

/**
 * The first matching range wins, so exactly 0 gets its own colour and a boundary such as 30 falls
 * into the lower band. Values below 0, above 100 or NaN give gray.
 */
fun heatMapColors(percent: Float): Color {
    return when (percent) {
        in 0f..0f -> Color(0xFFA9BFFF)
        in 0f..30f -> Color(0xFFD4DFFF)
        in 30f..50f -> Color(0xFFFFDBDB)
        in 50f..70f -> Color(0xFFFEC8C9)
        in 70f..90f -> Color(0xFFFE9FA0)
        in 90f..100f -> Color(0xFFFD7D7E)
        else -> {
            Color.Gray
        }
    }
}

/**
 * Only indices 0 to 15 have distinct colours, so any further ring segments are all gray.
 */
fun colorList(color: Int): Color {
    return when (color) {
        0 -> Color(0xFF3B82F6)
        1 -> Color(0xFFEC4899)
        2 -> Color(0xFF22C68C)
        3 -> Color(0xFFA855F7)
        4 -> Color(0xFFF59E0B)
        5 -> Color(0xFFFACC15)
        6 -> Color(0xFF43A047)
        7 -> Color(0xFF74B5FF)
        8 -> Color(0xFFFF4346)
        9 -> Color(0xFFB3A4FF)
        10 -> Color(0xFF46D5C7)
        11 -> Color(0xFFC3946E)
        12 -> Color(0xFFFF7173)
        13 -> Color(0xFFBAC3C5)
        14 -> Color(0xFF717174)
        15 -> Color(0xFFD9BE90)
        else -> {
            Color.Gray
        }
    }
}

fun checkForTypes(pitchSet: Set<String?>): Boolean {
    return pitchSet.filterNotNull().isNotEmpty()
}
