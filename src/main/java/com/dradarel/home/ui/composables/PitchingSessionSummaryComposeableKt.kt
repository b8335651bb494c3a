/*
 * Composables that draw a pitching session summary: a row per pitch type with its count and top
 * and average speeds, a statistics card, and a division card. In the statistics card, the header
 * and the heat map share one remembered pitch-type selection. The division card passes its map and
 * total through PitchDivisionBreakdown to both the ring chart and the percentage list, so both
 * draw from the same numbers. When the session is not charted, each card shows a no-results
 * message instead. Borders use a fixed light grey in light theme and the card's own colour in dark
 * theme.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dradarel.data.PitchSessionOverviewData
import com.dradarel.ui.CircledText
import com.dradarel.ui.FullWidthRow
import com.dradarel.ui.OurTextStyle
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentManager
import com.dradarel.data.HistorySession
import com.dradarel.data.network.Measurement
import com.dradarel.home.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.DividerDefaults
import com.dradarel.ui.OneDecimalRounded

@Composable
fun PitchOverviewRow(pitchSessionOverview: PitchSessionOverviewData) {
    // These are plain Ints, not dp. They go to FullWidthRow by position, as horizontal, vertical,
    // horizontal, vertical, so swapping them would swap the padding sides.
    val horizontalPadding = 12
    val verticalPadding = 8

    FullWidthRow(
        arrangement = Arrangement.SpaceBetween,
        horizontalPadding,
        verticalPadding,
        horizontalPadding,
        verticalPadding
    ) {
        // A null pitch type is replaced with the Unassigned value, so the circle always gets a
        // string to show.
        CircledText(
            getPitchType(pitchSessionOverview.pitchType),
            borderStrokeWidth = 1.dp
        )

        // getPitchType is applied again here, so the full name is looked up for the same fallback
        // value as the circled abbreviation.
        Text(
            getFullPitchName(getPitchType(pitchSessionOverview.pitchType)),
            style = OurTextStyle(fontWeight = FontWeight.SemiBold, fontSize = 15),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // With SpaceBetween this spacer is an extra child. It claims a tenth of the row's
        // available width, which keeps the name apart from the numbers that follow.
        Spacer(modifier = Modifier.fillMaxWidth(0.1f))

        // This is the number of measurements of this pitch type, shown as the pitch count.
        Text(
            pitchSessionOverview.measurementListSize.toString(),
            style = OurTextStyle(fontWeight = FontWeight.Normal, fontSize = 15)
        )

        // Max speed
        SpeedAndUnits(
            speed = pitchSessionOverview.highestVelocity,
            units = pitchSessionOverview.units,
            color = MaterialTheme.colorScheme.secondary
        )

        // Average speed
        SpeedAndUnits(
            speed = pitchSessionOverview.averageVelocity,
            units = pitchSessionOverview.units,
            color = MaterialTheme.colorScheme.primary
        )
    }
}

/**
 * Returns the given type unchanged, or PitchingSessionSummaryEnum.Unassigned.value when it is
 * null. For example, null yields the Unassigned value and "FB" stays "FB".
 */
fun getPitchType(pitchType: String?): String {
    return (pitchType ?: PitchingSessionSummaryEnum.Unassigned.value)
}

/**
 * Draws a speed string, already formatted by the caller, with its units to the right. Only the
 * speed takes the given colour.
 */
@Composable
fun SpeedAndUnits(
    speed: String,
    units: String,
    color: Color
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
                speed,
                style = OurTextStyle(
                    fontWeight = FontWeight.Bold,
                    fontSize = 15,
                    color = color
                )
            )

            // The units are 8sp against a 15sp speed, and the row centres them vertically.
            // Offsetting them 2dp down moves them toward the speed's lower edge; offset shifts
            // drawing only, not the measured size.
            Text(
                units,
                modifier = Modifier.offset(y = 2.dp),
                style = OurTextStyle(
                    fontWeight = FontWeight.Normal,
                    fontSize = 8
                )
            )
        }
    }
}


// Card with the pitch statistics header and either the heat map or a no-results message.
@Composable
fun PitchStatsCard(
    title: String,
    pitchMap: Map<String, List<Measurement>>,
    historySession: HistorySession,
    parentFragmentManager: FragmentManager,
    isZonesCharted: Boolean
) {
    // Selected pitch type, shared by the header and the heat map
    val pitchType = remember { mutableStateOf(PitchingSessionSummaryEnum.ALL.value) }
    // This recomputes on every recomposition using the current selection. Reading pitchType.value
    // here means a change of selection in the header updates the balls and strikes shown.
    val ballsAndStrikes = getBallsAndStrikes(
        historySession,
        pitchType.value
    )

    Card(
        elevation = 8.dp,
        modifier = Modifier
            .padding(8.dp),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = MaterialTheme.colorScheme.surfaceVariant,
        border = BorderStroke(1.dp, if (isSystemInDarkTheme()) MaterialTheme.colorScheme.surfaceVariant else Color(0xFFDCDCDC))
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surfaceVariant)
        ) {

            // The header receives the MutableState itself rather than its value, so it can change
            // the selection that the heat map below also reads.
            PitchStatsHeader(title, pitchMap, pitchType, ballsAndStrikes, parentFragmentManager)
            // The header is drawn in both cases; only the lower part switches between the heat map
            // and the tagging message.
            if (isZonesCharted) {
                PitchStatHeatMapCard(
                    historySession = historySession,
                    selectedPitch = pitchType
                )
            } else {
                NoResultsCharted(tagPitches = stringResource(R.string.tag_pitches_for_heat_map))
            }
        }
    }
}



