/*
 * Builds the Compose screen that explains the pitch chart feature: a themed Scaffold with a
 * back-navigation top bar around a vertically scrolling LazyColumn. ExplorePitchChartLayout hands
 * the list to explorePitchChartItems. That function reads the nullable activity and
 * parentFragmentManager from ExplorePitchChartData to decide whether the video is shown and
 * whether the example button and help link do anything. The six feature cards are built from
 * MessageBoxCard, MessageBoxCardRow, BigWhiteSpace and BodyText, so they share spacing and type.
 * The composable lambdas at the top hold heading, intro and check-mark rows for a feature list,
 * and each resolves its string resource at composition.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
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
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dradarel.home.ui.ExamplePitchingSummarySheetFragment
import com.dradarel.ui.BigRedButton
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.TopNavigationBar
import com.dradarel.ui.YouTubePlayer

/**
 * Semibold heading at size 19. It is stored as a composable lambda so that other composable
 * lambdas, such as advancedPitchingInsightsRow, can invoke it directly.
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

/**
 * Normal-weight intro line at size 17, one step smaller than the heading. enhanceDataRow places it
 * with bottom = 12 passed to FullWidthRow.
 */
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
internal val enhanceDataRow: @Composable LazyItemScope.() -> Unit =
    {
        FullWidthRow(
            arrangement = Arrangement.Start,
            bottom = 12,
        ) { enhanceDataText() }
    }

/**
 * These four rows have the same shape and differ only in the string resource given to
 * CheckMarkTextRow. A new feature bullet is one more lambda of this form.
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
 * The colour is read from MaterialTheme.colorScheme.secondary during composition, so the guide
 * text takes the colour of whichever theme encloses it.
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


/**
 * Screen entry point. Tapping the top bar's back arrow calls popBackStack on the data's actions,
 * and the title comes from the explore_pitch_chart string.
 */
@Composable
fun ExplorePitchChartLayout(data: ExplorePitchChartData) {
    OurAppTheme {
        Scaffold(
            topBar = {
                TopNavigationBar(
                    leftIcon = R.drawable.ic_back_nav_arrow,
                    navigationOnClick = { data.actions.popBackStack() },
                    titleText = stringResource(id = R.string.explore_pitch_chart)
                )
            }
        ) { padding ->
            LazyColumn(modifier = Modifier.fillMaxHeight()
                .fillMaxWidth()
                .padding(horizontal = 16.dp), contentPadding = padding,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                // The Scaffold's inner padding is passed as contentPadding, not as a modifier. The
                // first item therefore starts clear of the top bar, while scrolled items can still
                // pass through that inset. The horizontal 16.dp is a modifier and stays fixed.
                this.explorePitchChartItems(data)
            }
        }
    }
}

/**
 * Emits the items in a fixed order: video, six feature cards, example button, then help link. No
 * item has a key, so Compose identifies each item by its position.
 */
