/*
 * Groups the session, player, settings, video recorder, SDK and history view models into one value
 * so they can be passed together; as a data class it also gets equality, copy and component
 * functions.
 */
package com.dradarel.home.ui.composables

import com.dradarel.home.ui.viewModels.HistoryViewModel
import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.home.ui.viewModels.VideoRecorderViewModel
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dorreria.DradaRelSdkViewModel

data class SessionCaptureDataViewModels(
    val sessionViewModel: SessionViewModel,
    val playerViewModel: PlayerViewModel,
    val settingsViewModel: SettingsViewModel,
    val videoRecorderViewModel: VideoRecorderViewModel,
    val dradaRelViewModel: DradaRelSdkViewModel,
    val historyViewModel: HistoryViewModel
)
