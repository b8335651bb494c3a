package com.dradarel.home.ui.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dradarel.home.R
import com.dradarel.ui.OurTextStyle

/**
 * Part of the pitching session summary screen. This section shows the card
 * displayed when no pitches have been charted, with an icon, a message and
 * the tag for the pitches.
 */
@Composable
fun NoResultsCharted(tagPitches: String) {
    // Padding on the card's own modifier lies outside the border, leaving a 12 dp margin around
    // the card.
    Card(
        modifier = Modifier
            .padding(12.dp),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = MaterialTheme.colorScheme.inversePrimary,
        border = BorderStroke(
            width = 1.dp,
            color =
            if (isSystemInDarkTheme()) {
                // The border follows the system dark setting, not the app theme, so in system dark
                // mode it takes the theme's surface variant.
                MaterialTheme.colorScheme.surfaceVariant
            } else {
                Color(0xFFDCDCDC)
            }
        )
    ){
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding comes before size, so the 48 dp circle sits inside 24 dp of space above and
            // below it, and the background fills only the circle, not that space. The circle's
            // fill is the same fixed colour in light and dark mode.
            Box(
                modifier = Modifier
                    .padding(vertical = 24.dp)
                    .size(48.dp)
                    .background(Color(0xFFF5F5F5), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_no_results_found),
                    contentDescription = stringResource(R.string.no_results_found)
                )
            }
            Text(
                text = stringResource(R.string.no_results_found),
                modifier = Modifier.padding(bottom = 8.dp),
                style = OurTextStyle(fontWeight = FontWeight.SemiBold)
            )
            // Caller-supplied text, centred and inset 48 dp on each side, so it wraps in a
            // narrower block than the card. An empty string still keeps the 24 dp bottom gap.
            Text(
                text = tagPitches,
                modifier = Modifier.padding(
                    start = 48.dp,
                    end = 48.dp,
                    bottom = 24.dp
                ),
                textAlign = TextAlign.Center,
                style = OurTextStyle(
                    fontWeight = FontWeight.SemiBold,
                    color = Color(0xFF5C5C5C),
                    fontSize = 13
                )
            )
        }
    }
}
