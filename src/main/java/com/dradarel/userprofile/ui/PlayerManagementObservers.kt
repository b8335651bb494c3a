package com.dradarel.userprofile.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Each collector gets its own launch because collect suspends while its flow is active, so a later
 * collect in the same coroutine might never start.
 */
fun CoroutineScope.observePlayers(fragment: PlayerManagementFragment) {
    launch { fragment.apply { observeFirst() } }
    // Collect the player list response
    launch { fragment.apply {
        // Reads the current multi-select state at emission time; later toggles are redrawn by the
        // multiSelectEnabled collector.
        viewModel.playerResponse.collect { updatePlayerList(it, viewModel.multiSelectEnabled.value, filteredResult = false) }
    } }
    // Collect the filtered player list response
    launch { fragment.apply {
        viewModel.filteredPlayerResponse.collect { updatePlayerList(it, viewModel.multiSelectEnabled.value, true) }
    } }
    // Collect the multi select enabled changes
    launch { fragment.apply {
        viewModel.multiSelectEnabled.collect { enabled ->
            updatePlayerList(viewModel.playerResponse.value, enabled, filteredResult = false)
        }
    } }
    // Collect the multi select enabled changes
    launch { fragment.apply {
        viewModel.multiSelectEnabled.collect { enabled ->
            // Invalidate the options menu
            activity?.invalidateOptionsMenu()
            // Hide the delete count if multi select is disabled
            if (!enabled) { setPlayersToDeleteCount(0) }
        }
    } }
    // Collect the finished new player creation
    launch { fragment.apply {
        // The flag is reset before navigating so a retained true value cannot pop the back stack
        // again when this collector restarts.
        viewModel.finishedNewPlayerCreation.collectLatest { finished ->
            if (finished) {
                // Reset the finished new player creation
                viewModel.setFinishedPlayerCreation(false)
                // Go back if the screen was opened at session start
                if (sessionStart == true) findNavController().popBackStack()
            }
        }
    } }
}

/**
 * The count of players picked for deletion.
 */
private suspend fun PlayerManagementFragment.observeFirst() {
    viewModel.playersToDelete.collect(PlayersToDeleteCollector(this))
}
