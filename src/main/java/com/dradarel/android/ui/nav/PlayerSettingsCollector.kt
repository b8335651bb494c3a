/*
 * Saves each emitted non-null player as latestPlayerId in the user's settings, applied locally
 * only through SettingsUpdateType.LOCAL_ONLY.
 */
package com.dradarel.android.ui.nav

import com.dradarel.data.network.Player
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.repository.SettingsUpdateType
import kotlinx.coroutines.flow.FlowCollector

class PlayerSettingsCollector(
    private val settingsViewModel: SettingsViewModel
) : FlowCollector<Player?> {
    override suspend fun emit(value: Player?) {
        if (value != null){
            val settings = settingsViewModel.userSettings.value
            // With null settings the player is dropped rather than kept for later.
            if (settings != null) {
                settingsViewModel.setSettingsForUser(
                    settings.copy(latestPlayerId = value.playerId),
                    SettingsUpdateType.LOCAL_ONLY
                )
            }
        }
    }
}
