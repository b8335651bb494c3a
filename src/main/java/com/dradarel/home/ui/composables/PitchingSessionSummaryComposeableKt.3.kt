package com.dradarel.home.ui.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dradarel.data.network.Measurement
import com.dradarel.home.R

// Titled breakdown of pitches; when nothing has been charted, a placeholder is shown instead.
@Composable
fun PitchDivisionCard(
    title: String,
    pitchMap: Map<String, List<Measurement>>,
    totalPitches: Int,
    charted: Boolean
) {
    if (charted) {
        // In dark theme the border takes the card's own fill colour, so it blends in; light theme
        // draws a fixed light grey edge instead.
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
                // The title is inset from the start and top only.
                Row(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 0.dp, bottom = 0.dp)) {
                    Text(text = title)
                }
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                    // The inner card uses the same border rule as the outer one, keyed to
                    // inversePrimary rather than surfaceVariant.
                    Card(
                        modifier = Modifier.padding(12.dp),
                        shape = RoundedCornerShape(12.dp),
                        backgroundColor = MaterialTheme.colorScheme.inversePrimary,
                        border = BorderStroke(
                            1.dp,
                            if (isSystemInDarkTheme()) MaterialTheme.colorScheme.inversePrimary else Color(0xFFDCDCDC)
                        )
                    ) {
                        // The map and total are handed on unchanged; this card only frames them.
                        PitchDivisionBreakdown(pitchMap = pitchMap, totalPitches = totalPitches)
                    }
                }
            }
        }
    }
    else {
        // When nothing is charted, pitchMap and totalPitches are ignored entirely.
        NoResultsCharted(stringResource(id = R.string.tag_pitches_for_full_breakdown))
    }
}
