/*
 * Applies saved user settings to the radar by passing each non-null SettingsEntity to
 * applyUserSettingsToRadar, together with both view models.
 */
package com.dradarel.android.ui.nav

import com.dradarel.data.SettingsEntity
import com.dradarel.home.ui.viewModels.VideoRecorderViewModel
import com.dorreria.DradaRelSdkViewModel

class RadarSettingsApplier(
    private val videoRecorderViewModel: VideoRecorderViewModel,
    private val dradaRelViewModel: DradaRelSdkViewModel
) : suspend (SettingsEntity?) -> Unit {
    override suspend fun invoke(settings: SettingsEntity?) {
        // A null settings value is skipped, so nothing is applied until settings exist.
        settings?.let {
            applyUserSettingsToRadar(
                it,
                videoRecorderViewModel,
                dradaRelViewModel
            )
        }
    }
}
