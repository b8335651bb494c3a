/*
 * Passes a possibly null player to the video recorder view model to set its initials.
 */
package com.dradarel.android.ui.nav

import com.dradarel.home.ui.viewModels.VideoRecorderViewModel

suspend fun setInitialsFromPlayer(
    videoRecorderViewModel: VideoRecorderViewModel,
    player: com.dradarel.data.network.Player?
) {
    videoRecorderViewModel.setInitials(player)
}
