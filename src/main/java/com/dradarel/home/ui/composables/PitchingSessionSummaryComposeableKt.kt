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

@Composable
fun PitchOverviewRow(pitchSessionOverview: PitchSessionOverviewData) {
    val horizontalPadding = 12
    val verticalPadding = 8

    FullWidthRow(
        arrangement = Arrangement.SpaceBetween,
        horizontalPadding,
        verticalPadding,
        horizontalPadding,
        verticalPadding
    ) {
        CircledText(
            getPitchType(pitchSessionOverview.pitchType),
            borderWidth = 1.dp
        )

        // With one line and an ellipsis, a long name is cut off rather than wrapped, so the row
        // keeps its height.
        Text(
            getFullPitchName(getPitchType(pitchSessionOverview.pitchType)),
            style = OurTextStyle(fontWeight = FontWeight.SemiBold, fontSize = 15),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // This takes a tenth of the row's available width, keeping a gap between the pitch name
        // and the count even when SpaceBetween has little slack.
        Spacer(modifier = Modifier.fillMaxWidth(0.1f))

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
 * A null pitch type becomes the Unassigned value, so callers never get null. An empty string is
 * returned unchanged.
 */
fun getPitchType(pitchType: String?): String {
    return (pitchType ?: PitchingSessionSummaryEnum.Unassigned.value)
}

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

            // The offset moves only the drawn text, not its layout slot, so the small units label
            // drops 2dp toward the speed's baseline without changing the row height.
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
