/*
 * Shows a session's videos in a horizontal pager, one ExoPlayer per page, with a scrub bar, skip
 * and slow-motion controls, and a fading speed overlay driven by speed cues.
 * VideoPlayerComposeScreen builds the view models and the share and prepare actions, then hands
 * them to VideoGallery, which keys one VideoPlayerComposable to each video path. That composable
 * owns the player and a set of remembered states: position, scrub flag, cue index and overlay
 * alpha. It passes these by reference to VideoPlayer, ScrubBar, ScrubBarButtons and
 * ScrubBarSeeker, which write back into them. Only the page the pager is on plays. A share tap
 * starts an export, and when the view model publishes the exported file it is shared and then
 * cleared.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dradarel.home.R
import com.dradarel.ui.darkWhiteFontColor
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import com.dradarel.navigation.ToFlowNavigation
import android.Manifest
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.widget.VideoView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.dradarel.home.ui.viewModels.SpeedCue
import com.dradarel.ui.OurAppTheme
import java.time.LocalDateTime
import kotlinx.coroutines.delay
import timber.log.Timber
import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerView
import com.dradarel.data.SettingsEntity
import com.dradarel.home.ui.viewModels.VideoPlayerViewModel
import com.dradarel.ui.OurTextStyle
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.filled.PauseCircleFilled
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.outlined.Forward10
import androidx.compose.material.icons.outlined.Replay10
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.TextButton
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Pause
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Divider
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.ui.text.style.TextAlign
import com.dradarel.utils.ValidationUtils
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.material3.DropdownMenu
import androidx.compose.material.Surface
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.Player
import androidx.navigation.NavHostController
import com.dradarel.home.ui.viewModels.HistoryViewModel
import com.dradarel.home.ui.viewModels.HomeViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.ui.LocalNavigator
import com.dradarel.utils.DateUtils
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Back-arrow icon from the app's drawables; because the tint is Color.Unspecified, the drawable
 * keeps its own colours.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun `lambda-1127999777`(): Unit =
    Icon(
        painter = painterResource(R.drawable.ic_back_nav_arrow),
        stringResource(id = R.string.back),
        tint = Color.Unspecified,
    )

/**
 * Share icon from the app's drawables, tinted with the theme's secondary colour.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun `lambda-979183734`(): Unit =
    Icon(
        painter = painterResource(R.drawable.ic_share),
        contentDescription = stringResource(id = R.string.share),
        tint = MaterialTheme.colorScheme.secondary,
    )

/**
 * 34 dp skip-previous icon in the dark/white font colour.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun `lambda-475099748`(): Unit =
    Icon(
        imageVector = Icons.Default.SkipPrevious,
        contentDescription = "Skip preivous",
        modifier = Modifier.size(34.dp),
        tint = darkWhiteFontColor(),
    )

/**
 * 34 dp skip-next icon in the dark/white font colour, matching the previous-icon composable above.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun `lambda-1304891612`(): Unit =
    Icon(
        imageVector = Icons.Default.SkipNext,
        contentDescription = "Skip ahead",
        modifier = Modifier.size(34.dp),
        tint = darkWhiteFontColor(),
    )

/**
 * Text showing the preparing-video string from the userprofile module's resources.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun `lambda-58954816`(): Unit = Text(text = stringResource(com.dradarel.userprofile.R.string.preparing_video))

/**
 * Text showing the please-wait-while-preparing string from the userprofile module's resources.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun `lambda-251886017`(): Unit = Text(text = stringResource(id = com.dradarel.userprofile.R.string.please_wait_prepare_video))

/**
 * Composable with an empty body; calling it draws nothing.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun `lambda--519838787`() {
    /* No-op action */
}

/**
 * Cancel label; the RowScope receiver lets it sit in a button's content slot.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun RowScope.`lambda--186134084`(): Unit = Text(text = stringResource(id = com.dradarel.userprofile.R.string.cancel))

/**
 * Title text of the legacy-permission dialog, used by PermissionsDialog as its title.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun `lambda--2057867162`(): Unit = Text(text = stringResource(id = com.dradarel.userprofile.R.string.legacy_app_permission_tile))

/**
 * Body text of the legacy-permission dialog, used by PermissionsDialog as its text.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun `lambda-1563033349`(): Unit = Text(text = stringResource(id = com.dradarel.userprofile.R.string.legacy_app_permission))

/**
 * Allow label for PermissionsDialog's confirm button, which launches the system permission
 * request.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun RowScope.`lambda--840125140`(): Unit = Text(text = stringResource(id = com.dradarel.userprofile.R.string.allow))

/**
 * Cancel label for PermissionsDialog's dismiss button, which closes the dialog and pops the
 * player.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun RowScope.`lambda-2106708586`(): Unit = Text(text = stringResource(id = com.dradarel.userprofile.R.string.cancel))

private const val MOVIES = "Movies"
/**
 * MIME type set on the share intent built in VideoPlayerComposeScreen.
 */
private const val SHARE_TYPE = "video/mp4"
/**
 * Title of the system chooser shown when sharing an exported video.
 */
private const val SHARE_VIDEO = "Share Video"
private const val VIDEO_SCALE = 0.9f

/**
 * Pages through the session's videos, with one player per page, starting on the measurement the
 * view model has selected. Each page's player is told whether it is the current page, so only that
 * one plays.
 */
