/*
 * Renders an upsell card as one centered column: a pill badge, a headline, a description, a
 * full-width filled button and a tappable text link. All text defaults to string resources and
 * both callbacks default to no-ops, so callers pass only what differs. The button fires onTryFree
 * and the link fires onLearnMore. A single red accent colour tints the badge and fills the button.
 */
package com.dradarel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dradarel.core.common.R

/**
 * stringResource is composable, so these default arguments are looked up in the caller's
 * composition each time the card is composed without that argument; passing a string skips the
 * lookup.
 */
@Composable
fun PlusRequiredCard(
    modifier: Modifier = Modifier,
    onLearnMore: () -> Unit = {},
    onTryFree: () -> Unit = {},
    badgeText: String = stringResource(R.string.plus_required),
    title: String = stringResource(R.string.unlock_advanced_pitching_insights),
    description: String = stringResource(R.string.unlock_pitch_tagging_description),
    learnMoreText: String = stringResource(R.string.learn_more),
    tryFreeText: String = stringResource(R.string.try_free_for_30_days),
) {
    // Read once and reused for the badge tint, the badge text and the button fill so all three
    // match; the badge background uses a copy at 12% alpha.
    val redAccent = colorResource(R.color.style_guide_red)

    // The caller's modifier comes first, so the card always fills the available width and adds its
    // own 24dp horizontal inset on top of whatever the caller applied.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.inversePrimary,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
    ) {
        // With the card's 24dp outer inset plus this 24dp inner padding, content sits 48dp from
        // each edge of the parent. In the badge below, clip runs before background so the tint is
        // cut to the pill shape (50 percent corners), and padding comes after background so the
        // tint also covers the padded area around the text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 28.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Badge
            Text(
                text = badgeText,
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .background(redAccent.copy(alpha = 0.12f))
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                style = OurTextStyle(
                    fontWeight = FontWeight.Bold,
                    color = redAccent,
                    fontSize = 11,
                ),
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Headline
            Text(
                text = title,
                style = OurTextStyle(
                    fontWeight = FontWeight.Bold,
                    fontSize = 20,
                ),
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(12.dp))

            // Description
            Text(
                text = description,
                style = OurTextStyle(
                    fontWeight = FontWeight.Normal,
                    color = colorResource(R.color.warm_gray),
                    fontSize = 15,
                ),
                textAlign = TextAlign.Center,
            )

            // At 24dp this is the largest gap in the column, set between the text block and the
            // button.
            Spacer(modifier = Modifier.height(24.dp))

            // CTA button
            Button(
                onClick = onTryFree,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = redAccent),
            ) {
                // Setting the colour in the style gives the label the white resource rather than
                // the content colour ButtonDefaults would supply.
                Text(
                    text = tryFreeText,
                    style = OurTextStyle(
                        fontWeight = FontWeight.Bold,
                        color = colorResource(R.color.white),
                    ),
                )
            }

            // In the link below, clickable is applied after the 8dp padding, so the tap target
            // spans the full width minus 8dp on each side.
            Spacer(modifier = Modifier.height(16.dp))

            // "Learn more" link
            Text(
                text = learnMoreText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .clickable(onClick = onLearnMore),
                style = OurTextStyle(
                    fontWeight = FontWeight.Normal,
                    color = MaterialTheme.colorScheme.secondary,
                    fontSize = 15,
                ),
                textAlign = TextAlign.Center,
            )
        }
    }
}
