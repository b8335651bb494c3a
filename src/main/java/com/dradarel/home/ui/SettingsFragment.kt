/*
 * Settings screen drawn with Compose, where back goes through the activity's back dispatcher and
 * video quality opens a bottom sheet.
 */
package com.dradarel.home.ui

import androidx.compose.runtime.Composable
import com.dradarel.home.R
import com.dradarel.home.ui.composables.BuildSetting
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsFragment : BaseComposableFragment() {

    @Composable
    override fun BuildCompose() {
        BuildSetting(
            onBackClick = {
                activity?.onBackPressedDispatcher?.onBackPressed()
            },
            onVideoQualityClick = {
                VideoQualityBottomSheetFragment().show(parentFragmentManager, "")
            },
        )
    }

    override fun setup() {
        // The title comes from a string resource.
        title = getString(R.string.settings)
    }

    companion object {
        const val MPH = "MPH"
    }
}
