/*
 * Hilt-enabled bottom sheet that composes the video quality list and can close itself.
 */
package com.dradarel.home.ui

import androidx.compose.runtime.Composable
import com.dradarel.home.ui.composables.BuildVideoQualityList
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoQualityBottomSheetFragment : Hilt_VideoQualityBottomSheetFragment() {

    @Composable
    override fun BuildCompose() {
        // Without an attached context nothing is composed.
        context?.let {
            BuildVideoQualityList(it,
                dismiss = {
                    dismiss()
                }
            )
        }
    }

}
