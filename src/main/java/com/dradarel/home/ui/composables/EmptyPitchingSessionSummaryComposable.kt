/*
 * Renders the placeholder screen for a pitching summary that has no session data: a bordered card
 * holding a header, four check-marked feature lines, an example button, a guide link and an
 * example summary image. EmptyPage builds the layout and passes its FragmentManager and
 * startActivity callback down unchanged to ExampleButton and TagPitchGuide. These two clicks are
 * the only actions the screen takes. Every visible string comes from string resources, so the
 * composables themselves hold no literal copy.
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
 * The caller supplies the FragmentManager that hosts the example sheet and the callback that runs
 * when the guide text is tapped. Neither is stored; each is only read inside a click handler.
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
            // The padding leaves the bottom edge open, so the card's lower border sits on the
            // screen's content edge.
            Card(
                modifier = Modifier.padding(start = 12.dp, top = 12.dp, end = 12.dp),
                border = BorderStroke(1.dp, Color.Gray)
            ) {
                Column(
                    modifier = Modifier.padding(horizontal = 40.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    EmptyPageHeader(
                        text = stringResource(R.string.tag_pitches)
                    )
                    EmptyPageText(
                        text = stringResource(R.string.analysis_breakdown)
                    )
                    EmptyPageText(
                        text = stringResource(R.string.track_balls)
                    )
                    EmptyPageText(
                        text = stringResource(R.string.heat_map)
                    )
                    EmptyPageText(
                        text = stringResource(R.string.and_more)
                    )
                    ExampleButton(
                        text = stringResource(R.string.view_example),
                        parentFragmentManager = parentFragmentManager
                    )
                    TagPitchGuide(
                        text = stringResource(R.string.tag_pitches_guide),
                        startActivity = startActivity
                    )
                }
                // Card content stacks its children vertically, so this inner card renders below
                // the text column. Its 8.dp padding keeps its own gray border apart from the outer
                // card's border.
                Card(
                    modifier = Modifier.padding(8.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer
                    ),
                    border = BorderStroke(1.dp, Color.Gray)
                ) {
                    EmptySessionPitchOverview()
                }
            }
        }
    }
}

@Composable
fun EmptyPageHeader(
    text: String
) {
    FullWidthRow(
        arrangement = Arrangement.Center
    ) {
        // The 32.dp bottom padding sets the gap between the header and the first feature line,
        // which is larger than the 16.dp gaps between the lines themselves.
        Text(
            text = text,
            modifier = Modifier.padding(top = 16.dp, bottom = 32.dp),
            style = OurTextStyle(fontWeight = FontWeight.SemiBold, fontSize = 17),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun EmptyPageText(
    text: String
) {
    Row(
        modifier = Modifier.padding(bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The checkmark's tint comes from the theme's secondary colour. The tap-target text in
        // TagPitchGuide uses the same colour.
        Icon(
            painter = painterResource(R.drawable.ic_checkmark_circle),
            contentDescription = text,
            modifier = Modifier.padding(end = 12.dp),
            tint = MaterialTheme.colorScheme.secondary
        )
        Text(
            text = text,
            style = OurTextStyle(fontWeight = FontWeight.Normal, fontSize = 13)
        )
    }
}

@Composable
fun ExampleButton(
    text: String,
    parentFragmentManager: FragmentManager
) {
    FullWidthRow( 
        top = 16,
        bottom = 16
    ) {
        // Each click creates a fresh ExamplePitchingSummarySheetFragment and shows it with an
        // empty tag. Repeated taps can therefore add more than one instance to the
        // FragmentManager.
        BigRedButton(
            buttonText = text,
            onClick = {
                ExamplePitchingSummarySheetFragment()
                .show(
                    parentFragmentManager,
                    ""
                )
            },
        )
    }
}

@Composable
fun TagPitchGuide(
    text: String,
    startActivity: () -> Unit
) {
    FullWidthRow(
        bottom = 40
    ) {
        // The clickable modifier makes the whole text the tap target. Tapping only invokes the
        // supplied callback, so what starts is decided by the caller.
        Text(
            text = text,
            modifier = Modifier.clickable {
                startActivity.invoke()
            },
            style = OurTextStyle(
                fontWeight = FontWeight.Normal,
                fontSize = 13,
                color = MaterialTheme.colorScheme.secondary
            )
        )
    }
}

@Composable
fun EmptySessionPitchOverview() {
    // Color.Unspecified turns off Icon's default content-colour tint, so the drawable keeps its
    // own colours. fillMaxWidth stretches the image to the inner card's width.
    Icon(
        painter = painterResource(R.drawable.ic_example_pitch_summary),
        contentDescription = stringResource(R.string.example_summary),
        modifier = Modifier.fillMaxWidth(),
        tint = Color.Unspecified
    )
}
