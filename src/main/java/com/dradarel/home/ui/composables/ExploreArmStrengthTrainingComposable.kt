/*
 * Builds the scrolling page for the arm strength training series: a themed scaffold whose top
 * bar's back arrow pops the back stack, then a lazy list with a hero image and title, an intro
 * paragraph, a heading, and one tappable row per video in the series list. Tapping a row opens the
 * video flow with every field of that video, then logs an analytics event. The back action comes
 * from `data.actions` and forward navigation from `data.navi`. The helper composables take no
 * state of their own.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.dradarel.data.ArmStrengthTrainingSeriesVideoDataList
import com.dradarel.data.ArmStrengthVideoData
import com.dradarel.home.R
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.navigation.ToFlowNavigation
import com.dradarel.ui.FullWidthRow
import com.dradarel.ui.HorizontalDivider
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle
import com.dradarel.ui.TopNavigationBar
import com.dradarel.utils.AnalyticsUtils

@Suppress("ktlint:standard:function-naming")
@Composable
fun ExploreArmStrengthTrainingLayout(data: ExploreArmStrengthTrainingData) {
    OurAppTheme {
        // The Scaffold's inner padding is passed as the list's contentPadding, so the first item
        // starts below the top bar. The 16 dp horizontal inset comes from the modifier instead.
        Scaffold(
            topBar = {
                TopNavigationBar(
                    R.drawable.ic_back_nav_arrow,
                    {
                        // Back arrow tap: pops the back stack, leaving this page.
                        data.actions.popBackStack()
                    },
                    titleText = stringResource(R.string.arm_strength_training_series),
                )
            },
            content = { contentPadding ->
                LazyColumn(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 0.dp),
                    contentPadding = contentPadding,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The three header items come first and in this order: image and title, intro,
                    // heading. The video rows follow them.
                    item { ExploreProgram() }
                    item { SmiTips() }
                    item { ArmStrengthTrainingHeader() }
                    // The series list is built each time this list content runs, and rows follow
                    // its `videos` order. An empty list leaves only the three header items.
                    items(ArmStrengthTrainingSeriesVideoDataList().videos) { armStrengthData ->
                        VideoSelection(armStrengthData, data.navi)
                    }
                }
            },
        )
    }
}

/**
 * One video row: a 64 by 56 dp thumbnail on the left and the title and duration stacked to its
 * right, followed by a divider.
 */
@Composable
fun VideoSelection(
    data: ArmStrengthVideoData,
    navi: ToFlowNavigation,
) {
    // On tap, navigation is requested first and the analytics event is captured second. The
    // destination receives all seven fields of the row's data unchanged. The event's `video_name`
    // property carries `analyticsEvent`, not the displayed title.
    FullWidthRow(
        Arrangement.Start,
        onClick = {
            navi.navigateToFlow(
                HomeNavigationFlow.ExploreArmStrengthTrainingVideo(
                    videoName = data.videoName,
                    videoTime = data.videoTime,
                    transScript = data.transScript,
                    videoThumbNail = data.videoThumbNail,
                    videoLink = data.videoLink,
                    analyticsEvent = data.analyticsEvent,
                    talsanoEvent = data.talsanoEvent,
                ),
            )
            AnalyticsUtils.captureEventWithProperties(
                "arm_strength_video_tapped",
                mapOf("video_name" to data.analyticsEvent),
                "ArmStrengthProgram",
            )
        },
        enabled = true,
    ) {
        Column(
            Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // `videoName` is a string resource id. It supplies both this image's content
            // description and the title text below, so the two always match.
            Image(
                painter = painterResource(id = data.videoThumbNail),
                contentDescription = stringResource(id = data.videoName),
                modifier = Modifier
                    .height(56.dp)
                    .width(64.dp),
            )
        }
        Column(
            Modifier.padding(start = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Text(
                    text = stringResource(id = data.videoName),
                    style = OurTextStyle(
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 17,
                    ),
                )
            }
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // The duration line formats `videoTime` into the `video_time` string resource as
                // its argument.
                Text(
                    text = stringResource(id = R.string.video_time, data.videoTime),
                    style = OurTextStyle(
                        fontWeight = FontWeight.Normal,
                        fontSize = 15,
                    ),
                )
            }
        }
    }
    // The divider is emitted after the row, not inside it, so every video item ends with its own
    // divider, including the last one.
    HorizontalDivider(0, 8)
}

/**
 * Top of the program page: the hero image in a 16:9 frame, then the title row (8 above and 16
 * below, separating it from the image and the intro text).
 */
@Composable
fun ExploreProgram() {
    Column {
        // 1.7777778 is 16 divided by 9. For a 360 dp wide screen the image is 202.5 dp tall.
        Image(
            painterResource(R.drawable.crochet_hero_img),
            stringResource(R.string.arm_strength_training_series),
            Modifier.fillMaxWidth().aspectRatio(1.7777778f),
        )
        FullWidthRow(Arrangement.Start, top = 8, bottom = 16) {
            Text(
                stringResource(R.string.unlock_your_arm_speed),
                style = OurTextStyle(FontWeight.SemiBold, fontSize = 19),
            )
        }
    }
}

/**
 * Intro text with the pitcher's name in bold between the two halves; only bottom padding (24).
 */
@Composable
fun SmiTips() {
    FullWidthRow(Arrangement.Start, bottom = 24) {
        // The string is assembled from three resources in order: first half, name, second half.
        // Reordering the appends changes the sentence.
        val annotatedString = buildAnnotatedString {
            append(stringResource(R.string.pr_teamed_up_mlb_pitch_1))
            // Only the name is wrapped in a bold span. Both halves keep the Normal weight given to
            // the Text.
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(stringResource(R.string.garrett_crochet))
            }
            append(stringResource(R.string.pr_teamed_up_mlb_pitch_2))
        }
        Text(annotatedString, style = OurTextStyle(FontWeight.Normal))
    }
}

/**
 * Heading above the video rows: the series name.
 */
@Composable
fun ArmStrengthTrainingHeader() {
    // 8 dp of bottom padding separates this heading from the first video row.
    FullWidthRow(Arrangement.Start, bottom = 8) {
        Text(
            stringResource(R.string.arm_strength_training_series),
            style = OurTextStyle(FontWeight.SemiBold, fontSize = 17),
        )
    }
}
