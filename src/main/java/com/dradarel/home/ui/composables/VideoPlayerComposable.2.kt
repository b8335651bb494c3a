package com.dradarel.home.ui.composables

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import com.dradarel.navigation.ToFlowNavigation

private const val MOVIES = "Movies"
private const val SHARE_TYPE = "video/mp4"
private const val SHARE_VIDEO = "Share Video"
private const val VIDEO_SCALE = 0.9f

@Composable
fun VideoGallery(
    videoUris: List<String>,
    videoPath: String,
    videoDate: String?,
    showTime: String?,
    navi: ToFlowNavigation,
    videoPlayerData: VideoPlayerData
) {
    val videoAndSpeedCues =
        videoPlayerData.viewModels.videoPlayerViewModel.listOfVideoAndSpeedCue.collectAsState()
    val selectedMeasurement =
        videoPlayerData.viewModels.videoPlayerViewModel.selectedMeasurements.collectAsState()

    val videos by remember { derivedStateOf { videoAndSpeedCues.value } }

    // Start on the page of the selected measurement, or the first page if it isn't in the list.
    val initialPage = remember(videos, videoPath) {
        videos.indexOfFirst {
            it.measurementId == selectedMeasurement.value?.measurementId
        }.coerceAtLeast(0)
    }

    // The count lambda reads the current list, so the page count follows list changes. initialPage
    // only applies when the pager state is first created.
    val pagerState = rememberPagerState(initialPage = initialPage) { videos.size }

    HorizontalPager(state = pagerState) { page ->
        if (page >= 0 && page < videos.size) {
            val cue = videos[page]
            val selected = pagerState.currentPage == page
            videoPlayerData.viewModels.videoPlayerViewModel.setFileToSend(null)

            // Keyed by path so a player's remembered state stays with its video, and a page never
            // takes over another video's state when the list changes order.
            key(cue.videoPath) {
                VideoPlayerComposable(
                    cue.videoPath,
                    videoDate,
                    showTime,
                    navi,
                    selected,
                    videoPlayerData,
                    cue.speedCueList,
                    page
                )
            }
        }
    }
}
