package com.dradarel.userprofile.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

// Starts each of the fragment's observers in its own coroutine within the given scope.
private class ObserverLaunchBlock(
    private val fragment: PlayerManagementBottomSheetFragment
) : suspend CoroutineScope.() -> Unit {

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
