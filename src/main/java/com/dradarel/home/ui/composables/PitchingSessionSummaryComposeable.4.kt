package com.dradarel.home.ui.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import com.dradarel.data.HistorySession
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.StrikeBallTotalPitches
import com.dradarel.home.R
import com.dradarel.ui.OurTextStyle

/**
 * Emits two sibling rows with no wrapping layout, so the caller's container decides whether they
 * stack or sit side by side.
 */
@Composable
fun PitchStatsHeader(
    title: String,
    pitchMap: Map<String, List<Measurement>>,
    selectedPitch: MutableState<String>,
    strikeBallTotalPitches: StrikeBallTotalPitches,
    parentFragmentManager: FragmentManager,
) {
    // SpaceBetween pushes the title to the start and the dropdown to the end; only the start is
    // padded, so the dropdown reaches the right edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title)
        // Gets the selection as MutableState, not a plain value, so any write here reaches every
        // composable reading the same state.
        PitchDropDown(pitchMap, selectedPitch, parentFragmentManager)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PitchCounts(strikeBallTotalPitches)
    }
}

@Composable
fun PitchStatHeatMapCard(
    historySession: HistorySession,
    selectedPitch: MutableState<String>,
) {
    // In dark theme the border matches the background colour, so only the light theme shows a
    // visible edge.
    Card(
        modifier = Modifier.padding(12.dp),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = MaterialTheme.colorScheme.inversePrimary,
        // Light theme uses a fixed light grey border
        border = BorderStroke(
            1.dp,
            if (isSystemInDarkTheme()) MaterialTheme.colorScheme.inversePrimary else Color(0xFFDCDCDC)
        ),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PitchChartHeatMap(historySession, selectedPitch)
            Text(
                stringResource(R.string.catchers_view),
                modifier = Modifier.padding(top = 8.dp, bottom = 24.dp),
                style = OurTextStyle(FontWeight.Normal, MaterialTheme.colorScheme.onPrimary, 15)
            )
        }
    }
}
