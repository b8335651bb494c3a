/*
 * Forwards a stored settings entity to applyUserSettingsToRadar along with both view models, and
 * does nothing when the entity is null.
 */
package com.dradarel.android.ui.nav

import com.dradarel.data.SettingsEntity
import com.dradarel.home.ui.viewModels.VideoRecorderViewModel
import com.dorreria.DradaRelSdkViewModel

fun applyEntitySettings(
    entity: SettingsEntity?,
    videoRecorderViewModel: VideoRecorderViewModel,
    dradaRelViewModel: DradaRelSdkViewModel
) {
    entity?.let {
        applyUserSettingsToRadar(it, videoRecorderViewModel, dradaRelViewModel)
    }
}
