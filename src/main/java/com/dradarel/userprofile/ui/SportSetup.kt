package com.dradarel.userprofile.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Starts the fragment's observers in the given scope, one coroutine each.
internal suspend fun CoroutineScope.launchSportSetup(fragment: SelectSportFragment) {
    fragment.apply {
        launch { collectNextButtonEnabled() }
        launch { collectPlayerUserProfile() }
        launch { collectSports() }

        // Its collect suspends while the flow stays open, so it runs in its own launch like the
        // setup blocks.
        launch {
            playerViewModel.sportToEdit.collect { sportToEdit ->
                SportSelectionCollector(fragment).emit(sportToEdit)
            }
        }
    }
}
