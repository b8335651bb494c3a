package com.dradarel.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.home.R
import com.dradarel.ui.BrandedFonts

abstract class BaseSpeedListCompose : BaseMeasurementCaptureComposeFragment() {

    /**
     * progress drives the bar as a fraction, while renderedVideos and totalVideos only fill the
     * label text.
     */
    @Composable
    private fun TitleSection(title: String, progress : Float, renderedVideos : Float, totalVideos : Float) {
        // The rendering progress block is shown only while rendering is under way
        if (progress > 0f && progress < 1f) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row {
                    Text(
                        text = getString(R.string.rendering_videos, renderedVideos.toInt(), totalVideos.toInt()),
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = BrandedFonts.montserratFamily,
                            textAlign = TextAlign.Center
                        )
                    )
                }
                Row {
                    // The enclosing check keeps progress strictly between 0 and 1, so the
                    // indicator never shows an empty or full bar.
                    LinearProgressIndicator(progress, color = MaterialTheme.colorScheme.secondary)
                }
            }
        }
        // The title row is drawn every time, below the progress block when that block appears.
        Row (
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = title,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BrandedFonts.montserratFamily,
                    textAlign = TextAlign.Start
                )
            )
        }
    }

    @Composable
    private fun GetPitchChartImage(zone : Int, contentDescriptionRes: Int, top : Int) {
        Image(
            painter = painterResource(PitchLocation(zone)),
            contentDescription = getString(contentDescriptionRes),
            modifier = Modifier.padding(top = top.dp)
        )
    }

    @Composable
    private fun GetHomePlateImage(isPitcherView: Boolean, contentDescriptionRes: Int, top: Dp) {
        Image(
            painter = painterResource(PlateOrientation(isPitcherView)),
            contentDescription = getString(contentDescriptionRes),
            modifier = Modifier.padding(top = top)
        )
    }

}
