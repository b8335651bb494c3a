/*
 * Draws the single row of a lazy measurement list that sits at the given index in items. The first
 * row also draws the list headers and, when not in pitch-session details mode, a pitch summary
 * whose callback opens a guide link. Every row draws a divider. In details mode a row may also
 * draw a group title, shows its measurement unless its group is collapsed, and records its
 * playerId in the history view model.
 */
package com.dradarel.home.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.dradarel.data.HistorySession
import com.dradarel.data.network.Measurement
import com.dradarel.home.ui.composables.EmptyPitchingSessionSummaryEnum
import com.dradarel.home.ui.composables.PitchSummaryComposeable

@Composable
fun LazyItemScope.MeasurementItemContent(
    index: Int,
    items: List<Measurement>,
    speedList: BaseSpeedListCompose,
    activeRecording: Boolean,
    units: String,
    measurementsState: HistorySession,
    isPitchSessionDetails: State<Boolean>,
    measurementList: List<Measurement>,
    userSettingsState: State<UserSettings?>,
    groupSession: State<String?>,
    collapsedGroups: State<Map<String, Boolean>>,
    selectionMode: State<Boolean>,
    movieList: List<String?>
) {
    val item = items[index]

    // The headers and the pitch summary are shown above the first item only
    if (index == 0) {
        speedList.MeasurmentListHeaders(
            activeRecording,
            units,
            measurementsState,
            isPitchSessionDetails,
            measurementList.size,
            userSettingsState
        )

        if (!isPitchSessionDetails.value) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(EmptyPitchingSessionSummaryEnum.PITCH_GUIDE_LINK.value)
            // Without a context, the guide activity cannot be started, so the pitch summary is
            // skipped.
            speedList.context?.let {
                PitchSummaryComposeable(
                    measurementsState,
                    units,
                    speedList.parentFragmentManager,
                    remember(it, intent) { { it.startActivity(intent) } },
                )
            }
        }
    }

    Divider(
        color = MaterialTheme.colorScheme.outline
    )
    if (isPitchSessionDetails.value) {
        // The collapse key is the item's playerId when grouping is "Player", its activityId for
        // "Activity", and null otherwise; a null key never hides the row.
        val player = when (groupSession.value) {
            "Player" -> item.playerId
            "Activity" -> item.activityId
            else -> null
        }

        // No title is drawn when grouping is "None" or for the row at the last index of
        // measurementList, which is measured against measurementList rather than items.
        if (groupSession.value != "None" && index != measurementList.size - 1) {
            speedList.GroupTitle(
                measurement = item,
                index = index,
                measurements = measurementList,
                groupSession =  groupSession,
                collapsedGroups = collapsedGroups
            )
        }
        // A row is hidden only when its key maps to true in collapsedGroups, and a key that is
        // missing counts as expanded.
        if (player == null || collapsedGroups.value[player] != true) {
            speedList.MeasurementListItem(
                measurement = item,
                selectionMode = selectionMode.value,
                isClickAvailable = activeRecording,
                userSettings = userSettingsState,
                movieList = movieList
            )
        }
        // This sits outside the collapse check, so it runs for every details-mode row, hidden or
        // not, each time that row composes.
        speedList.historyViewModel.setLastPlayer(item.playerId)
    }
}
