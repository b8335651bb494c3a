/*
 * Shows in the recording overlay how many measurements the current history session holds.
 */
package com.dradarel.home.ui

import com.dradarel.data.HistorySession
import com.dradarel.home.R
import kotlinx.coroutines.flow.FlowCollector

internal class RecordingCountCollector(private val fragment: VideoRecorderFragment) : FlowCollector<HistorySession?> {
    override suspend fun emit(session: HistorySession?) {
        // A null session or measurement list shows 0.
        fragment.binding.recordingOverlay.recordingCountText.text =
            fragment.getString(R.string.video_record_count, session?.measurement?.size ?: 0)
    }
}
