/*
 * Builds a screen that promotes a two-week hitting program as one scrolling list.
 * ExploreHittingVaultLayout takes an ExploreHittingVaultData: its actions handle the back arrow
 * and its activity launches the browser. The list holds one WelcomeContent header, several
 * GuideIdeaSection blocks and a button. The texts, images and update instant are fixed in this
 * code rather than read from the data object. Tapping the button logs an analytics event first and
 * then fires a VIEW intent for a web page.
 */
package com.dradarel.home.ui.composables

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dradarel.home.R
import com.dradarel.ui.BigRedButton
import com.dradarel.ui.FullWidthRow
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.TopNavigationBar
import com.dradarel.utils.AnalyticsUtils
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.dradarel.ui.OurTextStyle

/**
 * Entry point for the screen; the caller supplies navigation and the host activity through data,
 * and nothing here keeps state between recompositions.
 */
@Composable
fun ExploreHittingVaultLayout(
    data: ExploreHittingVaultData
) {
    // WelcomeContent reads MaterialTheme.colorScheme.secondary, so the colour it shows comes from
    // whatever theme is active around this call.
    OurAppTheme {
        // The Scaffold's inner padding goes to the list as contentPadding rather than as a
        // modifier, so items start below the top bar but can still scroll through the padded area.
        Scaffold(
            topBar = {
                TopNavigationBar(
                    R.drawable.ic_back_nav_arrow,
                    { data.actions.popBackStack() },
                    titleText = stringResource(id = R.string.two_week_hitting_program)
                )
            },
            content = { paddingValues ->
                LazyColumn(
                    modifier =
                    Modifier
                        .fillMaxHeight()
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 0.dp),
                    contentPadding = paddingValues,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each item block is one lazily composed list entry, so the sections appear in
                    // exactly this order and only those near the viewport are composed.
                    item {
                        WelcomeContent(
                            headerText = "TAKE YOUR HITTING TO THE NEXT LEVEL",
                            linkText = "2 Week Free Series",
                            lastUpdated = Instant.parse("2025-02-20T00:00:00.000Z")
                        )
                    }

                    // The subtitle is blank here and in every section below, so GuideIdeaSection
                    // skips its subtitle Text each time; sections with a title get a bold heading
                    // under the picture.
                    item {
                        GuideIdeaSection(
                            title = "BASE LEVEL",
                            subtitle = "",
                            description = "If you feel pretty good about your hitting and mechanics, but you would like to take yourself to the next level, then this training program is for you.",
                            img = R.drawable.vault_program_base
                        )
                    }

                    item {
                        GuideIdeaSection(
                            title = "INCREASE EV",
                            subtitle = "",
                            description = "A high exit velocity is a great advantage for generating line drives, gap shots, and home runs, so the highest exit velocity is something you strive for at the plate.",
                            img = R.drawable.vault_program_ev_increase
                        )
                    }

                    // With an empty title this section shows only its picture and description; the
                    // title it passes is also the picture's content description.
                    item {
                        GuideIdeaSection(
                            title = "",
                            subtitle = "",
                            description = "Get ready to launch your game to new heights! Do these drills and you'll discover just how powerful you can become!",
                            img = R.drawable.vault_program_bottom
                        )
                    }

                    item {
                        GuideIdeaSection(
                            title = "",
                            subtitle = "",
                            description = "In this 2 week series, we get into what does the elite look like, what movements should good hitters keep and what movements should good hitters discard?",
                            img = R.drawable.vault_program_mid
                        )
                    }

                    item {
                        GuideIdeaSection(
                            title = "",
                            subtitle = "",
                            description = "You'll be learning about plate strategies, different exit velocity drills, stance, tempo, and sender and receiver moves to move you closer to hitting your hardest ball yet.",
                            img = R.drawable.vault_program_hard_one
                        )
                    }

                    // This 16dp plus the 16dp bottom padding of the last section gives 32dp
                    // between the last description and the button row, before any spacing
                    // FullWidthRow adds itself.
                    item {
                        Spacer(modifier = Modifier.height(16.dp))
                    }

                    item {
                        FullWidthRow(top = 32) {
                            BigRedButton(
                                stringResource(id = R.string.get_free_access),
                                {
                                    // The event is recorded before the intent is built, so a tap
                                    // is counted even when no page ends up opening.
                                    AnalyticsUtils.captureEventWithProperties(
                                        "hitting_vault_get_free_access_tapped",
                                        screenName = "HittingVaultProgram"
                                    )
                                    // Opens the free series landing page in the browser
                                    val urlIntent = Intent(
                                        "android.intent.action.VIEW",
                                        Uri.parse("https://thehittingvault.com/lp-exit-velocity-series/?utm_source=dradarel&utm_medium=app&utm_campaign=exit_velocity_series")
                                    )
                                    // With a null activity the safe call does nothing, so the tap
                                    // is logged but no browser opens.
                                    data.activity?.startActivity(urlIntent)
                                }
                            )
                        }
                    }
                }
            }
        )
    }
}

