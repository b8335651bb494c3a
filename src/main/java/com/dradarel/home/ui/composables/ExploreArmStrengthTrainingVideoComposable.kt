/*
 * Shows an arm strength training video screen: a back-arrow top bar over a list with the video
 * player, a title and a transcript. Everything comes from ExploreArmStrengthTrainingData. Its
 * video data supplies both the Talsano event and the list content, and its actions handle going
 * back. If videoData is null, only the top bar shows.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.dradarel.home.R
import com.dradarel.ui.FullWidthRow
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle
import com.dradarel.ui.TopNavigationBar
import com.dradarel.ui.YouTubePlayer
import com.talsano.surveys.Talsano

@Composable
fun ExploreArmStrengthTrainingVideoLayout(data: ExploreArmStrengthTrainingData) {
    val talsanoEvent = data.videoData?.talsanoEvent
    // Fires the Talsano event once per distinct event name
    LaunchedEffect(talsanoEvent) {
        // The effect also runs when the key is null, so this guard keeps null and empty event
        // names from reaching Talsano.
        if (!talsanoEvent.isNullOrEmpty()) {
            Talsano.invokeEvent(talsanoEvent)
        }
    }
    OurAppTheme {
        // The click lambda is remembered with data as its key, so a new lambda is built only when
        // a different data object arrives.
        Scaffold(topBar = {
            TopNavigationBar(
                leftIcon = R.drawable.ic_back_nav_arrow,
                navigationOnClick = remember(data) { { data.actions.popBackStack() } },
            )
        }) { contentPadding ->
            LazyColumn (
                contentPadding = contentPadding,
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                // Inside this check, videoData is read directly without null-safe calls.
                if (data.videoData != null) {
                    item{
                        // The player needs an activity. With a null activity this item draws
                        // nothing, but the title and transcript still appear.
                        data.activity?.let {
                            // The 16:9 ratio sets the height from the padded width. For example, a
                            // 328dp width gives a height of 184.5dp.
                            YouTubePlayer(
                                data.videoData.videoLink,
                                activity = it,
                                modifier = Modifier.fillMaxWidth().aspectRatio(16f/9f),
                            )
                        }
                    }
                    item{  FullWidthRow(arrangement = Arrangement.Start, top = 8, bottom = 16) {
                        // videoName and transScript are string resource ids, resolved against the
                        // current configuration at composition.
                        Text(
                            text = stringResource(id = data.videoData.videoName),
                            style = OurTextStyle(fontWeight = FontWeight.SemiBold, fontSize = 19),
                        )}
                    }
                    // This row sets no top padding, so the title's 16dp bottom padding sets the
                    // gap.
                    item {  FullWidthRow(arrangement = Arrangement.Start, bottom = 12) {
                        Text(
                            text = stringResource(id = data.videoData.transScript),
                            style = OurTextStyle(fontWeight = FontWeight.Normal),
                        )}
                    }
                }
            }
        }
    }
}
