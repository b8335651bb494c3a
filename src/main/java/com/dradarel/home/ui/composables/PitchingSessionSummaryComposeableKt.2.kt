package com.dradarel.home.ui.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager

import com.dradarel.data.HistorySession
import com.dradarel.data.network.Measurement
import com.dradarel.home.R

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
    // Reading pitchType.value here ties the counts to the selection, so picking another pitch type
    // recomposes this card and recomputes them for that type.
    val ballsAndStrikes = getBallsAndStrikes(
        historySession,
        pitchType.value
    )

    // In dark theme the border takes the card's own background color, so only the light theme
    // shows a visible gray outline.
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

            // The header gets the state holder rather than its value, so it can change the
            // selection that the heat map below also reads.
            PitchStatsHeader(title, pitchMap, pitchType, ballsAndStrikes, parentFragmentManager)
            if (isZonesCharted) {
                PitchStatHeatMapCard(
                    historySession = historySession,
                    selectedPitch = pitchType
                )
            } else {
                // Without charted zones the heat map gives way to a prompt to tag pitches.
                NoResultsCharted(tagPitches = stringResource(R.string.tag_pitches_for_heat_map))
            }
        }
    }
}
