/*
 * Restores the last used player from stored settings by looking it up through the history view
 * model, then handing that player to both the video recorder and the session.
 */
package com.dradarel.android.ui.nav

import com.dradarel.data.SettingsEntity
import com.dradarel.home.ui.viewModels.HistoryViewModel
import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.home.ui.viewModels.VideoRecorderViewModel

suspend fun applyLatestPlayer(
    historyViewModel: HistoryViewModel,
    videoRecorderViewModel: VideoRecorderViewModel,
    sessionViewModel: SessionViewModel,
    userSettings: SettingsEntity?
) {
    // Null settings or no stored player id means nothing is looked up or changed.
    userSettings?.latestPlayerId?.let { playerId ->
        val player = historyViewModel.getSingularPlayer(playerId)
        videoRecorderViewModel.setInitials(player)
        sessionViewModel.setSelectedPlayer(player)
    }
}
