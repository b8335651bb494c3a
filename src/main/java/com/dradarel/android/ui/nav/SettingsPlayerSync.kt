/*
 * Restores the last used player from settings. It looks up the player by latestPlayerId in the
 * history view model, then sets that player as both the recording initials and the session's
 * selected player.
 */
package com.dradarel.android.ui.nav

import com.dradarel.data.SettingsEntity
import com.dradarel.home.ui.viewModels.HistoryViewModel
import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.home.ui.viewModels.VideoRecorderViewModel

class SettingsPlayerSync(
    private val historyViewModel: HistoryViewModel,
    private val videoRecorderViewModel: VideoRecorderViewModel,
    private val sessionViewModel: SessionViewModel
) : suspend (SettingsEntity?) -> Unit {
    override suspend fun invoke(settings: SettingsEntity?) {
        // Returns without changes when either the settings or their latestPlayerId is null.
        val latestPlayerId = settings?.latestPlayerId ?: return
        val player = historyViewModel.getSingularPlayer(latestPlayerId)
        videoRecorderViewModel.setInitials(player)
        sessionViewModel.setSelectedPlayer(player)
    }
}
