/*
 * Copies each non-null player selection into the session view model; a null selection leaves the
 * session's player unchanged.
 */
package com.dradarel.home.ui

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.collectSelectedPlayer(fragment: BaseMeasurementCaptureComposeFragment) {
    fragment.playerViewModel.selectedPlayer.collect { selectedPlayer ->
        if (selectedPlayer != null) {
            fragment.sessionViewModel.setSelectedPlayer(selectedPlayer)
        }
    }
}