@Composable
fun VideoGallery(
    videoUris: List<String>,
    videoPath: String,
    videoDate: String?,
    showTime: String?,
    navi: ToFlowNavigation,
    videoPlayerData: VideoPlayerData
) {
    // Each entry pairs a video path with its speed cues and a measurement id; the pages are built
    // from this list.
    val videoAndSpeedCues =
        videoPlayerData.viewModels.videoPlayerViewModel.listOfVideoAndSpeedCue.collectAsState()
    val selectedMeasurement =
        videoPlayerData.viewModels.videoPlayerViewModel.selectedMeasurements.collectAsState()

    // Reads of videos track the collected flow's latest value, so a change in the list recomposes
    // the pager.
    val videos by remember { derivedStateOf { videoAndSpeedCues.value } }

    // Start on the page of the selected measurement, or the first page if it isn't in the list.
    val initialPage = remember(videos, videoPath) {
        // Example: if the selected measurement's id matches the third entry, indexOfFirst gives 2.
        // With no match it gives -1, which coerceAtLeast turns into page 0.
        videos.indexOfFirst {
            it.measurementId == selectedMeasurement.value?.measurementId
        }.coerceAtLeast(0)
    }

    // The page-count lambda is read again on layout, so the pager follows the list's size.
    // initialPage is only used when the state is first created.
    val pagerState = rememberPagerState(initialPage = initialPage) { videos.size }

    // The range check skips any page index that no longer exists in the list, for example after
    // the list has shrunk.
    HorizontalPager(state = pagerState) { page ->
        if (page >= 0 && page < videos.size) {
            val cue = videos[page]
            // Only the current page is active. Neighbouring pages composed during a swipe get
            // false, so their players stay paused at 0.
            val selected = pagerState.currentPage == page
            videoPlayerData.viewModels.videoPlayerViewModel.setFileToSend(null)

            // Keying by path gives each video its own remembered player, retriever and states. A
            // page therefore never reuses another video's player when the list changes.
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

/**
 * Plays one video page. It builds and owns an ExoPlayer for the path and ties playback to whether
 * the page is active. A 10 ms ticker polls the position while playing. The current frame is
 * derived from the first cue's frame rate, and the overlay's speed text and fade alpha follow from
 * it. Paths containing "Movies" are loaded by the view model only once the storage or video
 * permission is granted; other paths are loaded at once. The export and permission dialogs are
 * driven by two flags set from the effects and handlers below.
 */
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
    // The retriever is keyed on this Uri. Uri equality compares the encoded strings, so re-parsing
    // the same path on recomposition keeps the same retriever.
    val uri = Uri.parse(videoPath)

    val configuration = LocalConfiguration.current

    val videoPlayerViewModel = videoPlayerData.viewModels.videoPlayerViewModel
    val settingsViewModel = videoPlayerData.viewModels.settingsViewModel

    // Passed through DateUtils.getLocalizedCSVTitle into the export call made by the share
    // handler.
    val dt = LocalDateTime.now()

    val fileToSend = videoPlayerData.viewModels.videoPlayerViewModel.fileToSend.collectAsState()

    val userSettings = videoPlayerData.viewModels.settingsViewModel.userSettings
    val userSettingsData = userSettings.collectAsStateWithLifecycle()

    /* — Mutable states — */
    val isLandscapeVideo = remember { mutableStateOf(true) }
    // Default 16:9 ratio, kept until the orientation effect measures a frame with a non-zero width
    // and height.
    val videoAspectRatio = remember { mutableFloatStateOf(16f / 9f) }
    // Written with the player's position when the player is disposed.
    val lastKnownPosition = remember { mutableStateOf(0L) }

    // Created once for this keyed page and prepared immediately, so the duration becomes known
    // without playback starting. playerDisposable attaches its listener and releases it on
    // dispose.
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
    // Starts from playWhenReady, which is false on a freshly built ExoPlayer. From then on it is
    // set by the onIsPlayingChanged listener in playerDisposable.
    val isPlaying = remember { mutableStateOf(player.playWhenReady) }
    // Label of the current slow-motion rate. It starts as the "off" string, matching the 1.0 speed
    // of playbackSpeed.
    val speedLabel = remember { mutableStateOf(context.getString(R.string.off)) }
    val playbackSpeed = remember { mutableFloatStateOf(1.0f) }
    // Opacity of the speed overlay. It is 0 whenever no cue's fade window contains the current
    // frame.
    val alpha = remember { mutableFloatStateOf(0f) }
    val videoView = remember { mutableStateOf<VideoView?>(null) }

    val currentSpeed = remember { mutableStateOf("") }

    // Index of the first cue whose timestamp is past the playback position. It equals the cue
    // count once the position is past the last cue.
    val nextCueIndex = remember { mutableIntStateOf(0) }

    // Shows ExportVideoDialog while an export runs.
    val isShowDialog = remember { mutableStateOf(false) }
    // Shows PermissionsDialog for a Movies path that lacks the permission.
    val showPermissionDialog = remember { mutableStateOf(false) }

    // One retriever per video, released once its frame has been read below.
    val retriever = remember(uri) { MediaMetadataRetriever().apply { setDataSource(uri.toString()) } }

    // Recomputed whenever playbackPosition changes, that is every 10 ms while playing. The derived
    // state notifies readers only when the frame number itself changes, so the cue effect below
    // re-runs once per frame, not once per tick.
    val frameN = remember {
        derivedStateOf {
            currentFrameNumberOf(videoPlayerViewModel, speedCueList, playbackPosition)
        }
    }

    // The result goes to handlePermissionResult, which loads the video if granted and leaves the
    // screen if denied.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        handlePermissionResult(videoPlayerViewModel, videoPath, navigation, isGranted)
    }

    // From Android 13 (API 33) the video media permission is asked for; older releases ask for
    // external storage read.
    val permissionOrNull =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_VIDEO
        else Manifest.permission.READ_EXTERNAL_STORAGE

    // Runs each time the page becomes active or inactive. Becoming active seeks to the position
    // the view model computes from the path and cues, then plays. Becoming inactive pauses and
    // rewinds to 0, so returning to the page starts from the view model's seek position again.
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
        // Polling stops while paused or while the slider is being dragged, so the drag value is
        // not overwritten mid-drag. Because both flags are keys, the effect restarts when either
        // one changes.
        while (isPlaying.value && !isTracking.value) {
            playbackPosition.value = player.currentPosition
            delay(10)
        }
    }
    /* ---------------- share the exported video once it is ready ---------------- */
    LaunchedEffect(fileToSend.value) {
        // Sharing and then setting the value back to null means the same file is not shared twice.
        // The null value re-runs the effect, which then does nothing.
        if (fileToSend.value != null) {
            videoPlayerData.actions.shareVideo.invoke()
            videoPlayerData.viewModels.videoPlayerViewModel.setFileToSend(null)
            isShowDialog.value = false
        }
    }

    LaunchedEffect(videoPath) {
        // A plain substring check: any path containing "Movies", such as ".../Movies/run.mp4",
        // needs the permission first. If the permission is already granted, the video is loaded
        // here; the effect below skips such paths.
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

        // Deletes any previously exported file before the new path is loaded; a path in Movies is
        // loaded by the effect above, once the permission is there.
        videoPlayerViewModel.fileToSend.value?.delete()
        if (!videoPath.contains("Movies")) videoPlayerViewModel.setVideo(videoPath)

        // The show time, when given, is handed to the view model after the path has been set, and
        // the view model decides whether to seek.
        if (showTime != null) videoPlayerViewModel.checkIfShouldSeek(showTime)
    }

    /* --- determine whether video is portrait or landscape --- */
    LaunchedEffect(uri) {
        try {
            // Index 1 is the second frame. A null bitmap gives 0×0, which counts as portrait and
            // leaves the 16:9 default. An exception skips both setters, so the landscape default
            // stays. Example: a 1080×1920 frame gives portrait and a ratio of 0.5625.
            val bmp = retriever.getFrameAtIndex(1)
            val w = bmp?.width ?: 0
            val h = bmp?.height ?: 0
            setLandscapeVideo(isLandscapeVideo, w > h)
            if (w > 0 && h > 0) {
                setVideoAspectRatio(videoAspectRatio, w / h.toFloat())
            }
        } catch (e: IllegalArgumentException) {
            Timber.e(e.message ?: "Error checking video orientation")
        } finally {
            // Released whether or not the read worked. The retriever is not used again while the
            // Uri stays the same.
            retriever.release()
        }
    }

    /* ↻ Clean up ExoPlayer on dispose */
    DisposableEffect(player) {
        playerDisposable(player, lastKnownPosition, isPlaying, this)
    }
    // Re-runs when the frame number, the cue list or the active flag changes. On the active page
    // it takes the last cue whose fade window contains the frame, so with windows 10..40 and
    // 30..60, frame 35 picks the second cue. It shows that cue's speed and asks the view model for
    // the alpha, given the current one. With no matching cue the overlay drops to 0 at once. It
    // then sets nextCueIndex: for cues at 1000 and 2000 ms, position 1500 gives 1 and position
    // 2500 gives 2, the list size.
    LaunchedEffect(
        frameNumber(
            frameN,
        ), speedCueList, isActive
    ) {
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
    // Handler for the top row's share button. It starts the export, and the fileToSend effect
    // above shares the file once the view model publishes it.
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
        // The states above are passed by reference, so the controls drawn here write straight back
        // into them.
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

    // Open while the export runs. The fileToSend effect closes it when the file is ready, and its
    // Cancel button closes it too.
    if (isShowDialog.value) ExportVideoDialog(videoPlayerViewModel, isShowDialog)
    // Open until the user picks Allow, which launches the system request, or Cancel or an outside
    // tap, both of which leave the player.
    if (showPermissionDialog.value) PermissionsDialog(
        navigation,
        showPermissionDialog,
        permissionOrNull,
        launcher
    )

}

/**
 * Top bar with back, the session date when one is given, and share. The share button calls
 * getVideoReady, which VideoPlayerComposable wires to its export handler.
 */
@Composable
fun TopRowOfVideoView(
    navController: ToFlowNavigation,
    getVideoReady: () -> Unit,
    videoDate: String?,
    videoPlayerData: VideoPlayerData
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Leaving the player also clears the loaded video and its speed cues
        IconButton(onClick = {
            navController.popBackStack()
            videoPlayerData.viewModels.videoPlayerViewModel.clearListOfVideoAndSpeedCue()
        }) {
            Icon(Icons.Filled.ArrowBack, contentDescription = "Back")
        }

        // With a null date no text is drawn; SpaceBetween keeps the two buttons at the edges.
        videoDate?.let {
            Text(
                text = it,
                style = OurTextStyle(FontWeight.SemiBold)
            )
        }

        IconButton(onClick = getVideoReady) {
            Icon(Icons.Filled.Share, contentDescription = "Share")
        }
    }
}

