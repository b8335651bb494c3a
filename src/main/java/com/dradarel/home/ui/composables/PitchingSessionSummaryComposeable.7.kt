package com.dradarel.home.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import com.dradarel.data.network.StrikeBallTotalPitches
import com.dradarel.home.R
import com.dradarel.ui.OneDecimalRounded
import com.dradarel.ui.OurTextStyle

/**
 * Emits three sibling columns (total count, balls, strikes) with no enclosing layout, so the
 * caller's Row or Column decides how they are arranged.
 */
@Composable
fun PitchCounts(strikeBallTotalPitches: StrikeBallTotalPitches) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Uppercasing uses the current locale, so letter case follows the device language rather
        // than one fixed rule.
        Text(
            text = stringResource(R.string.count).toUpperCase(Locale.current),
            style = OurTextStyle(FontWeight.Normal, fontSize = 15)
        )
        Text(text = strikeBallTotalPitches.totalPitches.toString())
    }

    // Balls are emitted before strikes, which fixes their on-screen order.
    PitchCountText(
        getPercentageOfPitches(strikeBallTotalPitches.ball, strikeBallTotalPitches.totalPitches),
        strikeBallTotalPitches.ball,
        stringResource(id = R.string.balls)
    )
    PitchCountText(
        percentage = getPercentageOfPitches(strikeBallTotalPitches.strike, strikeBallTotalPitches.totalPitches),
        strikeBallTotalPitches.strike,
        stringResource(id = R.string.strikes)
    )
}

/**
 * Shows an uppercased label above the count followed by its share of pitches.
 */
@Composable
fun PitchCountText(percentage: Float, count: Int, strikeBallString: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = strikeBallString.toUpperCase(Locale.current),
            style = OurTextStyle(FontWeight.Normal, fontSize = 15)
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = count.toString())
            // The formatted percentage fills the resource string's placeholder; smaller type and a
            // 4dp gap set it apart from the count.
            Text(
            text = stringResource(
                id = R.string.percentage_pitch_parentheses,
                OneDecimalRounded(percentage)
            ),
            modifier = Modifier.padding(start = 4.dp),
            style = OurTextStyle(FontWeight.Normal, fontSize = 12)
        ) }
    }
}
