/*
 * Applies stored user settings to the video recorder and the radar SDK view model when settings
 * exist; with null settings the call does nothing.
 */
package com.dradarel.android.ui.nav

import com.dradarel.data.SettingsEntity
import com.dradarel.home.ui.viewModels.VideoRecorderViewModel
import com.dorreria.DradaRelSdkViewModel

suspend fun applySettingsToRadar(
    userSettings: SettingsEntity?,
    videoRecorderViewModel: VideoRecorderViewModel,
    dradaRelViewModel: DradaRelSdkViewModel
) {
    userSettings?.let {
        applyUserSettingsToRadar(
            settings = it,
            videoRecorderViewModel = videoRecorderViewModel,
            dradaRelViewModel = dradaRelViewModel
        )
    }
}
