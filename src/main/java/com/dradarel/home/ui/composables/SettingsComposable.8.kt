package com.dradarel.home.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.dradarel.home.R
import com.dradarel.ui.BrandedFonts

// Settings row showing the current video quality and frame rate; tapping it opens the quality bottom sheet.
@Composable
fun VideoRecordingQuality(
    frameRate: MutableIntState,
    videoQuality: MutableIntState,
    videoQualityBottomSheet: () -> Unit
) {
    // The click covers the full-width row, so tapping anywhere on it opens the sheet. SpaceBetween
    // keeps the label at the start and the value with its arrow at the end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = videoQualityBottomSheet),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.video_recording),
                color = MaterialTheme.colorScheme.primary,
                style = TextStyle(
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily,
                    textAlign = TextAlign.Start,
                ),
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Reading intValue here, during composition, makes the row recompose whenever
                // either state changes. The arguments go in the order quality, then frame rate,
                // and must match the placeholders in the format resource.
                Text(
                    text = stringResource(
                        id = R.string.video_recording_quality_and_frame_rate,
                        videoQuality.intValue,
                        frameRate.intValue,
                    ),
                    color = MaterialTheme.colorScheme.primary,
                    style = TextStyle(
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = BrandedFonts.montserratFamily,
                        textAlign = TextAlign.End,
                    ),
                )
                // The arrow carries the spoken description for accessibility services, since the
                // row itself has no content description.
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right_24),
                    contentDescription = stringResource(id = R.string.video_recording_settings),
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
        }
    }
}