/**
 * Opening block of the hitting vault page: the headline, the series name in the accent colour and
 * the date the program was last updated (shown in UTC).
 */
@Composable
fun WelcomeContent(headerText: String, linkText: String, lastUpdated: Instant) {
    // 16dp above and below separates this header from the top of the list and from the first
    // section.
    Column(modifier = Modifier.padding(top = 16.dp, bottom = 16.dp)) {
        Text(
            text = headerText,
            style = OurTextStyle(fontWeight = FontWeight.Bold, fontSize = 19)
        )
        // Drawn in the theme's secondary colour; it is plain Text with no click handler, so
        // tapping it does nothing.
        Text(
            text = linkText,
            modifier = Modifier.padding(top = 8.dp),
            style = OurTextStyle(fontWeight = FontWeight.SemiBold, color = MaterialTheme.colorScheme.secondary, fontSize = 15)
        )
        // An Instant has no calendar fields, so the formatter needs a zone. Fixing UTC keeps a
        // midnight-UTC instant on its own day instead of the previous day west of UTC, and
        // Locale.US keeps the month abbreviation in English.
        Text(
            text = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US).withZone(ZoneOffset.UTC).format(lastUpdated),
            modifier = Modifier.padding(top = 8.dp),
            style = OurTextStyle(fontWeight = FontWeight.Normal, fontSize = 13)
        )
    }
}

/**
 * One program section: its picture, then the title and subtitle when they are not empty, then the
 * description.
 */
@Composable
fun GuideIdeaSection(title: String, subtitle: String, description: String, img: Int) {
    // Each section ends with 16dp of bottom padding, which is what spaces consecutive sections in
    // the list.
    Column(modifier = Modifier.padding(bottom = 16.dp)) {
        Image(
            painter = painterResource(id = img),
            contentDescription = title,
            modifier = Modifier.fillMaxWidth()
        )
        // An empty title skips the Text entirely, so no 8dp gap is left for it.
        if (title.isNotEmpty()) {
            Text(
                text = title,
                modifier = Modifier.padding(top = 8.dp),
                style = OurTextStyle(fontWeight = FontWeight.Bold, fontSize = 17)
            )
        }
        // The subtitle has no top padding, so when shown it sits directly under the title, or
        // under the picture when the title is empty.
        if (subtitle.isNotEmpty()) {
            Text(
                text = subtitle,
                style = OurTextStyle(fontWeight = FontWeight.SemiBold, fontSize = 15)
            )
        }
        // The description always renders, with 8dp above it whether or not a title or subtitle
        // came before it.
        Text(
            text = description,
            modifier = Modifier.padding(top = 8.dp),
            style = OurTextStyle(fontWeight = FontWeight.Normal, fontSize = 15)
        )
    }
}
