/*
 * Fans the recorder screen's observation out into six sibling coroutines in the receiver scope, so
 * each stream runs independently and all end when that scope is cancelled.
 */
package com.dradarel.home.ui

import android.widget.ImageView
import android.widget.TextView
import com.dradarel.home.databinding.FragmentRecordVideoBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Starts one coroutine per observed stream of the recorder screen.
internal fun CoroutineScope.launchRecorderObservers(fragment: VideoRecorderFragment, batteryCharge: ImageView, notConnected: TextView, binding: FragmentRecordVideoBinding) {
    launch {
        observeConnection(fragment, batteryCharge, notConnected)
    }
    launch {
        observeSport(fragment, binding)
    }
    launch {
        observePlayer(fragment, binding)
    }
    launch {
        observeRecordingState(fragment)
    }
    launch {
        observeSession(fragment)
    }
    launch {
        // Passes a FlowCollector object instead of a lambda, so every recording value reaches its
        // emit.
        fragment.videoRecorderViewModel.recording.collect(
            RecordingStateCollector(fragment)
        )
    }
}
