/*
 * Passes the given player unchanged to the video recorder view model's initials setter.
 */
package com.dradarel.android.ui.nav

import com.dradarel.data.network.Player
import com.dradarel.home.ui.viewModels.VideoRecorderViewModel

internal fun applyInitialPlayer(
    player: Player,
    videoRecorderViewModel: VideoRecorderViewModel
) {
    videoRecorderViewModel.setInitials(player)
}