/**
 * Draws the ExoPlayer surface full size, the scrub bar over it, and the speed overlay for paths
 * outside Movies. The player's built-in controller is off, so playback is driven only by the scrub
 * bar's controls.
 */
@Composable
fun VideoPlayer(
    exoPlayer: ExoPlayer,
    currentPosition: MutableState<Long>,
    currentSpeed: MutableState<String>,
    videoPlayerViewModel: VideoPlayerViewModel,
    isPlaying: MutableState<Boolean>,
    speedCueList: List<SpeedCue>,
    nextCueIndex: MutableIntState,
    isScrubbing: MutableState<Boolean>,
    sliderPosition: MutableFloatState,
    totalDuration: Long,
    currentPlaybackSpeed: MutableFloatState, // Current playback speed
    currentPlaybackSpeedName: MutableState<String>,
    videoPath: String,
    userSettings: SettingsEntity?,
    landscapeVideo: Boolean,
    videoAspectRatio: Float,
    configuration: Configuration,
    speedAlpha: MutableFloatState,
    columnModifier: Modifier
) {
    // The factory runs once per view, so the player is attached once and not reassigned on
    // recomposition.
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            PlayerView(context).apply {
                player = exoPlayer
                useController = false
            }
        }
    )

    ScrubBar(currentPosition, currentPlaybackSpeed, exoPlayer, videoPlayerViewModel, currentSpeed, speedCueList.toMutableList(), nextCueIndex, isScrubbing, isPlaying, sliderPosition, totalDuration, columnModifier, currentPlaybackSpeedName, userSettings)

    // The speed overlay is only shown for videos outside the Movies folder
    if (!videoPath.contains("Movies")) {
        // The unit falls back to "MPH" while settings are not loaded.
        SpeedOverlay(currentSpeed.value, userSettings?.measureUnit ?: "MPH", landscapeVideo, videoAspectRatio, configuration, speedAlpha)
    }
}

