/*
 * Hilt-enabled bottom sheet whose Compose content is the settings screen, wired to close itself or
 * open the video quality sheet.
 */
package com.dradarel.home.ui

import androidx.compose.runtime.Composable
import com.dradarel.home.ui.composables.BuildSetting
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsBottomSheetFragment : Hilt_SettingsBottomSheetFragment() {

    companion object {
        /**
         * The paired limits describe about the same speeds, since 25 mph is about 40 kph and 130
         * mph about 209 kph.
         */
        internal const val MIN_MPH = 25
        internal const val MAX_MPH = 130
        internal const val MIN_KPH = 40
        internal const val MAX_KPH = 209
        internal const val MPH = "MPH"
        internal const val KPH = "KPH"
        internal const val ORIGINAL = "Original"
        internal const val OPTIMIZED = "Optimized"
    }

    @Composable
    override fun BuildCompose() {
        // The video quality callback shows a new sheet through the parent fragment manager,
        // stacked over this one.
        BuildSetting(
            dismiss = { this.dismiss() },
            videoQualityBottomSheet = {
                VideoQualityBottomSheetFragment().show(parentFragmentManager, "")
            }
        )
    }


}
