/*
 * Applies each non-null user settings value, and when latestPlayerId is set, loads that player and
 * hands it to the recorder and session view models.
 */
package com.dradarel.home.ui

import kotlinx.coroutines.flow.collectLatest

internal suspend fun BaseMeasurementCaptureFragment<*>.collectSettings() {
    // collectLatest abandons handling of an older settings value once a newer one arrives.
    settingsViewModel.userSettings.collectLatest {
        it?.apply {
            setUserSettings(it)
            latestPlayerId?.let { playerId ->
                historyViewModel.getSingularPlayer(playerId = playerId)
                    .apply {
                        videoRecorderViewModel.setInitials(player = this)
                        sessionViewModel.setSelectedPlayer(player = this)
                    }
            }
        }
    }
}
