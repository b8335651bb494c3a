/*
 * Hands a measurement to the video recorder view model's addMeasurementId only when it has a
 * non-empty video path.
 */
package com.dradarel.android.ui.nav

import com.dradarel.data.network.Measurement
import com.dradarel.home.ui.viewModels.VideoRecorderViewModel

class MeasurementIdRecorder(
    private val videoRecorderViewModel: VideoRecorderViewModel
) {

    suspend operator fun invoke(measurement: Measurement?) {
        // A null measurement gives a null path, which counts as empty, so the !! below never sees
        // null.
        if (!measurement?.videoPath.isNullOrEmpty())
            videoRecorderViewModel.addMeasurementId(measurement!!)
    }
}
