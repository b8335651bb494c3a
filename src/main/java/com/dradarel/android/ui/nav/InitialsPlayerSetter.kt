/*
 * Forwards each received Player to the video recorder view model's setInitials, with no filtering
 * or conversion.
 */
package com.dradarel.android.ui.nav

import com.dradarel.data.network.Player
import com.dradarel.home.ui.viewModels.VideoRecorderViewModel

class InitialsPlayerSetter(
    private val videoRecorderViewModel: VideoRecorderViewModel
) : suspend (Player) -> Unit {
    override suspend fun invoke(player: Player) {
        videoRecorderViewModel.setInitials(player)
    }
}