// Titled breakdown of pitches; when nothing has been charted, a placeholder is shown instead.
@Composable
fun PitchDivisionCard(
    title: String,
    pitchMap: Map<String, List<Measurement>>,
    totalPitches: Int,
    charted: Boolean
) {
    // When nothing is charted, no card or title is drawn, only the message for the full breakdown.
    if (charted) {
        Card(
            modifier = Modifier.padding(8.dp),
            shape = RoundedCornerShape(12.dp),
            backgroundColor = MaterialTheme.colorScheme.surfaceVariant,
            border = BorderStroke(1.dp, if (isSystemInDarkTheme()) MaterialTheme.colorScheme.surfaceVariant else Color(0xFFDCDCDC)),
            elevation = 8.dp
        ) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surfaceVariant)) {
                Row(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 0.dp, bottom = 0.dp)) {
                    Text(text = title)
                }
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                    // This is an inner card on inversePrimary, centred in the row, that frames the
                    // chart and percentages inside the outer surfaceVariant card.
                    Card(
                        modifier = Modifier.padding(12.dp),
                        shape = RoundedCornerShape(12.dp),
                        backgroundColor = MaterialTheme.colorScheme.inversePrimary,
                        border = BorderStroke(
                            1.dp,
                            if (isSystemInDarkTheme()) MaterialTheme.colorScheme.inversePrimary else Color(0xFFDCDCDC)
                        )
                    ) {
                        PitchDivisionBreakdown(pitchMap = pitchMap, totalPitches = totalPitches)
                    }
                }
            }
        }
    }
    else {
        NoResultsCharted(stringResource(id = R.string.tag_pitches_for_full_breakdown))
    }
}



// Draws the pitch percentage section: a header row, a divider,
// and one row per pitch type with its colored marker, name and percentage.
@Composable
fun PitchPercentages(
    pitchMap: Map<String, List<Measurement>>,
    trackedPitches: Int
) {

    // This single value sets the horizontal row padding, the width and height of each abbreviation
    // circle, and the bottom spacer, all in dp.
    val padding = 8
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(text = stringResource(R.string.pitch))
        Text(text = "%")
    }
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = if (isSystemInDarkTheme()) {
                MaterialTheme.colorScheme.inversePrimary
            } else {
                DividerDefaults.color
            }
        )
    }

    // The iteration order of the map decides each row's marker colour. For example, the third
    // entry gets colorList(2).
    pitchMap.entries.forEachIndexed { index, entry ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = padding.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Indicator Circle; colorList yields the colour for this index
            Box(
                modifier = Modifier
                    .size(12.dp)
                    .background(color = colorList(index), shape = CircleShape)
            )

            // Abbreviation
            entry.key?.let {
                // This uses the padding value of 8 as both width and height of the circled
                // abbreviation.
                CircledText(
                    it,
                    height = padding.dp,
                    width = padding.dp,
                    borderStrokeWidth = 1.dp
                )
                Text(
                    text = getFullPitchName(it)
                )
            }


            // Taking all leftover width, this spacer pushes the percentage text to the row's end
            // regardless of how long the name is.
            Spacer(
                modifier = Modifier.weight(1f)
            )
            // The share comes from this type's measurement count and trackedPitches, is rounded to
            // one decimal, and is put into the percentage_pitch string resource.
            Text(
                text = stringResource(
                    R.string.percentage_pitch,
                    OneDecimalRounded(getPercentageOfPitches(entry.value.size, trackedPitches))
                )
            )

        }

    }
    // This adds 8dp of space below the last pitch row.
    Spacer(modifier = Modifier.height(padding.dp))
}

/**
 * Inside of the pitch division card: the ring chart of pitch types, then each type's share.
 */
@Composable
fun PitchDivisionBreakdown(pitchMap: Map<String, List<Measurement>>, totalPitches: Int) {
    // The ring chart is placed above the percentage list, and both receive the same map and total.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PitchingRingChart(pitchMap, totalPitches)
        PitchPercentages(pitchMap, totalPitches)
    }
}