// Scrub bar layout and its button row, with playback speed and skip controls.
@androidx.annotation.OptIn(androidx.media3.common.util.UnstableApi::class)
@androidx.compose.runtime.Composable
fun ScrubBar(currentPosition: androidx.compose.runtime.MutableState<kotlin.Long>, currentPlaybackSpeed: androidx.compose.runtime.MutableFloatState, exoPlayer: androidx.media3.exoplayer.ExoPlayer, videoPlayerViewModel: com.dradarel.home.ui.viewModels.VideoPlayerViewModel, currentSpeed: androidx.compose.runtime.MutableState<kotlin.String>, speedCueList: kotlin.collections.MutableList<com.dradarel.home.ui.viewModels.SpeedCue>, nextCueIndex: androidx.compose.runtime.MutableIntState, isScrubbing: androidx.compose.runtime.MutableState<kotlin.Boolean>, isPlaying: androidx.compose.runtime.MutableState<kotlin.Boolean>, sliderPosition: androidx.compose.runtime.MutableFloatState, totalDuration: kotlin.Long, columnModifier: androidx.compose.ui.Modifier, currentPlaybackSpeedName: androidx.compose.runtime.MutableState<kotlin.String>, userSettings: com.dradarel.data.SettingsEntity?) {
    // The buttons sit above the seek row. Both rows share the same state objects, so a skip from
    // the buttons also moves the seeker's time text and thumb.
    Column(modifier = columnModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        ScrubBarButtons(currentPlaybackSpeedName, currentPlaybackSpeed, exoPlayer, videoPlayerViewModel, currentPosition, currentSpeed, speedCueList, isPlaying, nextCueIndex, userSettings)
        ScrubBarSeeker(currentPosition, isScrubbing, sliderPosition, exoPlayer, currentSpeed, videoPlayerViewModel, totalDuration, nextCueIndex, speedCueList)
    }
}

/**
 * Button row: the slow-motion picker (only when checkIfShowSloMo accepts the settings), skip back,
 * play/pause and skip forward. The player's speed is set on every recomposition of this row, so a
 * rate picked in the menu takes effect on the next recomposition. Without the flag, the speed is
 * set back to 1x each time.
 */
@androidx.annotation.OptIn(androidx.media3.common.util.UnstableApi::class)
@androidx.compose.runtime.Composable
fun ScrubBarButtons(currentPlaybackSpeedName: androidx.compose.runtime.MutableState<kotlin.String>, currentPlaybackSpeed: androidx.compose.runtime.MutableFloatState, exoPlayer: androidx.media3.exoplayer.ExoPlayer, videoPlayerViewModel: com.dradarel.home.ui.viewModels.VideoPlayerViewModel, currentPosition: androidx.compose.runtime.MutableState<kotlin.Long>, currentSpeed: androidx.compose.runtime.MutableState<kotlin.String>, speedCueList: kotlin.collections.MutableList<com.dradarel.home.ui.viewModels.SpeedCue>, isPlaying: androidx.compose.runtime.MutableState<kotlin.Boolean>, nextCueIndex: androidx.compose.runtime.MutableIntState, userSettings: com.dradarel.data.SettingsEntity?) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
        if (checkIfShowSloMo(userSettings)) {
            PlaybackSpeedDropDown(currentPlaybackSpeedName, currentPlaybackSpeed)
            exoPlayer.setPlaybackSpeed(currentPlaybackSpeed.floatValue)
        } else {
            exoPlayer.setPlaybackSpeed(1F)
        }
        // skip back button
        IconButton(onClick = { skipButtonsOnClick(currentSpeed, videoPlayerViewModel, speedCueList, nextCueIndex, currentPosition, exoPlayer, false) }) {
            Icon(modifier = Modifier.size(40.dp), imageVector = Icons.Outlined.Replay10, tint = MaterialTheme.colorScheme.onPrimary, contentDescription = stringResource(id = R.string.seek_forward_ten_seconds))
        }
        // play/pause button
        IconButton(onClick = {
            if (isPlaying.value ) {
                exoPlayer.pause()
            }else{
                exoPlayer.play()
            }
        }) {
            // The icon follows isPlaying, which the player's listener sets. It flips when the
            // player reports the change, not on the tap itself.
            Icon(modifier = Modifier.size(60.dp),
                imageVector = if (isPlaying.value) Icons.Default.PauseCircleFilled else Icons.Default.PlayCircle,
                tint = MaterialTheme.colorScheme.onPrimary, contentDescription = "Pause/Play")
        }
        // skip forward button
        IconButton(onClick = {  skipButtonsOnClick(currentSpeed, videoPlayerViewModel, speedCueList, nextCueIndex, currentPosition, exoPlayer, true) }) {
            Icon(modifier = Modifier.size(40.dp), imageVector = Icons.Outlined.Forward10, tint = MaterialTheme.colorScheme.onPrimary, contentDescription = stringResource(
                id = R.string.seek_forward_ten_seconds
            ))
        }
    }
}

/**
 * Play/pause icon at 34 dp in the font colour, using the plain Pause and PlayArrow glyphs rather
 * than the filled circle icons of the button row.
 */
