package com.dradarel.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Player
import com.dradarel.home.R
import com.dradarel.ui.BrandedFonts

/**
 * Headers here rely on historyViewModel from the base fragment for players, activities, counts and
 * collapse state.
 */
abstract class BaseSpeedListCompose : BaseMeasurementCaptureComposeFragment() {

    // header row for a group of measurements (by player or by activity) with a collapse toggle
    @Composable
    fun GroupTitle(
        measurement: Measurement,
        index: Int,
        measurementList: List<Measurement>,
        grouping: State<String>,
        collapsedGroups: State<Map<String, Boolean>>
    ) {
        // Reading the collected state here makes this header recompose whenever the players map
        // changes, so names fill in once players load.
        val playersById = historyViewModel.playersById.collectAsState().value
        val player: Player? = playersById[measurement.playerId]
        // An unknown playerId gives an empty name, so the title shows only the count text around a
        // blank name.
        val playerName = player?.let { "${it.firstName} ${it.lastName}" } ?: ""

        // Any grouping value other than exactly "Player" falls through to the activity headers
        // below.
        if (grouping.value == "Player" && index != measurementList.size - 1) {
            // only the first measurement of each player gets a header
            if (index == 0 || measurementList[index - 1].playerId != measurementList[index].playerId) {
                // SpaceBetween pushes the title to the start and the toggle to the end of the
                // full-width bar.
                Row(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.tertiaryContainer)
                        .fillMaxWidth()
                        .height(40.dp)
                        .padding(horizontal = 16.dp, vertical = 0.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A measurement without a playerId still gets the 40dp tinted bar, but it is
                    // left empty with no title and no toggle.
                    measurement.playerId?.let { playerId ->
                        Text(
                            text = stringResource(
                                R.string.session_count,
                                playerName,
                                historyViewModel.getPlayerCount(measurementList, playerId)
                            ),
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = BrandedFonts.montserratFamily,
                            textAlign = TextAlign.Start
                        )
                        // The toggle is keyed by playerId, and collapsedGroups is read with the
                        // same key below to pick the icon.
                        IconButton(
                            onClick = { historyViewModel.toggleCollapseGroup(playerId) },
                            modifier = Modifier.then(Modifier.size(20.dp))
                        ) {
                            // A missing key counts as expanded, so a group with no entry in the
                            // collapse map shows the minimize icon until it is first toggled.
                            if (collapsedGroups.value[playerId] == true) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_add),
                                    contentDescription = getString(R.string.expand),
                                    tint = MaterialTheme.colorScheme.primary
                                )
                            } else {
                                Icon(
                                    painter = painterResource(R.drawable.ic_baseline_minimize),
                                    contentDescription = getString(R.string.collapse),
                                    tint = MaterialTheme.colorScheme.primary
                                )
                            }
                        }
                    }
                }
            }
        } else {
            // only the first measurement of each activity gets a header
            if ((index != measurementList.size - 1 && index == 0) ||
                (index != 0 && measurementList[index - 1].activityId != measurementList[index].activityId)
            ) {
                Row(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.tertiaryContainer)
                        .fillMaxWidth()
                        .height(40.dp)
                        .padding(horizontal = 16.dp, vertical = 0.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // If the activity lookup or its name is null, the title is dropped but the
                    // collapse button is still shown for that activity id.
                    measurement.activityId?.let { activityId ->
                        historyViewModel.getActivities(activityId)?.name?.let { name ->
                            Text(
                                text = stringResource(
                                    R.string.session_count,
                                    name,
                                    historyViewModel.getActivityCount(measurementList, activityId)
                                ),
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = BrandedFonts.montserratFamily,
                                textAlign = TextAlign.Start
                            )
                        }
                        // Activity groups share the collapse map with player groups, keyed by
                        // activityId instead of playerId.
                        IconButton(
                            onClick = { historyViewModel.toggleCollapseGroup(activityId) },
                            modifier = Modifier.then(Modifier.size(20.dp))
                        ) {
                            if (collapsedGroups.value[activityId] == true) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_add),
                                    contentDescription = getString(R.string.expand),
                                    tint = MaterialTheme.colorScheme.primary
                                )
                            } else {
                                Icon(
                                    painter = painterResource(R.drawable.ic_baseline_minimize),
                                    contentDescription = getString(R.string.collapse),
                                    tint = MaterialTheme.colorScheme.primary
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
