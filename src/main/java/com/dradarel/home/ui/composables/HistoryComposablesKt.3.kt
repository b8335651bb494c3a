package com.dradarel.home.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Player
import com.dradarel.data.network.Session
import com.dradarel.home.R
import com.dradarel.ui.BrandedFonts
import com.dradarel.utils.DateUtils
import com.dradarel.utils.ValidationUtils
import com.dradarel.utils.toLocaleFloat
import java.text.DecimalFormat
import kotlin.math.roundToInt

// Measurements row of the history screen: the max, average and count of the
// measurements, followed by the names of the players who took them.
@Composable
fun HistoryMeasurementsRow(
    session: Session,
    measurement: List<Measurement>,
    measurementUnits: String,
    historyPlayers: List<Player>,
) {
    val middleTextSize: Dp = 8.dp
    val headerTextHeight: Dp = 8.dp
    val middleTextModifier =
        Modifier
            .padding(start = middleTextSize, top = 16.dp, end = 16.dp, bottom = 0.dp)

    // Deduplicates names in first-seen measurement order. Measurements with no matching player are
    // skipped, and deletePending ones still contribute names.
    val playerNameSet = mutableSetOf<String>()
    measurement.forEach {measurement ->
        historyPlayers.firstOrNull{it.playerId == measurement.playerId}?.let { player ->
            playerNameSet.add(getName(player))
        }
    }
    
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(all = middleTextSize),

        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val decimalFormat = DecimalFormat("#.0") // Set the desired format

        // Measurements pending deletion are left out of max, average and count.
        val nonDeletedItems = measurement.filter {
            !it.deletePending
        }
        var maxValue = 0
        var avg = 0f
        var counterValue = 0

        val sortedNonDeletedItems = nonDeletedItems.sortedBy { item ->
            DateUtils.ISO8601StringToLocalDateTime(item.deviceCreatedAt ?: "")
        }
        for (item in sortedNonDeletedItems) {
            // Numbers the pending-free items 1, 2, 3… in creation-time order. This writes into the
            // shared measurement objects during every composition.
            item.countNumber = ++counterValue
            if (item.measurement.value > maxValue) {
                // Rounds the stored max, so 71.6 shows as 72. A later 72.3 still beats 72 and is
                // stored as 72. Starting at 0, an empty list shows 0.
                maxValue =
                    item.measurement.value.roundToInt()
            }
            avg += item.measurement.value
        }
        // Keeps one decimal, e.g. sum 205 over 3 items gives 68.333, then "68.3", then 68.3. With
        // no items it stays 0 instead of dividing by zero.
        avg = if (counterValue == 0) 0f else decimalFormat.format(avg / counterValue).toLocaleFloat() // round it to one decimal place

        var headline: String = String.format(stringResource(id = R.string.max), measurementUnits)
        HistoryViewItem(
            headline,
            if (measurementUnits == "KPH") {
                // Only the exact string "KPH" triggers conversion of the stored value. Any other
                // unit shows the rounded value unchanged.
                ValidationUtils.convertMPHtoKPHDecimalFormat(maxValue.toString().toLocaleFloat(), false)
            } else {
                maxValue.toString()
            },
            true,
            true,
        )

        var avgValue: String
        headline = String.format(stringResource(id = R.string.avg_with_units), measurementUnits)
        val isFloatValue =
            if (measurementUnits == "KPH") {
                // The fraction check is only needed for KPH, where it picks between the two
                // formatting paths.
                avg.toString().checkForFloat()
            } else {
                false
            }
        avgValue = if (measurementUnits == "KPH") {
            // If value is int, do normal check, else convert to KPH
            if (isFloatValue) {
                ValidationUtils.convertMPHtoKPHDecimalFormat(avg.toString().toLocaleFloat(), true)
            } else {
                ValidationUtils.checkForEmptySpeed(avg.toString())
            }
        } else {
            // Otherwise just check the AVG value
            ValidationUtils.checkForEmptySpeed(avg.toString())
        }

        HistoryViewItem(
            headline,
            avgValue,
            false,
            true,
        )
        headline = stringResource(id = R.string.count)
        HistoryViewItem(
            headline,
            // track deletePending in number
            measurement.filter { !it.deletePending }.size.toString(),
            false,
            false,
        )
    }
    Divider(
        modifier =
        Modifier.padding(
            horizontal = headerTextHeight,
            vertical = 0.dp,
        ),
        color = colorResource(id = R.color.divider_gray),
        thickness = 1.dp,
        startIndent = 0.dp,
    )
    // Show player(s)

    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_manage_players_outline),
            contentDescription = stringResource(id = R.string.Players),
            modifier =
                Modifier
                    .padding(start = middleTextSize, top = 16.dp, end = 0.dp, bottom = 0.dp)
                    .width(20.dp),
            tint = colorResource(id = R.color.style_guide_red),
        )
        Text(
            text = playerNameSet.toList().joinString(),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.Start)
                .then(middleTextModifier),
            style = TextStyle(
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Normal,
                fontFamily = BrandedFonts.montserratFamily
            )
        )
    }
}
