/*
 * Draws a square badge holding a logo, the speed and its unit, placed at the top-end corner over
 * the video. The landscapeVideo flag picks the anchor. A landscape video anchors the badge to a
 * centered box shaped by videoAspectRatio, so the badge follows the video frame. Otherwise the
 * badge sits in the corner of the whole screen. Sizes come from boxScale() and textScale() only
 * when video and screen orientation differ; otherwise the fixed values are 100.dp, 30 and 16.
 * Reading speedAlpha.floatValue during composition means a change to it redraws the speed text
 * with the new alpha.
 */
package com.dradarel.home.ui.composables

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dradarel.home.R
import com.dradarel.ui.OurTextStyle

// The speed overlay lays out the speed text and the unit text over the video,
// in portrait or landscape.
@Composable
fun SpeedOverlay(
    speedDisplay: String?,
    measureUnit: String,
    landscapeVideo: Boolean,
    videoAspectRatio: Float,
    configuration: Configuration,
    speedAlpha: MutableFloatState
) {
    // True only when a landscape video meets a portrait screen, whatever the name suggests. Any
    // orientation value other than portrait or landscape leaves both flags false, so the fixed
    // sizes apply.
    val isPortraitVideo = landscapeVideo && configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    // This is the mirror case: a non-landscape video on a landscape screen.
    val isScreenLandscape = !landscapeVideo && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    if (landscapeVideo) {
        // For example, a landscape video on a landscape screen gets a 100.dp square with fonts 30
        // and 16. On a portrait screen all three values come from the scaling helpers instead.
        val boxScale = if (isPortraitVideo) boxScale() else 100.dp
        val textSizeLarge = if (isPortraitVideo) textScale(30) else 30
        val textSizeSmall = if (isPortraitVideo) textScale(16) else 16

        Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Inside the full-size centered parent, aspectRatio takes the largest box of that
            // ratio that fits. For example, 16/9 in a 1080-wide portrait layout gives 1080 by
            // about 607, centered, so TopEnd is the video's corner and not the screen's.
            Box(
                Modifier.aspectRatio(videoAspectRatio),
                contentAlignment = Alignment.TopEnd
            ) {
                // The padding comes before the background, so the 16dp gap stays transparent and
                // the dark square is exactly boxScale on each side. SpaceBetween pins the logo to
                // the top and the unit to the bottom, with the speed in between.
                Column(
                    Modifier
                        .padding(top = 16.dp, end = 16.dp)
                        .background(colorResource(id = R.color.black_80))
                        .height(boxScale)
                        .width(boxScale),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The null contentDescription marks the logo as decorative for accessibility
                    // services.
                    Image(
                        painter = painterResource(id = R.drawable.pr_logo_white),
                        modifier = Modifier
                            .width(IntrinsicSize.Max)
                            .padding(horizontal = 4.dp),
                        contentDescription = null
                    )

                    // orEmpty keeps this Text present when speedDisplay is null, so the column
                    // keeps its three-slot spacing.
                    Text(
                        text = speedDisplay.orEmpty(),
                        modifier = Modifier.alpha(speedAlpha.floatValue),
                        color = Color.White,
                        style = OurTextStyle(
                            fontWeight = FontWeight.Bold,
                            fontSize = textSizeLarge
                        )
                    )

                    // The unit text takes no alpha, so it stays fully visible while the speed
                    // fades.
                    Text(
                        text = measureUnit,
                        color = Color.White,
                        style = OurTextStyle(
                            fontWeight = FontWeight.Bold,
                            fontSize = textSizeSmall
                        )
                    )
                }
            }
        }
    } else {
        val boxScale = if (isScreenLandscape) boxScale() else 100.dp
        val textSizeLarge = if (isScreenLandscape) textScale(30) else 30
        val textSizeSmall = if (isScreenLandscape) textScale(16) else 16

        // This branch pads the whole screen's top, not a video-shaped box.
        Box(
            Modifier
                .fillMaxSize()
                .padding(top = 16.dp),
            contentAlignment = Alignment.TopEnd
        ) {
            // On a landscape screen the end gap widens to 40dp, against 16dp otherwise.
            Column(
                Modifier
                    .padding(end = if (isScreenLandscape) 40.dp else 16.dp)
                    .background(colorResource(id = R.color.black_80))
                    .height(boxScale)
                    .width(boxScale),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.pr_logo_white),
                    modifier = Modifier
                        .width(IntrinsicSize.Max)
                        .padding(horizontal = 4.dp),
                    contentDescription = null
                )

                Text(
                    text = speedDisplay.orEmpty(),
                    modifier = Modifier.alpha(speedAlpha.floatValue),
                    color = Color.White,
                    style = OurTextStyle(
                        fontWeight = FontWeight.Bold,
                        fontSize = textSizeLarge
                    )
                )

                Text(
                    text = measureUnit,
                    color = Color.White,
                    style = OurTextStyle(
                        fontWeight = FontWeight.Bold,
                        fontSize = textSizeSmall
                    )
                )
            }
        }
    }
}
