/*
 * Groups the history, settings and video player view models so they can be passed as one value, as
 * VideoPlayerData does.
 */
package com.dradarel.home.ui.composables

import com.dradarel.home.ui.viewModels.HistoryViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.home.ui.viewModels.VideoPlayerViewModel

data class VideoPlayerViewModels(
    val historyViewModel: HistoryViewModel,
    val settingsViewModel: SettingsViewModel,
    val videoPlayerViewModel: VideoPlayerViewModel
)
