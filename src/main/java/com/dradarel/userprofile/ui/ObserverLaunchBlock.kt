package com.dradarel.userprofile.ui

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

// Starts each of the fragment's observers in its own coroutine within the given scope.
private class ObserverLaunchBlock(
    private val fragment: PlayerManagementBottomSheetFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * Each observer gets its own coroutine, so one that keeps suspending cannot hold back the ones
     * after it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { observeFirst(fragment) }
        scope.launch { observeSecond(fragment) }
        scope.launch { observeThird(fragment) }
        scope.launch { observeFourth(fragment) }
        scope.launch {
            // collectLatest cancels handling of an older value once a newer one arrives.
            fragment.viewModel.finishedNewPlayerCreation.collectLatest(
                newPlayerCreationCollector(fragment)
            )
        }
    }
}

/**
 * Starts the player sheet's observers in the given scope.
 */
internal suspend fun observeUiState(scope: CoroutineScope, fragment: PlayerManagementBottomSheetFragment) {
    ObserverLaunchBlock(fragment).invoke(scope)
}

/**
 * The count of players picked for deletion.
 */
private suspend fun observeFirst(fragment: PlayerManagementBottomSheetFragment) {
    PlayersToDeleteObserver(fragment).observe()
}

/**
 * The full player list. Its multi-select state is read when each list arrives.
 */
private suspend fun observeSecond(fragment: PlayerManagementBottomSheetFragment) {
    fragment.viewModel.playerResponse.collect {
        fragment.updatePlayerList(it, fragment.viewModel.multiSelectEnabled.value, filteredResult = false)
    }
}

/**
 * The search result.
 */
private suspend fun observeThird(fragment: PlayerManagementBottomSheetFragment) {
    fragment.viewModel.filteredPlayerResponse.collect {
        fragment.updatePlayerList(it, fragment.viewModel.multiSelectEnabled.value, filteredResult = true)
    }
}

/**
 * Multi-select on or off redraws the list and the menu; off also hides the delete count.
 */
private suspend fun observeFourth(fragment: PlayerManagementBottomSheetFragment) {
    fragment.viewModel.multiSelectEnabled.collect { enabled ->
        fragment.updatePlayerList(fragment.viewModel.playerResponse.value, enabled, filteredResult = false)
        fragment.activity?.invalidateOptionsMenu()
        if (!enabled) {
            fragment.binding.playerManagement.deleteCount.visibility = View.GONE
        }
    }
}

/**
 * A finished player creation is reset first, so a retained true value does not act again when
 * the collector restarts. When the sheet was opened to pick a session's player, it then closes.
 */
private fun newPlayerCreationCollector(
    fragment: PlayerManagementBottomSheetFragment,
): suspend (Boolean) -> Unit = { finished ->
    if (finished) {
        fragment.viewModel.setFinishedPlayerCreation(false)
        if (fragment.sessionStart == true) fragment.dismiss()
    }
}
