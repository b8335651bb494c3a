/*
 * Renders one row of a lazy activity list and marks it selected when its activityId matches the
 * selected activity's. In edit-measurement mode, a click only reassigns the measurement's
 * activity. Otherwise it pushes the activity into four view model selection fields. Either way,
 * onDismiss runs afterward. An edit action is offered only when isCustom is exactly true, so a
 * null isCustom counts as not custom.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.dradarel.data.network.SportActivity
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel

class ActivitySelectionItemContent(
    private val items: List<SportActivity>,
    private val editMeasurement: Boolean,
    private val playerViewModel: PlayerViewModel,
    private val onDismiss: () -> Unit,
    private val selectedActivity: State<SportActivity?>,
    private val showEditActivity: MutableState<Boolean>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val activity = items[index]
        // A null selection marks no row, and a row matches by id even when it is a different
        // object instance.
        ActivityRow(
            activity = activity,
            isSelected = activity.activityId == selectedActivity.value?.activityId,
            onClick = {
                if (editMeasurement) {
                    playerViewModel.changeMeasurementActivity(activity.activityId)
                } else {
                    playerViewModel.setSelectedActivity(activity)
                    playerViewModel.setSportActivityToChangeTo(activity)
                    playerViewModel.setLatestActivity(activity.activityId)
                    playerViewModel.setSpeedCaptureSportActivity(activity.activityId)
                }
                onDismiss()
            },
            // Only custom activities can be edited
            onEditClick = if (activity.isCustom == true) {
                {
                    // The edit target is stored before the flag is raised, so it is already set
                    // when showEditActivity changes.
                    playerViewModel.setSportActivityToEdit(activity)
                    showEditActivity.value = true
                }
            } else {
                null
            },
        )
    }
}
