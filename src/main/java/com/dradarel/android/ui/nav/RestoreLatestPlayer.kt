/*
 * Looks up the last used player saved in settings and hands it to the video recorder and session
 * view models.
 */
package com.dradarel.android.ui.nav

import com.dradarel.data.SettingsEntity
import com.dradarel.home.ui.viewModels.HistoryViewModel
import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.home.ui.viewModels.VideoRecorderViewModel

internal fun restoreLatestPlayer(
    settings: SettingsEntity?,
    historyViewModel: HistoryViewModel,
    videoRecorderViewModel: VideoRecorderViewModel,
    sessionViewModel: SessionViewModel
) {
    // Returns with no changes if settings are null or hold no latest player id.
    val playerId = settings?.latestPlayerId ?: return
    val player = historyViewModel.getSingularPlayer(playerId)
    videoRecorderViewModel.setInitials(player)
    sessionViewModel.setSelectedPlayer(player)
}
