package com.dradarel.home.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dradarel.data.PitchSessionOverviewData
import com.dradarel.data.network.Measurement
import com.dradarel.home.R
import com.dradarel.ui.OurTextStyle
import com.dradarel.utils.ValidationUtils

@Composable
fun PitchOverviewHeader() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HeaderRow()
    }
}

/**
 * The column labels are Pitch type, Count, Max and Avg, matching the fields of each row below.
 */
@Composable
fun HeaderRow() {
    // The header color follows the system dark mode setting, read through isSystemInDarkTheme.
    val backgroundColor: Color = if (isSystemInDarkTheme()) {
        MaterialTheme.colorScheme.inversePrimary
    } else {
        MaterialTheme.colorScheme.surfaceVariant
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.pitch_type),
            style = OurTextStyle(
                fontWeight = FontWeight.SemiBold,
                fontSize = 13
            ),
            modifier = Modifier.padding(start = 8.dp)
        )
        // Reserves a fixed fraction of width after the pitch type label, so SpaceBetween spreads
        // only the remaining space among the count, max and avg columns.
        Spacer(modifier = Modifier.fillMaxWidth(0.1f))
        Text(
            text = ValidationUtils.capitalizeFirst(text = stringResource(R.string.count)),
            style = OurTextStyle(fontWeight = FontWeight.SemiBold, fontSize = 13)
        )
        Text(
            text = ValidationUtils.capitalizeFirst(text = stringResource(R.string.max)),
            style = OurTextStyle(fontWeight = FontWeight.SemiBold, fontSize = 13)
        )
        Text(
            text = ValidationUtils.capitalizeFirst(text = stringResource(R.string.avg)),
            style = OurTextStyle(fontWeight = FontWeight.SemiBold, fontSize = 13),
            modifier = Modifier.padding(end = 16.dp)
        )
    }
}

// One summary row per pitch type, each followed by a divider.
@Composable
fun PitchOverviewPitches(pitchMap: Map<String, List<Measurement>>, units: String) {
    // Rows appear in the map's own iteration order, with no sorting here.
    pitchMap.forEach {
        val pitchType = it.key
        val count = it.value.count()
        // Every list in pitchMap must be non-empty, because maxOf throws NoSuchElementException on
        // an empty list.
        val max = checkUnitConversion(units, it.value.maxOf { measurement -> measurement.measurement.value })
        // The mean is computed as a Double and then narrowed to Float, so speeds of 90 and 91 give
        // 90.5. Max and average both pass through checkUnitConversion with the same units string.
        val average = checkUnitConversion(units, it.value.map { measurement ->
            measurement.measurement.value
        }.average().toFloat())
        PitchOverviewRow(
            pitchSessionOverview = PitchSessionOverviewData(
                pitchType,
                count,
                max,
                average,
                units
            )
        )
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Divider(
                color = MaterialTheme.colorScheme.surfaceVariant
            )
        }
    }
}
