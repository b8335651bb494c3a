package com.dradarel.home.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Session
import com.dradarel.data.network.Sport
import com.dradarel.data.network.SportActivity
import com.dradarel.ui.BrandedFonts
import com.dradarel.utils.DateUtils

/**
 * The video icon stays at the far end, and the pitch chart icon sits before it when both are
 * shown.
 */
@Composable
fun HistoryDateRow(
    createdAt: String?,
    startDate: String?,
    containsVideo: Boolean,
    containsPitchChart: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.Start)
            .padding(start = 8.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Prefers startDate and falls back to createdAt. If both are null, DateUtils receives
        // null.
        Text(
            text = AnnotatedString(DateUtils.emptyDateLeadingOmitted(startDate ?: createdAt)),
            style = TextStyle(
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Normal,
                fontFamily = BrandedFonts.montserratFamily
            )
        )
        // This weighted spacer takes all leftover width, which pushes the icons to the end of the
        // row.
        Spacer(Modifier.weight(1f))
        if (containsPitchChart) {
            // The end padding only separates this icon from the video icon. When there is no video
            // icon, it leaves a 16dp gap at the end.
            Icon(
                painterResource(com.dradarel.userprofile.R.drawable.ic_pitch_chart_button),
                contentDescription = stringResource(com.dradarel.userprofile.R.string.pitch_chart),
                modifier = Modifier.padding(end = 16.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
        if (containsVideo) {
            Icon(
                painterResource(com.dradarel.userprofile.R.drawable.ic_play_circle),
                contentDescription = stringResource(com.dradarel.userprofile.R.string.deleted_videos),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}

/**
 * Emits one Row per sport with no wrapping layout, so the caller's container decides how the rows
 * stack.
 */
@Composable
fun HistoryUserRow(
    session: Session,
    measurement: List<Measurement>,
    activitiesById: Map<String, SportActivity>,
    sportsById: Map<String, Sport>,
    getSportActivity: (
        activitiesById: Map<String, SportActivity>,
        measurements: List<Measurement>,
        sportsById: Map<String, Sport>
    ) -> Map<String, Set<String>>,
) {
    var sportActivities by remember {
        mutableStateOf(
            getSportActivity(activitiesById, measurement, sportsById)
        )
    }
    // Refresh the remembered activities on every recomposition.
    sportActivities = getSportActivity(activitiesById, measurement, sportsById)

    // Entries whose activity set is empty produce no row. Rows follow the iteration order of the
    // map that getSportActivity returns.
    sportActivities?.forEach {
        if (it.value.isNotEmpty()) {
            val activityText = activitiesString(it.value)
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The 8dp start padding lines this icon up with the date text in HistoryDateRow.
                Icon(
                    painter = painterResource(com.dradarel.home.R.drawable.ic_activity_tiles),
                    contentDescription = stringResource(com.dradarel.home.R.string.sport_name),
                    modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 0.dp, bottom = 0.dp).width(20.dp),
                    tint = colorResource(com.dradarel.home.R.color.style_guide_red)
                )
                Text(
                    text = "${it.key}: $activityText",
                    modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.Start).padding(start = 8.dp, top = 8.dp, end = 16.dp, bottom = 0.dp),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Normal,
                        fontFamily = BrandedFonts.montserratFamily
                    )
                )
            }
        }
    }
}
