/*
 * Renders a pitching session summary. Measurements from activities that have a pitch chart are
 * grouped by chart type. The grouped map's keys then decide whether any type exists, and its
 * values decide whether any zone exists. When neither exists an empty page is shown; otherwise an
 * analytics-scoped column holds overview, stats and division cards, all fed the same grouped map.
 * The grouping and checks are recomputed on each recomposition.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentManager
import com.dradarel.data.HistorySession
import com.dradarel.data.network.Measurement
import com.dradarel.home.R
import com.dradarel.ui.AnalyticsScope
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.PitchDivisionCard
import com.dradarel.ui.PitchOverviewCard
import com.dradarel.ui.PitchStatsCard
import com.dradarel.utils.ValidationUtils

@Composable
fun PitchSummaryComposeable(
    historySession: HistorySession,
    units: String,
    parentFragmentManager: FragmentManager?,
    startActivity: () -> Unit,
) {
    // Keys are chart types, and a null key gathers pitch-chart measurements that have no type, so
    // a map like {null: [m1, m2]} is still non-empty.
    val pitchChartPitches = getPitchChartPitchesSet(historySession)
    val hasZones = checkForZones(pitchChartPitches.values)
    val hasTypes = checkForTypes(pitchChartPitches.keys)
    // Example: two measurements with null type and null zone give hasTypes false and hasZones
    // false, so the empty page is chosen.
    val showEmptyPage = !hasZones && !hasTypes
    OurAppTheme {
        if (showEmptyPage) {
            // Without a fragment manager the empty branch draws nothing.
            if (parentFragmentManager != null) EmptyPage(parentFragmentManager, startActivity)
        } else {
            AnalyticsScope(analyticsCallback = "PitchSessionSummary") {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    PitchOverviewCard(
                        title = stringResource(id = R.string.pitch_overview),
                        groupedPitchData = pitchChartPitches,
                        units = units,
                        average = stringResource(id = R.string.average)
                    )
                    PitchStatsCard(
                        title = stringResource(id = R.string.pitch_stats),
                        groupedPitchData = pitchChartPitches,
                        measurement = historySession.measurement,
                        hasZones = hasZones,
                    )

                    PitchDivisionCard(
                        title = stringResource(id = R.string.pitch_division),
                        groupedPitchData = pitchChartPitches,
                        measurement = historySession.measurement.filter { it.pitchChart?.type != null }.size,
                        hasTypes = hasTypes,
                    )
                }
            }
        }
    }
}

//get measurements with pitch charts, then group them by pitch chart type
fun getPitchChartPitchesSet(historySession: HistorySession): Map<String?, List<Measurement>> {
    val pitchChartMeasurements = historySession.measurement.filter { mesurement ->
        ValidationUtils.checkIfCurrentActivityHasPitchChart(mesurement.activityId)
    }
    return pitchChartMeasurements.groupBy { pitch -> pitch.pitchChart?.type }
}

fun checkForTypes(pitchSet: Set<String?>): Boolean {
    // True when at least one group key is a real type rather than null.
    val noNulls = pitchSet.filterNotNull()
    return !noNulls.isEmpty()
}

fun checkForZones(pitchSet: Collection<List<Measurement>>): Boolean {
    if (pitchSet.isEmpty()) return false
    // Returns at the first measurement carrying a zone; empty groups are skipped, and an empty
    // collection or no zone anywhere gives false.
    pitchSet.forEach { pitchGroup ->
        if (pitchGroup.isEmpty()) return@forEach
        pitchGroup.forEach { pitch ->
            if (pitch.pitchChart?.zone != null) return true
        }
    }
    return false
}
