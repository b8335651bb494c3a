package com.dradarel.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.data.network.Measurement
import com.dradarel.home.R
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.ui.BrandedFonts

abstract class BaseSpeedListCompose : BaseMeasurementCaptureComposeFragment() {
    companion object

    private fun moveToVideoPlayer(
        videoPath: String,
        videoDate: String,
        showTime: String?,
        movieList: List<String>?
    ) {
        // The list is stored on the shared view model as well as being passed in the navigation
        // route.
        videoPlayerViewModel.movieList = movieList
        navi.navigateToFlow(
            HomeNavigationFlow.VideoPlayerCompose(videoPath, videoDate, showTime, movieList)
        )
    }

    @Composable
    private fun Count(countString: String) {
        Row {
            // A fixed 32dp width keeps the counts lined up from row to row, whatever their digit
            // count.
            Column(
                modifier = Modifier.width(32.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = countString,
                    style = TextStyle(
                        color = colorResource(id = R.color.warm_gray),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = BrandedFonts.montserratFamily,
                        textAlign = TextAlign.Start
                    )
                )
            }
        }
    }

    @Composable
    fun VideoIcon(
        videoPath: String?,
        activeRecording: Boolean,
        date: String,
        showTime: String?,
        videoRendered: Boolean?,
        measurement: Measurement,
        movieList: List<String>?,
    ) {
        Column(
            modifier = Modifier
                .width(44.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With no path, or a file that is not found, the column stays empty but still takes
            // its 44dp, so rows keep the same layout.
            if (videoPath != null) {
                // The rewritten path is used for the existence check and for playback, but the
                // old-location test below still looks at the unrewritten videoPath.
                val currentPath = replaceOldPath(videoPath)
                if (videoExists(currentPath)) {
                    // While recording, the icon is shown but disabled, so a clip still being
                    // written cannot be opened.
                    if (activeRecording) {
                        IconButton(
                            onClick = {
                                // do Nothing
                            },
                            modifier = Modifier.size(24.dp),
                            enabled = false

                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_videocam),
                                contentDescription = getString(R.string.camera),
                                tint = Color.Gray
                            )
                        }
                    } else if (videoRendered == true || isOldLocation(videoPath)) {
                        // Playable only once the video is rendered or when it sits at the old location
                        IconButton(
                            onClick = remember(
                                this,
                                measurement,
                                currentPath,
                                date,
                                showTime,

                                movieList
                            ) {
                                {
                                    // Set before navigating so the player screen can read the
                                    // chosen measurement. The enclosing remember rebuilds this
                                    // click handler only when one of its keys changes.
                                    videoPlayerViewModel.selectedMeasurement = measurement
                                    moveToVideoPlayer(
                                        currentPath,
                                        date,
                                        showTime,
                                        movieList
                                    )
                                }
                            },
                            modifier = Modifier.size(24.dp)
                        ) {

                            Icon(
                                painter = painterResource(id = R.drawable.ic_videocam),
                                contentDescription = getString(R.string.camera),
                                tint = Color.Gray
                            )
                        }
                    }
                }
            }
        }
    }
}