@Composable
private fun scrubBarPlayPauseIcon(
    isPlaying: MutableState<Boolean>
) {
    Icon(
        imageVector = if (isPlaying.value) Icons.Default.Pause else Icons.Default.PlayArrow,
        // Toggle icon between play and pause based on isPlaying state
        contentDescription = if (isPlaying.value) "Pause" else "Play",
        tint = darkWhiteFontColor(),
        modifier = Modifier
            .size(34.dp) // Adjust the size of the button
    )
}

/**
 * Forward skip with the same effect as the button row's skip-forward button.
 */
private fun scrubBarSkipClick(
    currentSpeed: MutableState<String>,
    videoPlayerViewModel: VideoPlayerViewModel,
    speedCueList: List<SpeedCue>,
    nextCueIndex: MutableIntState,
    currentPosition: MutableState<Long>,
    exoPlayer: ExoPlayer
) {
    skipButtonsOnClick(
        currentSpeed,
        videoPlayerViewModel,
        speedCueList,
        nextCueIndex,
        currentPosition,
        exoPlayer,
        true
    )
}


/**
 * Moves the shared position 250 ms forward or back, seeks the player there, and re-derives the cue
 * index and speed text. Example: at 1000 ms a back tap gives 750 ms. The state is written first,
 * so the time label moves even while paused, when the ticker is not polling.
 */
fun skipButtonsOnClick(
    currentSpeed: MutableState<String>,
    videoPlayerViewModel: VideoPlayerViewModel,
    speedCueList: List<SpeedCue>,
    nextCueIndex: MutableIntState,
    currentPosition: MutableState<Long>,
    exoPlayer: ExoPlayer,
    addTime: Boolean
) {
    if (addTime) currentPosition.value = currentPosition.value + 250
    else currentPosition.value = currentPosition.value - 250
    exoPlayer.seekTo(currentPosition.value)
    updateSpeedCueIndex(
        currentSpeed,
        videoPlayerViewModel,
        speedCueList,
        nextCueIndex,
        currentPosition.value
    )
}

/**
 * Shows elapsed time, the slider and total time. While dragging, the slider shows sliderPosition
 * and the player is left alone. On release it seeks, copies the value into the shared position and
 * re-derives the cue index. The slider stays disabled until the duration is known, meaning above
 * 0.
 */
@Composable
fun ScrubBarSeeker(
    currentPosition: MutableState<Long>,
    isScrubbing: MutableState<Boolean>,
    sliderPosition: MutableFloatState,
    exoPlayer: ExoPlayer,
    currentSpeed: MutableState<String>,
    videoPlayerViewModel: VideoPlayerViewModel,
    totalDuration: Long,
    nextCueIndex: MutableIntState,
    speedCueList: List<SpeedCue>
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            text = currentPosition.value.toTimeFormatted(),
            color = Color.White,
        )


        // Values are milliseconds: a 75000 ms video gives the range 0f..75000f, and the thumb sits
        // at the position in ms.
        Slider(
            modifier = Modifier.weight(1f),
            enabled = totalDuration > 0,
            value = if (isScrubbing.value) sliderPosition.floatValue else currentPosition.value.toFloat(),
            onValueChange = { newValue ->
                // While scrubbing, update only the slider position value (not the player)
                isScrubbing.value = true  // Mark as scrubbing
                sliderPosition.floatValue = newValue
            },
            valueRange = 0f..totalDuration.toFloat().coerceAtLeast(0f),
            onValueChangeFinished = {
                // When the slider stops changing (finished scrubbing), seek to the new position
                isScrubbing.value = false
                exoPlayer.seekTo(sliderPosition.floatValue.toLong())
                currentPosition.value = sliderPosition.floatValue.toLong()
                updateSpeedCueIndex(
                    currentSpeed,
                    videoPlayerViewModel,
                    speedCueList,
                    nextCueIndex,
                    currentPosition.value
                )
            },
            colors = SliderDefaults.colors(
                thumbColor = darkWhiteFontColor(),
                activeTrackColor = MaterialTheme.colorScheme.secondary
            )
        )
        // Display the total duration of the video
        Text(
            text = totalDuration.toTimeFormatted(), // Format the total duration for display
            color = Color.White
        )
    }
}


/**
 * Progress dialog with an empty onDismissRequest, so outside taps and back do nothing. Only Cancel
 * closes it, after clearing the processing flag and cancelling the export in the view model.
 */
@Composable
fun ExportVideoDialog(videoPlayerViewModel: VideoPlayerViewModel, showDialog: MutableState<Boolean>) {
    AlertDialog(
        onDismissRequest = {

        },
        title = {
            Text("Processing Video")
        },
        text = {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text("Please wait...", modifier = Modifier.padding(8.dp))
                // Show a spinner or loading indicator
                CircularProgressIndicator(modifier = Modifier.padding(16.dp), color = btnColor)
            }

        },
        confirmButton = {
            // No confirm button
        },
        dismissButton = {
            TextButton(onClick = {
                videoPlayerViewModel.setProcessingExport(false)
                videoPlayerViewModel.cancelExport()
                showDialog.value = false

            }){
                Text("Cancel")
            }
        }
    )
}

/**
 * Flips the menu's expanded flag when the SloMo header inside the menu is tapped.
 */
private fun toggleSlowMoMenu(expanded: MutableState<Boolean>) {
    expanded.value = !expanded.value
}

/**
 * Flips the expanded flag when the current-rate label is tapped.
 */
private fun toggleExpanded(expanded: MutableState<Boolean>) {
    expanded.value = !expanded.value
}

/**
 * Closes the menu on an outside tap or back.
 */
private fun collapseMenu(expanded: MutableState<Boolean>) {
    expanded.value = false
}

