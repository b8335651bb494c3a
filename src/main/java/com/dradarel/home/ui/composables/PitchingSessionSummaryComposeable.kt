package com.dradarel.home.ui.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager

import com.dradarel.data.HistorySession
import com.dradarel.data.network.Measurement
import com.dradarel.home.R
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle

@Composable
fun PitchSummaryComposeable(
    historySession: HistorySession,
    units: String,
    parentFragmentManager: FragmentManager?,
    startActivity: () -> Unit,
) {

    val pitchMap = getPitchChartPitchesSet(historySession)
    val isZonesCharted = checkForZones(pitchMap.values)
    val isTypeCharted = checkForTypes(pitchMap.keys)
    // The cards show when either zones or types are charted. The empty page shows only when
    // neither is.
    val nothingCharted = !isZonesCharted && !isTypeCharted

    OurAppTheme(false) {
        if (!nothingCharted) {

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                PitchOverviewCard(
                    stringResource(R.string.pitch_overview),
                    pitchMap,
                    units
                )
                // The stats card needs a FragmentManager, so it is skipped when none is given
                // while the other two cards still show.
                parentFragmentManager?.let {
                    PitchStatsCard(
                        stringResource(R.string.pitch_stats),
                        pitchMap,
                        historySession,
                        it,
                        isZonesCharted
                    )
                }
                // Passes only the count of measurements whose pitchChart has a non-null type.
                // Measurements with no chart or no type are left out: 10 measurements, 7 typed,
                // gives 7.
                PitchDivisionCard(
                    stringResource(R.string.pitch_division),
                    pitchMap,
                    historySession.measurement.mapNotNull { it.pitchChart?.type }.size,
                    isTypeCharted
                )
            }
        } else {
            // With no FragmentManager and nothing charted, nothing is drawn.
            parentFragmentManager?.let { EmptyPage(parentFragmentManager = it, startActivity) }
        }
    }
}

@Composable
fun PitchOverviewCard(
    title: String,
    pitchMap: Map<String, MutableList<com.dradarel.data.network.Measurement>>,
    units: String,
) {

    Card(
        modifier = Modifier.padding(8.dp),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = MaterialTheme.colorScheme.surfaceVariant,
        border = BorderStroke(
            1.dp,
            if (isSystemInDarkTheme()) {
                // In dark theme the border matches the card background, so no edge shows.
                MaterialTheme.colorScheme.surfaceVariant
            } else {
                Color(0xFFDCDCDC)
            }
        ),
        elevation = 8.dp,
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surfaceVariant),
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(start = 16.dp, top = 8.dp),
                style = OurTextStyle(FontWeight.SemiBold),
            )
            Card(
                modifier = Modifier.padding(8.dp),
                shape = RoundedCornerShape(12.dp),
                backgroundColor = MaterialTheme.colorScheme.inversePrimary,
                border = BorderStroke(
                    1.dp,
                    if (isSystemInDarkTheme()) {
                        // Same border rule as the outer card, so both frames match.
                        MaterialTheme.colorScheme.surfaceVariant
                    } else {
                        Color(0xFFDCDCDC)
                    }
                ),
            ) {
                PitchOverviewCardContent(
                    pitchMap,
                    units
                )
            }
        }
    }
}

fun getPitchChartPitchesSet(historySession: HistorySession): Map<String, MutableList<Measurement>> {

    /**adding in measurements w/ no type or zone**/
    val activeData: Map<String, MutableList<Measurement>> =
        getPitchPerTypeMap(historySession.measurement)

    /**adding in measurements w/ type, but not zone**/
    val unchartedData: Map<String, MutableList<Measurement>> =
        getPitchesWithTypeButNoZoneMap(historySession.measurement)

    // Merges the two maps by key. groupBy collects each key's lists and flatten joins them,
    // activeData's first: {"A": [m1, m2]} plus {"A": [m3]} gives {"A": [m1, m2, m3]}. A key in
    // only one map keeps its own list.
    val pitchMap: Map<String, MutableList<Measurement>> =
        (activeData.toList() + unchartedData.toList()).groupBy({ it.first }, { it.second })
            .mapValues { it.value.flatten().toMutableList() }

    return pitchMap
}
