/*
 * Renders one row of a lazy sport list and marks it selected when its sportId matches the session
 * sport's. A click first clears the selected activity. It then makes the sport the session sport,
 * the edit target and the current sport, and resets the selected positions to an empty list. It
 * records the sport as latest only when user settings are loaded, then calls onDismiss. Custom
 * sports also get an edit action that stores the sport and then raises showEditSport.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.dradarel.data.network.Sport
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel

class SportSelectionItemContent(
    private val items: List<Sport>,
    private val playerViewModel: PlayerViewModel,
    private val onDismiss: () -> Unit,
    private val selectedSessionSport: State<Sport?>,
    private val showEditSport: MutableState<Boolean>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val sport = items[index]
        SportRow(
            sport = sport,
            isSelected = sport.sportId == selectedSessionSport.value?.sportId,
            onClick = {
                playerViewModel.setSelectedActivity(null)
                playerViewModel.setSelectedSessionSport(sport)
                playerViewModel.setSportToEdit(sport)
                playerViewModel.setSport(sport)
                playerViewModel.setSelectedPosition(mutableListOf())
                playerViewModel.userSettings.value?.let { settings ->
                    playerViewModel.setLatestSport(sport.sportId, settings)
                }
                onDismiss()
            },
            // Only custom sports can be edited
            onEditClick = if (sport.isCustom) {
                {
                    playerViewModel.setSportToEdit(sport)
                    showEditSport.value = true
                }
            } else {
                null
            },
        )
    }
}
