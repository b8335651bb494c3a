/*
 * For a non-null emitted player, reassigns every measurement in the history selection to that
 * player's id. Each one is flagged as pending update and stamped with the current ISO-8601 time,
 * then saved, after which multiselect is toggled and the swap player is cleared.
 */
package com.dradarel.android.ui.nav

import com.dradarel.data.network.Player
import com.dradarel.home.ui.viewModels.HistoryViewModel
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dradarel.utils.DateUtils
import java.time.LocalDateTime
import kotlinx.coroutines.flow.FlowCollector

class PlayerSwapCollector(
    private val historyViewModel: HistoryViewModel,
    private val playerViewModel: PlayerViewModel
) : FlowCollector<Player?> {
    override suspend fun emit(player: Player?) {
        if (player != null){
            val updatedMeasurements = historyViewModel.measurementsToDelete.value.map {
                // The map mutates the selected measurement objects in place instead of copying
                // them.
                it.updatePending = true
                it.playerId = player.playerId
                it.updatedAtField = DateUtils.getISO8601StringForDate(LocalDateTime.now())
                it
            }
            historyViewModel.updateMeasurements(updatedMeasurements)
            historyViewModel.toggleMeasurementMultiselectEnabled()
            playerViewModel.setPlayerToSwap(null)
        }
    }
}
