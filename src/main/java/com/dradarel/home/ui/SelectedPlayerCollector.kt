package com.dradarel.home.ui

import kotlinx.coroutines.flow.collectLatest

/** Syncs selected player for video initials. */
internal class SelectedPlayerCollector(private val fragment: BaseMeasurementCaptureComposeFragment) {

    /** Suspends on [SessionViewModel.getSelectedPlayer] changes with [kotlinx.coroutines.flow.collectLatest]; runs until cancelled. */
    public suspend fun start() {
        // Null players are passed to setInitials too, unlike the null checks in the other
        // collectors.
        fragment.sessionViewModel.selectedPlayer.collectLatest { player ->
            fragment.videoRecorderViewModel.setInitials(player)
        }
    }
}
