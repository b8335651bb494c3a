package com.dradarel.home.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.home.R
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.ui.BrandedFonts

abstract class BaseSpeedListCompose : BaseMeasurementCaptureComposeFragment() {

    companion object

    /**
     * The opt-in is needed because combinedClickable, used for the logo's click and long-click, is
     * an experimental Foundation API.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun LogoBatteryStatus() {
        // collectAsState recomposes this row each time the connection or battery flow emits, so
        // the header tracks the radar without polling.
        val connectionState by dradaRelViewModel.connectionState.collectAsState()
        val batteryIcon by dradaRelViewModel.batteryIcon.collectAsState()
        val haptic = LocalHapticFeedback.current

        Row(
            modifier = Modifier.padding(top = 16.dp, bottom = 16.dp, start = 8.dp, end = 0.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // DradaRel logo
            Icon(
                painter = painterResource(R.drawable.ic_pr_logo),
                contentDescription = getString(R.string.pocket_radar_logo),
                modifier = Modifier
                    .height(48.dp)
                    .width(120.dp)
                    .combinedClickable(
                        onClick = {
                        },
                        onLongClick = {
                        }
                    ),
                tint = Color.Unspecified
            )

            // Battery status
            Column(
                modifier = Modifier.padding(top = 0.dp, bottom = 0.dp, start = 16.dp, end = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // batteryIcon holds a drawable resource id; the icon is redrawn whenever the view
                // model emits a new battery level icon.
                Icon(
                    painter = painterResource(batteryIcon),
                    contentDescription = getString(R.string.pocket_radar_logo),
                    tint = Color.Unspecified // Keep the icon's own colors
                )
            }

            // Connection status
            if (!connectionState) {
                // The warning appears only while connectionState is false and disappears on
                // reconnect.
                Text(
                    text = getString(R.string.not_connected),
                    style = TextStyle(
                        color = colorResource(R.color.warning_color),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = BrandedFonts.montserratFamily
                    )
                )
            }
        }
    }

    @Composable
    fun CountSpeedPlayerHeader() {
        Row(
            modifier = Modifier
                .background(colorResource(R.color.session_header_gray))
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top,
        ) {
            // Color.Unspecified makes each label fall back to the surrounding content color
            // instead of a fixed one.
            Text(
                text = resources.getString(R.string.count),
                style = TextStyle(
                    color = Color.Unspecified,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
            Text(
                text = resources.getString(R.string.speed),
                style = TextStyle(
                    color = Color.Unspecified,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
            // Takes a quarter of the width the row offers, which pushes the Player label to the
            // right so it lines up over a wider column than Count and Speed.
            Spacer(Modifier.fillMaxWidth(0.25f))
            Text(
                text = resources.getString(R.string.player),
                style = TextStyle(
                    color = Color.Unspecified,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
        }
    }

    /**
     * Opens the video player for one clip, passing its path, date and display time along with the
     * full list of clips.
     */
    private fun moveToVideoPlayerer(
        videoPath: String,
        videoDate: String,
        showTime: String,
        movieList: List<String>
    ) {
        // The list is stored on the view model before navigating, so it is already in place when
        // the video player destination starts.
        videoPlayerViewModel.movieList = movieList
        navi.navigateToFlow(
            HomeNavigationFlow.VideoPlayerCompose(
                videoPath,
                videoDate,
                showTime,
                movieList
            )
        )
    }
}
