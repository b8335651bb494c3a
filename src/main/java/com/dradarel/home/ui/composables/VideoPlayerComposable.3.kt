package com.dradarel.home.ui.composables

import android.Manifest
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.widget.VideoView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.dradarel.home.R
import com.dradarel.home.ui.viewModels.SpeedCue
import com.dradarel.navigation.ToFlowNavigation
import com.dradarel.ui.OurAppTheme
import java.time.LocalDateTime
import kotlinx.coroutines.delay
import timber.log.Timber

@Composable
fun VideoPlayerComposable(
    videoPath: String,
    videoDate: String?,
    showTime: String?,
    navigation: ToFlowNavigation,
    isActive: Boolean = true,
    videoPlayerData: VideoPlayerData,
    speedCueList: List<SpeedCue>,
    index: Int
) {
    val context = LocalContext.current
    val uri = Uri.parse(videoPath)

    val configuration = LocalConfiguration.current

    val videoPlayerViewModel = videoPlayerData.viewModels.videoPlayerViewModel
    val settingsViewModel = videoPlayerData.viewModels.settingsViewModel

    val dt = LocalDateTime.now()

    val fileToSend = videoPlayerData.viewModels.videoPlayerViewModel.fileToSend.collectAsState()

    val userSettings = videoPlayerData.viewModels.settingsViewModel.userSettings
    val userSettingsData = userSettings.collectAsStateWithLifecycle()

    /* — Mutable states — */
    val isLandscapeVideo = remember { mutableStateOf(true) }
    val videoAspectRatio = remember { mutableFloatStateOf(16f / 9f) }
    val lastKnownPosition = remember { mutableStateOf(0L) }

    // Built once per entry into composition; released by the DisposableEffect keyed on this
    // player.
    val player = remember {
        val mediaItem = MediaItem.fromUri(uri)
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(mediaItem)
            prepare()
        }
    }

    val playbackPosition = remember { mutableStateOf(0L) }
    val sliderPosition = remember { mutableFloatStateOf(0f) }
    val isTracking = remember { mutableStateOf(false) }
    val isPlaying = remember { mutableStateOf(player.playWhenReady) }
    val speedLabel = remember { mutableStateOf(context.getString(R.string.off)) }
    val playbackSpeed = remember { mutableFloatStateOf(1.0f) }
    val alpha = remember { mutableFloatStateOf(0f) }
    val videoView = remember { mutableStateOf<VideoView?>(null) }

    val currentSpeed = remember { mutableStateOf<String?>(null) }

    val nextCueIndex = remember { mutableIntStateOf(0) }

    val isShowDialog = remember { mutableStateOf(false) }
    val showPermissionDialog = remember { mutableStateOf(false) }

    val retriever = MediaMetadataRetriever().apply { setDataSource(uri.toString()) }

    val frameN = remember {
        derivedStateOf {
            currentFrameNumberOf(videoPlayerViewModel, speedCueList, playbackPosition)
        }
    }

    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        handlePermissionResult(videoPlayerViewModel, videoPath, navigation, isGranted)
    }

    // READ_MEDIA_VIDEO applies from API 33 (TIRAMISU); older releases use READ_EXTERNAL_STORAGE.
    val permissionOrNull =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_VIDEO
        else Manifest.permission.READ_EXTERNAL_STORAGE

    // Keyed on isActive only. Activation seeks to the position the view model picks for this path
    // and cues, then plays.
    LaunchedEffect(isActive) {
        if (isActive) {
            val targetPosition =
                videoPlayerData.viewModels.videoPlayerViewModel.seekPosition(
                    videoPath,
                    speedCueList
                )
            player.seekTo(targetPosition)
            player.play()
        } else {

            /* Transition → off-screen: pause */
            player.pause()

            /* Reset both player & videoView so the next activation starts at 0 */
            player.seekTo(0L)

            currentVideoView(videoView)?.stopPlayback()
        }
    }
    /* Ticker that updates playbackPosition every 10 ms while playing */
    LaunchedEffect(isPlaying.value, isTracking.value) {
        // Polling stops while the user drags the slider (isTracking), so the drag position is not
        // overwritten by the player. Any change to either key cancels and restarts this loop.
        while (isPlaying.value && !isTracking.value) {
            playbackPosition.value = player.currentPosition
            delay(10)
        }
    }
    /* ---------------- share the exported video once it is ready ---------------- */
    LaunchedEffect(fileToSend.value) {
        // Clearing fileToSend below reruns this effect with null, which this check turns into a
        // no-op, so each exported file is shared once.
        if (fileToSend.value != null) {
            videoPlayerData.actions.shareVideo.invoke()
            videoPlayerData.viewModels.videoPlayerViewModel.setFileToSend(null)
            isShowDialog.value = false
        }
    }

    LaunchedEffect(videoPath) {
        // The runtime permission check applies only to paths containing "Movies"; without the
        // grant, the permission dialog is shown instead of loading.
        if (videoPath.contains("Movies")) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    permissionOrNull
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                showPermissionDialog.value = true
            } else {
                videoPlayerViewModel.setVideo(videoPath)
            }
        }
    }

    LaunchedEffect(videoPath) {

        // Deletes any previously exported file before the new path is loaded.
        videoPlayerViewModel.fileToSend.value?.delete()
        videoPlayerViewModel.setVideo(videoPath)

        // A seek request is made only when a show time was passed in.
        if (showTime != null) videoPlayerViewModel.checkIfShouldSeek(showTime)
    }

    /* --- determine whether video is portrait or landscape --- */
    LaunchedEffect(uri) {
        try {
            // Reads the second frame (index 1). A null bitmap gives w = h = 0, which marks the
            // video as not landscape and keeps the 16:9 default ratio; an index out of range
            // throws IllegalArgumentException, caught below.
            val bmp = retriever.getFrameAtIndex(1)
            val w = bmp?.width ?: 0
            val h = bmp?.height ?: 0
            setLandscapeVideo(isLandscapeVideo, w > h)
            if (w > 0 && h > 0) {
                // The guard above prevents a division by zero. Example: 1080 × 1920 gives 0.5625
                // and portrait.
                setVideoAspectRatio(videoAspectRatio, w / h.toFloat())
            }
        } catch (e: IllegalArgumentException) {
            Timber.e(e.message ?: "Error checking video orientation")
        }
    }

    /* ↻ Clean up ExoPlayer on dispose */
    DisposableEffect(player) {
        playerDisposable(player, lastKnownPosition, isPlaying, this)
    }
    // Reruns whenever the current frame changes. nextCueIndex becomes the first cue whose
    // timestamp is after playbackPosition, or speedCueList.size if none is; cues at 500 ms and
    // 1500 ms with position 800 ms give 1.
    LaunchedEffect(
        frameNumber(
            frameN,
        ), speedCueList, isActive
    ) {
        // While inactive, currentSpeed, alpha and nextCueIndex keep their last values.
        if (!isActive) return@LaunchedEffect          // do heavy work only for active page

        /* ---------- slider label & fade ---------- */
        val activeCue = speedCueList.findLast {
            frameNumber(
                frameN,
            ) in it.startFadeInFrame..it.endFadeOutFrame
        }
        if (activeCue != null) {
            currentSpeed.value = activeCue.speed.toString()
            alpha.floatValue = videoPlayerViewModel.getAlpha(
                frameNumber(
                    frameN,
                ), activeCue, alpha.floatValue
            )
        } else alpha.floatValue = 0f

        /* ---------- slider position ---------- */
        nextCueIndex.intValue = speedCueList.indexOfFirst { c ->
            c.timestampMs > playbackPosition.value
        }.let { idx -> if (idx == -1) speedCueList.size else idx }
    }

    /* ------------------------------------------------------------------ */
    /* On dispose, clear the VideoView and reset the ViewModel             */
    /* ------------------------------------------------------------------ */
    DisposableEffect(Unit) {
        disposeVideoModel(videoPlayerViewModel, videoView, this)
    }
    // The lambda is rebuilt only when one of these keys changes.
    val onExportTap =
        remember(videoPlayerViewModel, context, speedCueList, dt, settingsViewModel, userSettingsData) {
            {
                handleExportTap(
                    isShowDialog,
                    videoPlayerViewModel,
                    context,
                    speedCueList,
                    dt,
                    settingsViewModel,
                    isLandscapeVideo,
                    userSettingsData
                )
            }
        }

    /* ────────────────────────────────────────────────────────────────
     * VIDEO PREVIEW UI
     * ──────────────────────────────────────────────────────────────── */
    OurAppTheme {
        videoPlayerContent(
            navigation,
            onExportTap,
            videoDate,
            videoPlayerData,
            player,
            playbackPosition,
            currentSpeed,
            videoPlayerViewModel,
            isPlaying,
            speedCueList,
            nextCueIndex,
            isTracking,
            sliderPosition,
            playbackSpeed,
            speedLabel,
            videoPath,
            configuration,
            alpha,
            lastKnownPosition,
            userSettingsData,
            isLandscapeVideo,
            videoAspectRatio
        )
    }

    // Both dialogs are drawn after the content, so they appear on top of the player.
    if (isShowDialog.value) ExportVideoDialog(videoPlayerViewModel, isShowDialog)
    if (showPermissionDialog.value) PermissionsDialog(
        navigation,
        showPermissionDialog,
        permissionOrNull,
        launcher
    )

}