/**
 * Flips the expanded flag, the same operation as the other toggles above.
 */
private fun toggleExpandedFromMenu(expanded: MutableState<Boolean>) {
    expanded.value = !expanded.value
}

/**
 * Menu body: a SloMo header that toggles the menu, then the eighth, quarter and half rates (0.125,
 * 0.25 and 0.5), a divider, and "off" at 1.0. Each item sets both the label and the rate and
 * closes the menu.
 */
@Composable
private fun ColumnScope.playbackSpeedMenuContent(
    currentPlaybackSpeed: MutableFloatState,
    currentPlaybackSpeedName: MutableState<String>,
    expanded: MutableState<Boolean>
) {
    // Remembered so the header's click lambda stays the same object across recompositions.
    val onToggleSlowMo = remember { { toggleSlowMoMenu(expanded) } }
    Text(
        text = stringResource(R.string.slomo),
        textAlign = TextAlign.Center,
        style = OurTextStyle(
            fontWeight = FontWeight.SemiBold,
            color = darkWhiteFontColor(),
        ),
        modifier = Modifier
            .clickable(
                onClick = onToggleSlowMo
            )
            .fillMaxWidth()
    )

    SlowMoDropDownItem(
        stringResource(R.string.eighth),
        0.125f,
        currentPlaybackSpeed,
        currentPlaybackSpeedName,
        expanded
    )
    SlowMoDropDownItem(
        speedName = stringResource(R.string.quarter),
        speedValue = 0.25f,
        currentPlaybackSpeed = currentPlaybackSpeed,
        currentPlaybackSpeedName = currentPlaybackSpeedName,
        expanded = expanded
    )
    SlowMoDropDownItem(
        speedName = stringResource(R.string.half),
        speedValue = 0.5f,
        currentPlaybackSpeed = currentPlaybackSpeed,
        currentPlaybackSpeedName = currentPlaybackSpeedName,
        expanded = expanded
    )
    Divider(color = darkWhiteFontColor())
    SlowMoDropDownItem(
        speedName = stringResource(R.string.off),
        speedValue = 1.0f,
        currentPlaybackSpeed = currentPlaybackSpeed,
        currentPlaybackSpeedName = currentPlaybackSpeedName,
        expanded = expanded
    )
}

/**
 * One rate entry. Picking it stores its label and rate in the shared states, which ScrubBarButtons
 * then pushes to the player, and closes the menu.
 */
@Composable
fun SlowMoDropDownItem(
    speedName: String,
    speedValue: Float,
    currentPlaybackSpeed: MutableFloatState,
    currentPlaybackSpeedName: MutableState<String>,
    expanded: MutableState<Boolean>
) {
    // Keyed on every captured input, so a new label, rate or state object gives a new click lambda
    // rather than a stale one.
    val onItemClick = remember(speedName, currentPlaybackSpeed, speedValue, currentPlaybackSpeedName, expanded) {
        {
            currentPlaybackSpeedName.value = speedName
            currentPlaybackSpeed.floatValue = speedValue
            expanded.value = false
        }
    }

    DropdownMenuItem(
        onClick = onItemClick, modifier = Modifier.fillMaxWidth(), text = {
            Text(
                text = speedName,
                textAlign = TextAlign.Center,
                style = OurTextStyle(
                    fontWeight = FontWeight.SemiBold,
                    color = darkWhiteFontColor(),
                ),
                modifier = Modifier.fillMaxWidth()
            )
        })
}

/**
 * Used after a jump, from a skip tap or a slider release, to move nextCueIndex to the cue matching
 * the new position and show that cue's speed.
 */
fun updateSpeedCueIndex(
    currentSpeed: MutableState<String>,
    videoPlayerViewModel: VideoPlayerViewModel,
    speedCueList: List<SpeedCue>,
    nextCueIndex: MutableIntState,
    currentPosition: Long
) {
    // The frame is computed from the first cue's fps (0 fps without cues, as currentFrameNumberOf
    // does), and the previous index is passed in as the starting point for the lookup.
    nextCueIndex.intValue =
        videoPlayerViewModel.getCurrentIndex(
            speedCueList,
            videoPlayerViewModel.getCurrentFrame(speedCueList.firstOrNull()?.fps ?: 0, currentPosition),
            nextCueIndex.intValue
        )
    if (nextCueIndex.intValue < speedCueList.lastIndex)
        currentSpeed.value = speedCueList[nextCueIndex.intValue].speed.toString()
}

// Scales a size down to 55 percent.
internal fun textScale(size: Int): Int = (size * 0.55f).toInt()

internal fun boxScale() = 55.dp

/**
 * Slow motion is offered only when settings are loaded and
 * ValidationUtils.checkForSubscribeOrPlusFlag accepts them; null settings give false.
 */
fun checkIfShowSloMo(userSettings: SettingsEntity?): Boolean =
    userSettings?.let { ValidationUtils.checkForSubscribeOrPlusFlag(it) } ?: false

/**
 * The player screen: the top row (back, date, share) above the video with its speed overlay and
 * scrub bar.
 */
