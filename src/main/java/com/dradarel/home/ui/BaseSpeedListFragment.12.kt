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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.viewbinding.ViewBinding
import com.dradarel.home.R
import com.dradarel.ui.BrandedFonts

/**
 * Shared Compose pieces for speed-list screens built on the capture fragment; subclasses supply
 * the ViewBinding type.
 */
abstract class BaseSpeedListFragment<Binding : ViewBinding> : BaseMeasurementCaptureFragment<Binding>() {

    @Composable
    private fun TitleSection(
        title: String, progress: Float, renderedCount: Float, totalCount: Float
    ) {

        val titleContainerModifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp)

        // Both bounds are exclusive, so at exactly 0 (nothing started) or 1.0 (finished) neither
        // the count nor the bar is drawn.
        if ((progress > 0.0f) && (progress < 1.0f)) {
            // if the % processed value is between 0 and 1.0, we show the % bar
            Column(
                modifier = titleContainerModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally) {

                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top) {

                    // The counts are Floats and toInt() truncates, so 2.9 of 5.0 reads as 2 of 5.
                    // getString needs the fragment to be attached to a context.
                    Text(
                        text = getString(
                            R.string.rendering_videos, renderedCount.toInt(), totalCount.toInt()
                        ),
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = BrandedFonts.montserratFamily,
                            textAlign = TextAlign.Center
                        )
                    )
                }

                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top) {

                    LinearProgressIndicator(
                        progress = progress,
                        color = MaterialTheme.colorScheme.secondary
                    )
                }
            }
        }

        // This title row is drawn at any progress value, below the bar when the bar is shown.
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {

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
    fun GetPitchChartImage(pitchBarImage: Int, categoryPitchLocation: Int, theme: Int) {
        // The theme argument is used as a top padding in dp, so 12 gives 12.dp.
        // categoryPitchLocation must be a string resource id, because it is passed to getString
        // for the content description.
        Image (
            painter = painterResource(id = PitchLocation(pitchBarImage)),
            contentDescription = getString(categoryPitchLocation),
            modifier = Modifier.padding(top = theme.dp)
        )
    }

}
