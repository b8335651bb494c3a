/*
 * Passes each current session measurement that has a non-empty video path to the video recorder
 * view model; null measurements are skipped.
 */
package com.dradarel.home.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

private suspend fun CoroutineScope.collectCurrentMeasurement(fragment: BaseMeasurementCaptureComposeFragment) {
    fragment.sessionViewModel.currentMeasurement.collectLatest {
        if (it?.videoPath.isNullOrEmpty().not())
            fragment.videoRecorderViewModel.addMeasurementId(it)
    }
}
