/*
 * Shows each speed reading from the SDK flow, animated in white, when user settings are loaded and
 * the speed passes the settings' range check; during video recording the speed also goes into
 * metadata and the latest-speed handler.
 */
package com.dradarel.home.ui

import com.dradarel.home.R
import com.dradarel.home.databinding.FragmentRecordVideoBinding
import com.dradarel.utils.ValidationUtils
import kotlinx.coroutines.flow.FlowCollector

class RecentSpeedCollector(
    private val fragment: VideoRecorderFragment,
    private val binding: FragmentRecordVideoBinding
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val settings = fragment.settingsViewModel.userSettings.value
        // Until settings load, readings are dropped rather than queued.
        settings?.let {
            // -1 marks "no speed reading"
            if (value != -1 && ValidationUtils.isSpeedInRange(it, value.toFloat())) {
                binding.speed.text = value.toString()
                fragment.animateSpeedView(value.toString(), binding.speed, fragment.resources.getColor(R.color.white))
                // Null recording state counts as not recording, so metadata stays unchanged.
                if (fragment.sessionViewModel.videoRecording.value == true) {
                    fragment.videoRecorderViewModel.updateMetaData(value)
                    fragment.handleVideoLatestSpeed(value.toString())
                }
            }
        }
    }
}

suspend fun VideoRecorderFragment.collectRecentSpeed(binding: FragmentRecordVideoBinding) {
    dradaRelSdkViewModel.recentSpeedFlow.collect(RecentSpeedCollector(this, binding))
}