@Composable
private fun videoPlayerContent(
    navigation: ToFlowNavigation,
    onExportTap: () -> Unit,
    videoDate: String?,
    videoPlayerData: VideoPlayerData,
    player: ExoPlayer,
    playbackPosition: MutableState<Long>,
    currentSpeed: MutableState<String>,
    videoPlayerViewModel: VideoPlayerViewModel,
    isPlaying: MutableState<Boolean>,
    speedCueList: List<SpeedCue>,
    nextCueIndex: MutableIntState,
    isTracking: MutableState<Boolean>,
    sliderPosition: MutableFloatState,
    playbackSpeed: MutableFloatState,
    speedLabel: MutableState<String>,
    videoPath: String,
    configuration: Configuration,
    alpha: MutableFloatState,
    lastKnownPosition: MutableState<Long>,
    userSettingsData: State<SettingsEntity?>,
    isLandscapeVideo: MutableState<Boolean>,
    videoAspectRatio: MutableFloatState,
) {
    // Black backdrop, so any area the video does not fill shows black.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Fixed 56 dp bar holding the top row above the video area.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                color = Color.Black
            ) {
                TopRowOfVideoView(navigation, onExportTap, videoDate, videoPlayerData)
            }
            // weight(1f) gives the video all the height left under the bar. The scrub bar column
            // is aligned to this box's bottom edge.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // The duration is unknown (negative) until the player has prepared the item; it is
                // read again whenever playback starts or stops.
                val totalDuration = isPlaying.value.let { player.duration.coerceAtLeast(0L) }
                VideoPlayer(
                    player,
                    playbackPosition,
                    currentSpeed,
                    videoPlayerViewModel,
                    isPlaying,
                    speedCueList,
                    nextCueIndex,
                    isTracking,
                    sliderPosition,
                    totalDuration,
                    playbackSpeed,
                    speedLabel,
                    videoPath,
                    userSettingsData.value,
                    isLandscapeVideo.value,
                    videoAspectRatio.floatValue,
                    configuration,
                    alpha,
                    columnModifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .padding(16.dp)
                )
            }
        }
    }
}

private fun currentVideoView(videoView: MutableState<VideoView?>): VideoView? = videoView.value

/**
 * Asks for the video permission; without it the user can only leave the player.
 */
@Composable
private fun PermissionsDialog(
    navigation: ToFlowNavigation,
    showPermissionDialog: MutableState<Boolean>,
    permission: String,
    launcher: ManagedActivityResultLauncher<String, Boolean>,
) {
    // Any dismissal, by an outside tap or Cancel, closes the dialog and pops the player. Allow
    // closes it and launches the system request, whose answer goes to handlePermissionResult.
    AlertDialog(
        onDismissRequest = {
            showPermissionDialog.value = false
            navigation.popBackStack()
        },
        title = { `lambda--2057867162`() },
        text = { `lambda-1563033349`() },
        confirmButton = {
            TextButton(onClick = {
                showPermissionDialog.value = false
                launcher.launch(permission)
            }) { `lambda--840125140`() }
        },
        dismissButton = {
            TextButton(onClick = {
                showPermissionDialog.value = false
                navigation.popBackStack()
            }) { `lambda-2106708586`() }
        }
    )
}

/**
 * Shows the processing dialog and exports the video with the speed overlay, in the layout of the
 * video's orientation. The file name uses the session title, or the session label without one.
 */
private fun handleExportTap(
    isShowDialog: MutableState<Boolean>,
    videoPlayerViewModel: VideoPlayerViewModel,
    context: Context,
    speedCueList: List<SpeedCue>,
    dt: LocalDateTime,
    settingsViewModel: SettingsViewModel,
    isLandscapeVideo: MutableState<Boolean>,
    userSettingsData: State<SettingsEntity?>,
) {
    // The dialog flag is set before the export call, so the dialog shows while the export runs.
    // The fileToSend effect closes it afterwards.
    isShowDialog.value = true
    videoPlayerViewModel.setProcessingExport(true)
    val speedTime = videoPlayerViewModel.getSpeedTimeListFromSpeedCue(speedCueList)
    val fileTitle = context.getString(R.string.session)
    // The unit falls back to "MPH" while settings are not loaded.
    val measureUnit = userSettingsData.value?.measureUnit ?: "MPH"
    // Orientation comes from the frame read when the page opened. A missing frame counts as
    // portrait, while a read error leaves the landscape default.
    if (isLandscapeVideo.value) {
        videoPlayerViewModel.exportVideoLandscape(
            videoPlayerViewModel.videoUri.value.toString(),
            context,
            speedTime,
            DateUtils.getLocalizedCSVTitle(dt),
            fileTitle,
            settingsViewModel.getFrameRate(),
            measureUnit
        )
    } else {
        videoPlayerViewModel.exportVideoPortrait(
            videoPlayerViewModel.videoUri.value.toString(),
            context,
            speedTime,
            DateUtils.getLocalizedCSVTitle(dt),
            fileTitle,
            settingsViewModel.getFrameRate(),
            measureUnit
        )
    }
}

/**
 * The video is loaded only after the permission is granted. A denial leaves the player.
 */
private fun handlePermissionResult(
    videoPlayerViewModel: VideoPlayerViewModel,
    videoPath: String,
    navigation: ToFlowNavigation,
    isGranted: Boolean,
) {
    if (isGranted) videoPlayerViewModel.setVideo(videoPath) else navigation.popBackStack()
}

private fun setLandscapeVideo(isLandscapeVideo: MutableState<Boolean>, landscape: Boolean) {
    isLandscapeVideo.value = landscape
}

private fun setVideoAspectRatio(videoAspectRatio: MutableFloatState, ratio: Float) {
    videoAspectRatio.floatValue = ratio
}

/**
 * On dispose the VideoView is stopped and dropped, and the loaded speed cues are cleared.
 */
private fun disposeVideoModel(
    videoPlayerViewModel: VideoPlayerViewModel,
    videoView: MutableState<VideoView?>,
    scope: DisposableEffectScope,
): DisposableEffectResult = scope.onDispose {
    currentVideoView(videoView)?.stopPlayback()
    videoView.value = null
    // Only the view model's playing flag is reset here. The cue list is cleared by the top row's
    // back button.
    videoPlayerViewModel.setIsPlaying(false)
}

/**
 * Keeps isPlaying in step with the player. On dispose the position is kept, the listener removed
 * and the player released.
 */
