package com.dradarel.home.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dradarel.data.network.Measurement
import com.dradarel.home.R
import com.dradarel.ui.CircledText
import com.dradarel.ui.OneDecimalRounded

// Draws the pitch percentage section: a header row, a divider,
// and one row per pitch type with its colored marker, name and percentage.
@Composable
fun PitchPercentages(
    pitchMap: Map<String, List<Measurement>>,
    trackedPitches: Int
) {

    // Used as a dp value for row padding, the circled text's size and padding, and the bottom
    // spacer, so changing it resizes all of them together.
    val padding = 8
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(text = stringResource(R.string.pitch))
        // SpaceBetween puts this header at the right edge, over the percentage column.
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
                // Dark theme uses inversePrimary instead of the default divider color.
                MaterialTheme.colorScheme.inversePrimary
            } else {
                DividerDefaults.color
            }
        )
    }

    // Each row's marker color comes from its position, so colors follow the map's iteration order.
    // An empty map draws only the header and the divider.
    pitchMap.entries.forEachIndexed { index, entry ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = padding.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Indicator Circle; colorList yields the raw packed color value
            Box(
                modifier = Modifier
                    .size(12.dp)
                    .background(color = Color(colorList(index).toULong()), shape = CircleShape)
            )

            // Abbreviation
            entry.key?.let {
                CircledText(
                    it,
                    circleSize = padding.dp,
                    textPadding = padding.dp,
                    strokeWidth = 1.dp
                )
                Text(
                    text = getFullPitchName(it)
                )
            }


            // Takes all remaining width so the percentage sits at the right edge, under the "%"
            // header.
            Spacer(
                modifier = Modifier.weight(1f)
            )
            // The count for this pitch type is the size of its measurement list, taken against
            // trackedPitches.
            Text(
                text = stringResource(
                    R.string.percentage_pitch,
                    OneDecimalRounded(getPercentageOfPitches(entry.value.size, trackedPitches))
                )
            )

        }

    }
    Spacer(modifier = Modifier.height(padding.dp))
}
