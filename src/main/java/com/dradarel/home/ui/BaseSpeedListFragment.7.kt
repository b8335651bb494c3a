package com.dradarel.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.viewbinding.ViewBinding
import com.dradarel.data.network.Measurement
import com.dradarel.home.R
import com.dradarel.ui.BrandedFonts

abstract class BaseSpeedListFragment<Binding : ViewBinding> : BaseMeasurementCaptureFragment<Binding>() {

	/**
	 * Maps a pitch-location code to the matching pitch-chart zone drawable,
	 * returning the generic pitch-chart button for unknown or unset codes.
	 */
	private fun PitchLocation(location: Int): Int = when (location) {
		1 -> R.drawable.ic_pitch_chart_zone_1
		2 -> R.drawable.ic_pitch_chart_zone_2
		3 -> R.drawable.ic_pitch_chart_zone_3
		4 -> R.drawable.ic_pitch_chart_zone_4
		5 -> R.drawable.ic_pitch_chart_zone_5
		6 -> R.drawable.ic_pitch_chart_zone_6
		7 -> R.drawable.ic_pitch_chart_zone_7
		8 -> R.drawable.ic_pitch_chart_zone_8
		9 -> R.drawable.ic_pitch_chart_zone_9
		// Code 10 has no zone drawable and falls through to the generic button.
		11 -> R.drawable.ic_pitch_chart_zone_11
		12 -> R.drawable.ic_pitch_chart_zone_12
		13 -> R.drawable.ic_pitch_chart_zone_13
		14 -> R.drawable.ic_pitch_chart_zone_14
		else -> R.drawable.ic_pitch_chart_button
	}

	/**
	 * Returns the plate drawable for the pitcher or catcher orientation based on
	 * the pitcher view flag.
	 */
	private fun PlateOrientation(isPitcherView: Boolean): Int = when (isPitcherView) {
		true -> R.drawable.ic_pitchers_plate
		false -> R.drawable.ic_catchers_plate
	}

	/**
	 * Renders a grouped list section so the player name or activity name is followed by a session count and a collapse chevron that toggles the group.
	 */
	@Composable
	fun GroupTitle(
		measurement: Measurement,
		itemIndex: Int,
		measurementList: List<Measurement>,
		grouping: State<String>,
		collapsedGroups: State<Map<String, Boolean>>
	) {
		val playersById by historyViewModel.playersById.collectAsState()
		val playerById = playersById[measurement.playerId]
		// Falls back to an empty name while the player isn't in playersById yet.
		val playerName = playerById?.let { "${it.firstName} ${it.lastName}" } ?: ""

		// In Player grouping a header opens each run of equal playerId, but the last item never
		// gets one here. The list is expected to be ordered so that equal ids sit together.
		if (grouping.value == "Player" && itemIndex != measurementList.size - 1) {
			if (itemIndex == 0 || measurementList[itemIndex - 1].playerId != measurementList[itemIndex].playerId) {
				Row(
					modifier = Modifier.background(MaterialTheme.colorScheme.tertiaryContainer)
						.fillMaxWidth()
						.height(40.dp)
						.padding(horizontal = 16.dp, vertical = 0.dp),
					horizontalArrangement = Arrangement.SpaceBetween,
					verticalAlignment = Alignment.CenterVertically
				) {
					// A null playerId leaves the header as an empty band with no chevron.
					measurement.playerId?.let { playerId ->
						Text(
							stringResource(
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
						// Keyed on this and playerId, so the click lambda is rebuilt only when
						// either changes, not on every recomposition.
						val onClick = remember(this, playerId) { { historyViewModel.toggleCollapseGroup(playerId) } }
						IconButton(
							onClick = onClick,
							modifier = Modifier.size(20.dp)
						) {
							// A group missing from collapsedGroups counts as expanded and shows
							// the up chevron.
							Icon(
								imageVector = if (collapsedGroups.value[playerId] == true) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp,
								contentDescription = null,
								tint = MaterialTheme.colorScheme.primary
							)
						}
					}
				}
			}
		} else {
			// && binds tighter than ||, so this is (first item and not the last) or (not first and
			// activity differs from the previous item). A one-item list gets no header; a last
			// item starting a new activity does.
			if (itemIndex != measurementList.size - 1 && itemIndex == 0
				|| itemIndex > 0 && measurementList[itemIndex - 1].activityId != measurementList[itemIndex].activityId
			) {
				Row(
					modifier = Modifier.background(MaterialTheme.colorScheme.tertiaryContainer)
						.fillMaxWidth()
						.height(40.dp)
						.padding(horizontal = 16.dp, vertical = 0.dp),
					horizontalArrangement = Arrangement.SpaceBetween,
					verticalAlignment = Alignment.CenterVertically
				) {
					// With no activityId the row is an empty band. If the activity name can't be
					// found, the chevron still shows without a title.
					measurement.activityId?.let { activityId ->
						historyViewModel.getActivities(activityId)?.name?.let { activityName ->
							Text(
								stringResource(R.string.session_count, activityName, historyViewModel.getActivityCount(measurementList, activityId)),
								color = MaterialTheme.colorScheme.primary,
								fontSize = 15.sp,
								fontWeight = FontWeight.Medium,
								fontFamily = BrandedFonts.montserratFamily,
								textAlign = TextAlign.Start
							)
						}
						// Keyed on this and activityId, so the click lambda is rebuilt only when
						// either changes.
						val onClick = remember(this, activityId) { { historyViewModel.toggleCollapseGroup(activityId) } }
						IconButton(
							onClick = onClick,
							modifier = Modifier.size(20.dp)
						) {
							Icon(
								imageVector = if (collapsedGroups.value[activityId] == true) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp,
								contentDescription = null,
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