private fun playerDisposable(
    player: ExoPlayer,
    lastKnownPosition: MutableState<Long>,
    isPlaying: MutableState<Boolean>,
    scope: DisposableEffectScope,
): DisposableEffectResult {
    // This listener is the only writer of isPlaying, so the play/pause icon, the ticker and the
    // duration read all follow the player's own state.
    val listener = object : Player.Listener {
        override fun onIsPlayingChanged(playing: Boolean) {
            isPlaying.value = playing
        }
    }
    player.addListener(listener)
    return scope.onDispose {
        // The position is saved before the listener is removed and the player released.
        lastKnownPosition.value = player.currentPosition
        player.removeListener(listener)
        player.release()
    }
}

/**
 * The frame at the playback position, at the frame rate of the cues (0 fps without cues).
 */
private fun currentFrameNumberOf(
    videoPlayerViewModel: VideoPlayerViewModel,
    speedCueList: List<SpeedCue>,
    playbackPosition: MutableState<Long>,
): Int = videoPlayerViewModel.getCurrentFrame(speedCueList.firstOrNull()?.fps ?: 0, playbackPosition.value)

private fun frameNumber(frameN: State<Int>): Int = frameN.value

/**
 * The slow-motion picker: the current rate's name opens the menu of rates.
 */
@Composable
fun PlaybackSpeedDropDown(
    currentPlaybackSpeedName: MutableState<String>,
    currentPlaybackSpeed: MutableFloatState,
) {
    // The menu's open state is local to this picker and starts closed.
    val expanded = remember { mutableStateOf(false) }
    val onToggle = remember { { toggleExpanded(expanded) } }
    Box {
        Text(
            text = currentPlaybackSpeedName.value,
            style = OurTextStyle(fontWeight = FontWeight.SemiBold, color = darkWhiteFontColor()),
            modifier = Modifier.clickable(onClick = onToggle)
        )
        DropdownMenu(expanded = expanded.value, onDismissRequest = { collapseMenu(expanded) }) {
            playbackSpeedMenuContent(currentPlaybackSpeed, currentPlaybackSpeedName, expanded)
        }
    }
}

/**
 * The video-player route's screen: the session's videos in a pager, starting on videoPath. The
 * list comes from the route, or else from the one the session list handed the view model.
 */
@Composable
fun VideoPlayerComposeScreen(
    navController: NavHostController,
    videoPath: String,
    date: String?,
    showTime: String?,
    movieListJson: String?,
) {
    val activity = LocalContext.current as AppCompatActivity
    val navigator = LocalNavigator.current as ToFlowNavigation
    // Scoped to the activity, so these view models are the same instances that the activity's
    // other screens obtain this way.
    val historyViewModel = hiltViewModel<HistoryViewModel>(activity)
    val settingsViewModel = hiltViewModel<SettingsViewModel>(activity)
    val videoPlayerViewModel = hiltViewModel<VideoPlayerViewModel>(activity)
    val homeViewModel = hiltViewModel<HomeViewModel>(activity)
    val storedMovies by videoPlayerViewModel.movieList.collectAsState()
    // Route JSON takes priority: it is decoded as a list of nullable strings and nulls are
    // dropped, so ["a.mp4", null] gives ["a.mp4"]. Without JSON, the view model's stored list is
    // used, or an empty list if that is null.
    val movies = remember(movieListJson, storedMovies) {
        movieListJson?.let {
            Json.decodeFromString(ListSerializer(String.serializer().nullable), it).filterNotNull()
        } ?: storedMovies.orEmpty()
    }
    // Rebuilt only when the activity, the player view model or the date changes. The actions
    // capture the activity for the alert dialog and for sharing.
    val videoPlayerData = remember(activity, videoPlayerViewModel, date) {
        VideoPlayerData(
            VideoPlayerViewModels(historyViewModel, settingsViewModel, videoPlayerViewModel),
            date.orEmpty(),
            VideoPlayerActions(
                videoPreparingAlert = {
                    android.app.AlertDialog.Builder(activity)
                        .setMessage(com.dradarel.userprofile.R.string.please_wait_prepare_video)
                        .setTitle(com.dradarel.userprofile.R.string.preparing_video)
                        .setCancelable(false)
                        .setNegativeButton(com.dradarel.userprofile.R.string.cancel) { dialog, _ ->
                            videoPlayerViewModel.setProcessingExport(false)
                            // Cancelling the preparing alert also clears the processing flag and
                            // stops the export in the view model, then closes the alert.
                            videoPlayerViewModel.cancelExport()
                            dialog.cancel()
                        }
                        .create()
                },
                shareVideo = {
                    videoPlayerViewModel.fileToSend.value?.let { file ->
                        val uri = androidx.core.content.FileProvider.getUriForFile(
                            activity, homeViewModel.fileProvider.fileProvider, file
                        )
                        // ACTION_SEND carrying the file as a content Uri from the FileProvider
                        // authority held by HomeViewModel. Nothing is sent when fileToSend is
                        // null.
                        val intent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_STREAM, uri)
                            type = SHARE_TYPE
                        }
                        // The system chooser lets the user pick the target app and is titled with
                        // SHARE_VIDEO.
                        activity.startActivity(Intent.createChooser(intent, SHARE_VIDEO))
                    }
                }
            )
        )
    }
    VideoGallery(movies, videoPath, date, showTime, navigator, videoPlayerData)
}

/**
 * Milliseconds as minutes and seconds, e.g. 75000 gives "01:15". An unknown (negative) duration
 * gives "00:00".
 */
private fun Long.toTimeFormatted(): String {
    // Minutes are not capped at 59: 3725000 ms is 3725 s, which gives "62:05".
    val totalSeconds = coerceAtLeast(0L) / 1000
    return String.format(java.util.Locale.ROOT, "%02d:%02d", totalSeconds / 60, totalSeconds % 60)
}

/** The app's button colour, as on its red buttons. */
private val btnColor: Color
    @Composable get() = androidx.compose.ui.res.colorResource(id = R.color.style_guide_red)
