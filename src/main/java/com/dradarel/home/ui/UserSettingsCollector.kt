package com.dradarel.home.ui

import kotlinx.coroutines.flow.collectLatest

/** Observes [SettingsViewModel.getUserSettings], applies them to the fragment and restores the latest player/initials. */
internal class UserSettingsCollector(private val fragment: BaseMeasurementCaptureComposeFragment) {

    /** Suspends on user settings emissions; runs until cancelled. */
    public suspend fun start() {
        // Null settings are ignored; nothing is applied or restored.
        fragment.settingsViewModel.userSettings.collectLatest { settings ->
            settings?.let { settingsEntity ->
                fragment.setUserSettings(settingsEntity)
                // Without a latest player id, initials and selected player are left as they were.
                settingsEntity.latestPlayerId?.let { latestPlayerId ->
                    val player = fragment.historyViewModel.getSingularPlayer(latestPlayerId)
                    // Initials and session selection come from the same lookup, so both refer to
                    // one player.
                    fragment.videoRecorderViewModel.setInitials(player)
                    fragment.sessionViewModel.setSelectedPlayer(player)
                }
            }
        }
    }
}
