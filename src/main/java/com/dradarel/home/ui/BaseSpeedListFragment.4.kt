package com.dradarel.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.viewbinding.ViewBinding
import com.dradarel.data.network.Measurement
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.ui.BrandedFonts

abstract class BaseSpeedListFragment<Binding : ViewBinding> : BaseMeasurementCaptureFragment<Binding>() {

    /**
     * A null path does nothing. A null date or showTime is passed through unchanged.
     */
    private fun moveToVideoPlayer(videoPath: String?, date: String?, showTime: String?) {
        if (videoPath != null) {
            getNavi().navigateToFlow(HomeNavigationFlow.VideoPlayer(videoPath, date, showTime))
        }
    }

    @Composable
    internal fun Count(label: String) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // A fixed 32dp width keeps count labels lined up from row to row.
            Column(
                modifier = Modifier.width(32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    label,
                    style = TextStyle(
                        color = colorResource(com.dradarel.home.R.color.warm_gray),
                        fontFamily = BrandedFonts.montserratFamily,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 17.sp,
                        textAlign = TextAlign.Start,
                    )
                )
            }
        }
    }

    @Composable
    fun VideoIcon(videoFilePath: String?, isCameraVideo: Boolean, date: String, fileName: String?, hasCamera: Boolean?, measurement: Measurement) {
        Column(
            modifier = Modifier.width(44.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With no path or a missing file the 44dp column stays empty, keeping row widths
            // aligned.
            if (videoFilePath != null) {
                // Stored paths are remapped first, so the existence check and the player both use
                // the remapped path.
                var correctVideoFilePath = replaceOldPath(videoFilePath)
                if (videoExists(correctVideoFilePath)) {
                    // Camera videos take precedence over the play button.
                    if (isCameraVideo) {
                        IconButton(
                            onClick = { },
                            modifier = Modifier.size(24.dp)
                        ) {
                            Icon(
                                painter = painterResource(com.dradarel.home.R.drawable.ic_videocam),
                                contentDescription = this@BaseSpeedListFragment.getString(com.dradarel.home.R.string.camera),
                                tint = Color.Gray
                            )
                        }
                    }
                    else if (hasCamera == true || this@BaseSpeedListFragment.isOldLocation(videoFilePath)) {

                            IconButton(
                                onClick = {
                                    this@BaseSpeedListFragment.getVideoPlayerViewModel().setSelectedMeasurement(measurement)
                                    moveToVideoPlayer(correctVideoFilePath, date, fileName)
                                          },
                                modifier = Modifier.size(24.dp)
                            ) {
                                Icon(
                                    painter = painterResource(com.dradarel.home.R.drawable.ic_play_circle),
                                    contentDescription = this@BaseSpeedListFragment.getString(com.dradarel.home.R.string.camera),
                                    tint = MaterialTheme.colorScheme.primary
                                )
                            }

                    }
                }
            }
        }
    }

    companion object
}
