/*
 * Ends video playback when a Compose effect is disposed: clears the playback flag, stops any
 * attached VideoView, and deletes the prepared file.
 */
package com.dradarel.home.ui.composables

import android.widget.VideoView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.dradarel.home.ui.viewModels.VideoPlayerViewModel

class VideoViewDisposeEffect(
    private val videoPlayerViewModel: VideoPlayerViewModel,
    private val videoViewRef: MutableState<VideoView?>
) : DisposableEffectResult {
    override fun dispose() {
        videoPlayerViewModel.setIsInPlayBack(false)
        videoViewRef.value?.stopPlayback()
        // The file prepared for sharing is temporary and removed when the player leaves
        videoPlayerViewModel.fileToSend.value?.delete()
        // Clearing the reference after deletion stops the view model from pointing at a removed
        // file.
        videoPlayerViewModel.setFileToSend(null)
    }
}
