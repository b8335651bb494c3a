/*
 * Handles each constant-on value from the view model: the pause and end button helpers get its
 * negation, the overlay redraws with the current recording state, and the pause button's click is
 * rebound.
 */
package com.dradarel.home.ui

import com.dradarel.home.databinding.FragmentRecordVideoBinding
import com.dradarel.userprofile.ui.ConnectRadarBottomSheetFragment
import kotlinx.coroutines.flow.FlowCollector

class ConstantOnCollector(
    private val fragment: VideoRecorderFragment,
    private val binding: FragmentRecordVideoBinding
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.pauseButton(!value)
        fragment.endButton(!value)
        fragment.videoRecordingOverlay(value, fragment.videoRecorderViewModel.recording.value)

        binding.cameraPauseButton.setOnClickListener {
            // Connection state is read at click time; null counts as not connected and opens the
            // connect sheet instead of toggling.
            if (fragment.dradaRelViewModel.connectionState.value != true) {
                val connectBottomSheet = ConnectRadarBottomSheetFragment()
                connectBottomSheet.show(fragment.parentFragmentManager, "Connect Radar")
            } else {
                fragment.dradaRelViewModel.swapConstantOnState()
            }
        }
    }
}

suspend fun VideoRecorderFragment.collectConstantOn(binding: FragmentRecordVideoBinding) {
    dradaRelViewModel.constantOn.collect(ConstantOnCollector(this, binding))
}
