/*
 * Whenever the selected activity becomes null, this resets it to the session's current activity.
 */
package com.dradarel.home.ui

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.collectSelectedActivity(fragment: BaseMeasurementCaptureComposeFragment) {
    fragment.playerViewModel.selectedActivity.collect { selectedActivity ->
        if (selectedActivity == null) {
            fragment.playerViewModel.setSelectedActivity(fragment.sessionViewModel.activity.value)
        }
    }
}
