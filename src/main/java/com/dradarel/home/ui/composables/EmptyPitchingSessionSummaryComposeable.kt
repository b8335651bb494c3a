/*
 * Builds the placeholder screen for when there is no pitching session summary to show. EmptyPage
 * puts everything in one bordered card: a centered heading, a check-marked list of features, a
 * button that opens an example summary sheet, and a clickable guide text. The caller passes in a
 * FragmentManager and a startActivity lambda, and these are threaded down to the button and the
 * guide text; the composables keep no state of their own. EmptySessionPitchOverview is separate
 * and only draws a full-width example image.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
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
import androidx.fragment.app.FragmentManager
import com.dradarel.home.R
import com.dradarel.home.ui.ExamplePitchingSummarySheetFragment
import com.dradarel.ui.BigRedButton
import com.dradarel.ui.FullWidthRow
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle

/**
 * parentFragmentManager is only used when the example button is clicked, so it must still be
 * usable then; startActivity runs only when the guide text is tapped.
 */
@Composable
fun EmptyPage(
    parentFragmentManager: FragmentManager,
    startActivity: () -> Unit
) {
    OurAppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The outer card has 12dp padding on the start, top and end but none on the bottom, so
            // it sits against the top of the full-size column.
            Card(
                modifier = Modifier.padding(start = 12.dp, top = 12.dp, end = 12.dp),
                border = BorderStroke(1.dp, color = Color.Gray)
            ) {
                // The 40dp horizontal padding applies to every row inside, so the heading, list,
                // button and guide all share the same inset from the card border.
                Column(
                    modifier = Modifier.padding(horizontal = 40.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    //Generate Heading Text
                    EmptyPageHeader(stringResource(id = R.string.tag_pitches))

                    //Generate sub texts for information
                    EmptyPageText(stringResource(id = R.string.analysis_breakdown))
                    EmptyPageText(stringResource(id = R.string.track_balls))
                    EmptyPageText(stringResource(id = R.string.heat_map))
                    EmptyPageText(stringResource(id = R.string.and_more))

                    // Generate button to show example
                    ExampleButton(stringResource(id = R.string.view_example), parentFragmentManager)

                    // Generate guide to show how to tag the pitches
                    TagPitchGuide(stringResource(id = R.string.tag_pitches_guide), startActivity)
                }

                // This second card comes after the text column inside the outer card and uses the
                // theme's primaryContainer color; its content lambda is empty.
                Card(
                    modifier = Modifier.padding(8.dp),
                    border = BorderStroke(1.dp, color = Color.Gray),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer
                    )
                ) {
                }
            }
        }
    }
}

/**
 * Centering happens twice: FullWidthRow centers the Text in the row, and TextAlign.Center centers
 * each wrapped line within it.
 */
@Composable
fun EmptyPageHeader(text: String) {
    FullWidthRow(Arrangement.Center) {
        Text(
            modifier = Modifier.padding(top = 16.dp, bottom = 32.dp),
            text = text,
            style = OurTextStyle(
                FontWeight.SemiBold,
                fontSize = 17
            ),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun EmptyPageText(text: String) {
    // Alignment.Top keeps the icon level with the first line when the text wraps onto several
    // lines.
    Row(
        modifier = Modifier
            .padding(bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painterResource(id = R.drawable.ic_checkmark_circle),
            contentDescription = text,
            modifier = Modifier
                .padding(end = 12.dp),
            tint = MaterialTheme.colorScheme.secondary
        )

        Text(
            text = text,
            style = OurTextStyle(
                FontWeight.Normal,
                fontSize = 13
            )
        )
    }
}

@Composable
fun ExampleButton(text: String, parentFragmentManager: FragmentManager) {
    FullWidthRow(paddingBottom = 16, paddingTop = 16) {
        // Each click builds a new fragment instance and shows it on the given manager with an
        // empty tag.
        BigRedButton(text, onClick = {
            ExamplePitchingSummarySheetFragment().show(parentFragmentManager, "")
        })
    }
}

@Composable
fun TagPitchGuide(text: String, startActivity: () -> Unit) {
    FullWidthRow(paddingBottom = 40) {
        // The clickable modifier sits on the Text itself, so only the text's own bounds respond to
        // taps, not the rest of the full-width row.
        Text(
            modifier = Modifier
                .clickable { startActivity() },
            text = text,
            style = OurTextStyle(
                FontWeight.Normal,
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 13
            )
        )
    }
}

@Composable
fun EmptySessionPitchOverview() {
    // Color.Unspecified turns off tinting, so the drawable keeps its own colors.
    Icon(
        modifier = Modifier.fillMaxWidth(),
        painter = painterResource(id = R.drawable.ic_example_pitch_summary),
        contentDescription = stringResource(R.string.example_summary),
        tint = Color.Unspecified
    )
}
