package com.dradarel.home.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.dradarel.home.R
import com.dradarel.ui.CheckMarkTextRow
import com.dradarel.ui.FullWidthRow
import com.dradarel.ui.OurTextStyle

/**
 * Receiverless, so it can be called from any composable content, not only inside a lazy list item.
 */
internal val advancedPitchingInsightsText =
    @Composable {
        Text(
            text = stringResource(R.string.advanced_pitching_insights),
            style =
                OurTextStyle(
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 19,
                ),
        )
    }

// Lazy list item contents for the pitch chart feature list
internal val advancedPitchingInsightsRow: @Composable LazyItemScope.() -> Unit =
    {
        FullWidthRow(
            arrangement = Arrangement.Start,
            top = 8,
            bottom = 16,
        ) {
            advancedPitchingInsightsText()
        }
    }

internal val enhanceDataText =
    @Composable {
        Text(
            text = stringResource(R.string.enhance_your_pitching_data),
            style =
                OurTextStyle(
                    fontWeight = FontWeight.Normal,
                    fontSize = 17,
                ),
        )
    }
/**
 * The LazyItemScope receiver matches the content type of LazyListScope.item, so these rows can be
 * passed to item directly; calling one elsewhere needs a LazyItemScope receiver.
 */
internal val enhanceDataRow: @Composable LazyItemScope.() -> Unit =
    {
        FullWidthRow(
            arrangement = Arrangement.Start,
            bottom = 12,
        ) { enhanceDataText() }
    }

/**
 * Each check-mark row reads its string during composition, so the text follows the current locale.
 */
internal val analysisBreakdownRow: @Composable LazyItemScope.() -> Unit =
    {
        CheckMarkTextRow(stringResource(R.string.analysis_breakdown))
    }
internal val trackBallsRow: @Composable LazyItemScope.() -> Unit =
    {
        CheckMarkTextRow(stringResource(R.string.track_balls))
    }
internal val heatMapRow: @Composable LazyItemScope.() -> Unit =
    {
        CheckMarkTextRow(stringResource(R.string.heat_map))
    }
internal val andMoreRow: @Composable LazyItemScope.() -> Unit =
    {
        CheckMarkTextRow(stringResource(R.string.and_more))
    }
/**
 * The colour comes from MaterialTheme at composition, so it follows the active colour scheme.
 */
internal val tagPitchesGuideText =
    @Composable {
        Text(
            text = stringResource(R.string.tag_pitches_guide),
            style =
                OurTextStyle(
                    fontWeight = FontWeight.Normal,
                    color = MaterialTheme.colorScheme.secondary,
                    fontSize = 16,
                ),
        )
    }
