/*
 * Draws the expand or collapse icon for one player group. It looks up that player's id in the
 * shared collapsed-groups map each time it recomposes.
 */
package com.dradarel.home.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import com.dradarel.home.R

internal class PlayerGroupToggleIcon(
    private val collapsedGroups: State<Map<String, Boolean>>,
    private val playerId: String,
    private val fragment: BaseSpeedListFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only an explicit true counts as collapsed and shows the add icon. An id that is absent
        // from the map, or mapped to false, shows the minimize icon with the collapse description.
        if (collapsedGroups.value[playerId] == true) {
            Icon(
                painter = painterResource(id = R.drawable.ic_add),
                contentDescription = fragment.getString(R.string.expand),
                tint = MaterialTheme.colorScheme.primary
            )
        } else {
            Icon(
                painter = painterResource(id = R.drawable.ic_baseline_minimize),
                contentDescription = fragment.getString(R.string.collapse),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}