private fun LazyListScope.explorePitchChartItems(
    data: ExplorePitchChartData
) {
    item {
        // The player is composed only when data.activity is non-null. With null, this item still
        // exists but is empty, so the positions of the items below stay the same.
        data.activity?.let { activity ->
            YouTubePlayer(
                videoId = "xfLwvG-5qW8",
                activity = activity,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
            )
        }
    }
    item {
        // Every card follows the same recipe: icon row, 16.dp gap, then body text padded by
        // MessageBoxLeftPadding. The six cards differ only in drawable and string resource.
        MessageBoxCard {
            MessageBoxCardRow(painter = painterResource(id = R.drawable.ic_pitch_chart_icon))
            BigWhiteSpace()
            BodyText(stringId = R.string.explore_pitch_chart_subheading_1111,
                modifier = Modifier.padding(horizontal = MessageBoxLeftPadding))
        }
    }
    item {
        MessageBoxCard {
            MessageBoxCardRow(painter = painterResource(id = R.drawable.ic_pitch_chart_icon))
            BigWhiteSpace()
            BodyText(stringId = R.string.explore_pitch_chart_subheading_2,
                modifier = Modifier.padding(horizontal = MessageBoxLeftPadding))
        }
    }
    item {
        MessageBoxCard {
            MessageBoxCardRow(painter = painterResource(id = R.drawable.ic_glossary))
            BigWhiteSpace()
            BodyText(stringId = R.string.explore_pitch_chart_subheading_3,
                modifier = Modifier.padding(horizontal = MessageBoxLeftPadding))
        }
    }
    item {
        MessageBoxCard {
            MessageBoxCardRow(painter = painterResource(id = R.drawable.ic_plus_circle))
            BigWhiteSpace()
            BodyText(stringId = R.string.explore_pitch_chart_subheading_4,
                modifier = Modifier.padding(horizontal = MessageBoxLeftPadding))
        }
    }
    item {
        MessageBoxCard {
            MessageBoxCardRow(painter = painterResource(id = R.drawable.ic_filter_circle))
            BigWhiteSpace()
            BodyText(stringId = R.string.explore_pitch_chart_subheading_5,
                modifier = Modifier.padding(horizontal = MessageBoxLeftPadding))
        }
    }
    item {
        MessageBoxCard {
            MessageBoxCardRow(painter = painterResource(id = R.drawable.ic_three_dots_button))
            BigWhiteSpace()
            BodyText(stringId = R.string.explore_pitch_chart_subheading_6,
                modifier = Modifier.padding(horizontal = MessageBoxLeftPadding))
        }
    }
    item {
        FullWidthRow(top = 32) {
            // Each tap creates a new ExamplePitchingSummarySheetFragment and shows it on the
            // parent fragment manager under a fixed tag. If parentFragmentManager is null, the tap
            // does nothing.
            BigRedButton(buttonText = stringResource(id = R.string.view_example), onClick = {
                data.parentFragmentManager?.let { fm ->
                    val frag = ExamplePitchingSummarySheetFragment()
                    frag.show(fm, "Example Pitch Chart")
                }
            })
        }
    }
    item {
        // The whole row is the click target. The click builds an ACTION_VIEW intent for the
        // help-center web page and starts it from data.activity. If the activity is null, no
        // intent is started.
        FullWidthRow(top = 32, onClick =      {
            val url = "https://www.speedgun.example/community/help-center#hc-how-to-use-the-plus-features-android"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            data.activity?.startActivity(i)
        }, enabled = true)
        {
            // Text, an 8.dp gap, then the red arrow. Unlike the card bodies, this BodyText gets no
            // horizontal padding, so it sits at the list's own 16.dp inset.
            BodyText(stringId = R.string.how_to_use_your_dradarel_plus_with_r10_r20)
            WhiteSpace()
            RedRightArrowComposable()
        }
    }
}

// Start padding of a message card's body text, lined up with its icon.
val MessageBoxLeftPadding: Dp = 16.dp

// One feature card of the pitch chart explainer: its content stacked in a rounded card.
@Composable
fun MessageBoxCard(content: @Composable ColumnScope.() -> Unit) {
    // The 8.dp vertical padding sits outside the card, so two stacked cards end up 16.dp apart.
    // The primaryContainer colour is passed as the card's container colour.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(MaterialTheme.colorScheme.primaryContainer)
    ) {
        // The 16.dp bottom padding matches the icon row's top = 16, giving the card equal space
        // above and below its content.
        Column(modifier = Modifier.padding(bottom = 16.dp), content = content)
    }
}

// The icon row at the top of a message card.
@Composable
fun MessageBoxCardRow(painter: Painter) {
    FullWidthRow(arrangement = Arrangement.Start, start = 16, top = 16) {
        // A null contentDescription makes accessibility services skip the icon; the card's text
        // carries the meaning.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )
    }
}

// Vertical gap between a card's icon and its text.
@Composable
fun BigWhiteSpace() {
    Spacer(modifier = Modifier.height(16.dp))
}

// Horizontal gap between a text and the arrow after it.
@Composable
fun WhiteSpace() {
    Spacer(modifier = Modifier.width(8.dp))
}

/**
 * Shared body style: normal weight, size 15, with text from a string resource id. The modifier
 * lets callers add padding, as the cards do with MessageBoxLeftPadding.
 */
@Composable
fun BodyText(stringId: Int, modifier: Modifier = Modifier) {
    Text(
        text = stringResource(id = stringId),
        modifier = modifier,
        style = OurTextStyle(fontWeight = FontWeight.Normal, fontSize = 15)
    )
}

/**
 * Trailing arrow tinted with the style_guide_red colour resource. Its null contentDescription
 * leaves it out of accessibility announcements, so the row's text is what gets read.
 */
@Composable
fun RedRightArrowComposable() {
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_right_24),
        contentDescription = null,
        tint = colorResource(id = R.color.style_guide_red)
    )
}
