/*
 * Renders a screen that explains a slow-motion video feature which must be switched on first, and
 * shows where to switch it on. ExploreSlowMotionLayout takes everything from an
 * ExploreSlowMotionData. Its actions supply the back-arrow handler, its fragment manager shows the
 * settings bottom sheet, and its activity starts the help-page intent. The content is one
 * scrolling column of fixed items in a set order: a headline, an explanation, four red step lines,
 * a spacer, the settings button and a learn-more row. The fragment manager and the activity are
 * both nullable, and when either is null, the tap that needs it does nothing.
 */
package com.dradarel.home.ui.composables

import androidx.compose.ui.res.colorResource
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.text.font.FontWeight
import com.dradarel.ui.OurTextStyle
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dradarel.home.R
import com.dradarel.home.ui.SettingsBottomSheetFragment
import com.dradarel.ui.BigRedButton
import com.dradarel.ui.FullWidthRow
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.TopNavigationBar

/**
 * Holds no state of its own: every callback and platform handle comes from data, so the taps
 * behave only as well as the handles passed in.
 */
@Composable
fun ExploreSlowMotionLayout(data: ExploreSlowMotionData) {
    // The app theme wraps the Scaffold so that MaterialTheme.colorScheme, used for the primary and
    // secondary text colors below, resolves to the app's colors rather than the defaults.
    OurAppTheme {
        // Scaffold measures the top bar and passes the rest of the space to the content lambda as
        // contentPadding; handing that to the LazyColumn keeps the first item from being drawn
        // under the bar.
        Scaffold(
            topBar = {
                TopNavigationBar(
                    leftIcon = R.drawable.ic_back_nav_arrow,
                    navigationOnClick = { data.actions.popBackStack() },
                    titleText = stringResource(id = R.string.explore_slow_motion)
                )
            }
        ) { contentPadding ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                contentPadding = contentPadding,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The headline is semibold at size 17; the next item is the body text at 15, with
                // 8dp of vertical padding that separates it from the headline and from the steps.
                item(content = {
                    Text(
                        text = stringResource(id = R.string.slow_motion_video_is_a_pocket_radar_plus_feature),
                        style = OurTextStyle(fontWeight = FontWeight.SemiBold, fontSize = 17),
                        color = MaterialTheme.colorScheme.primary
                    )
                })

                item(content = {
                    Text(
                        text = stringResource(id = R.string.to_access_this_feature_you_will_need_to_enable_in_pocket_radar_settings),
                        style = OurTextStyle(fontWeight = FontWeight.Normal, fontSize = 15),
                        color = MaterialTheme.colorScheme.primary,
                        modifier = Modifier.padding(vertical = 8.dp),
                    )
                })

                // Four bold red lines, each prefixed with a dash, read in order as the path to the
                // toggle: settings, plus features, slow motion video, toggle on. Reordering these
                // items changes the steps the user is told to follow.
                item(content = {
                    Text(
                        text = "- " + stringResource(id = R.string.settings),
                        style = OurTextStyle(fontWeight = FontWeight.Bold, fontSize = 15),
                        color = colorResource(R.color.style_guide_red),
                    )
                })

                item(content = {
                    Text(
                        text = "- " + stringResource(id = R.string.pocket_radar_plus_features),
                        style = OurTextStyle(fontWeight = FontWeight.Bold, fontSize = 15),
                        color = colorResource(R.color.style_guide_red),
                    )
                })

                item(content = {
                    Text(
                        text = "- " + stringResource(id = R.string.slow_motion_video),
                        style = OurTextStyle(fontWeight = FontWeight.Bold, fontSize = 15),
                        color = colorResource(R.color.style_guide_red),
                    )
                })

                item(content = {
                    Text(
                        text = "- " + stringResource(id = R.string.toggle_on),
                        style = OurTextStyle(fontWeight = FontWeight.Bold, fontSize = 15),
                        color = colorResource(R.color.style_guide_red),
                    )
                })

                // Adds 8dp below the last step, and the button row below adds its own top value of
                // 32 on top of this gap.
                item(content = {
                    Spacer(modifier = Modifier.height(8.dp))
                })

                // Each tap creates a new SettingsBottomSheetFragment and shows it with the tag
                // "Settings" on the parent fragment manager; if that manager is null, the tap does
                // nothing.
                item {
                    FullWidthRow(top = 32) {
                        BigRedButton(
                            buttonText = stringResource(id = R.string.enable_in_settings),
                            onClick = { data.parentFragmentManager?.let { SettingsBottomSheetFragment().show(it, "Settings") } }
                        )
                    }
                }

                // The whole row is clickable. Each tap builds an ACTION_VIEW intent for the
                // help-page address, which the system routes to an app that can open it, such as a
                // browser; nothing starts when data.activity is null.
                item {
                    FullWidthRow(
                        top = 32,
                        onClick = {
                            // Opens the help page in the browser
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.setData(Uri.parse("https://help.example/community/help-center#hc-how-to-use-the-plus-features-android"))
                            data.activity?.let { activity ->
                                activity.startActivity(intent)
                            }
                        },
                        enabled = true,
                    ) {
                        // The secondary color sets this link-style label apart from the red button
                        // above it.
                        Text(
                            text = stringResource(id = R.string.learn_more_button),
                            style = OurTextStyle(fontWeight = FontWeight.Normal, fontSize = 15),
                            color = MaterialTheme.colorScheme.secondary,
                        )
                    }
                }
            }
        }
    }
}
