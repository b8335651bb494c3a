/*
 * Builds the playback screen for a recorded session. On first composition it asks for permission
 * to read video. If granted, the view model loads the video; if refused, the screen is popped. It
 * draws a black 56dp top bar above a video area that takes the rest of the height. One remembered
 * ExoPlayer and a set of remembered state holders are passed to VideoPlayer, and a player listener
 * copies the playing flag and position into that state. The top bar's export action starts a
 * landscape or portrait export depending on isLandscapeOn.
 */
package com.dradarel.home.ui.composables

import android.Manifest
import android.widget.VideoView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.dradarel.home.R
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.home.ui.viewModels.VideoPlayerViewModel
import com.dradarel.navigation.ToFlowNavigation
import com.dradarel.utils.DateUtils

@Composable
fun VideoPlayerComposable(
    navigation: ToFlowNavigation,
    videoPlayerData: VideoPlayerData,
    videoPlayerViewModel: VideoPlayerViewModel,
    settingsViewModel: SettingsViewModel,
) {
    val context = LocalContext.current
    // Only null falls back to the session string here, so an empty title stays empty on screen.
    // The export below falls back for empty titles too.
    val speedTimeTitle = videoPlayerData.title ?: stringResource(R.string.session)
    val configuration = LocalConfiguration.current
    val settings by settingsViewModel.settingsEntity.collectAsState()
    // This has no remember keys, so the raw string is parsed once for as long as this composable
    // stays in composition. A later videoPlayerData with a different speedTimeRawString is not
    // reparsed.
    val speedTimeList = remember {
        videoPlayerViewModel.getSpeedTimeListFromString(videoPlayerData.speedTimeRawString)
    }
    val videoPath = videoPlayerData.videoPath
    val date = videoPlayerData.date
    // The permission result decides whether the screen proceeds. Granted loads videoPath into the
    // view model; denied pops the back stack.
    val videoAccessLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            videoPlayerViewModel.setVideo(videoPath)
        } else {
            navigation.popBackStack()
        }
    }
    // These three are read through delegates and passed down as plain values. VideoPlayer gets the
    // value current at each recomposition and cannot write back into them.
    var isLandscapeOn by remember { mutableStateOf(false) }
    var exoPlayerWidth by remember { mutableFloatStateOf(0f) }
    var currentTime by remember { mutableStateOf(0L) }
    var videoPlayerView by remember { mutableStateOf<VideoView?>(null) }
    val currentFrame by remember {
        derivedStateOf {
            // An empty parsed list counts as 0 fps. This is recalculated only when currentTime
            // changes, because speedTimeList is a plain remembered value and not state.
            videoPlayerViewModel.getCurrentFrame(speedTimeList.firstOrNull()?.fps ?: 0, currentTime)
        }
    }
    // These are kept as MutableState objects rather than delegated reads, so the holders
    // themselves are handed to VideoPlayer.
    val isStarted = remember { mutableStateOf(false) }
    val isPlaying = remember { mutableStateOf(false) }
    val playbackPosition = remember { mutableStateOf(0L) }
    val mediaItemIndex = remember { mutableIntStateOf(0) }
    val isControlsVisible = remember { mutableStateOf(true) }
    val isMuted = remember { mutableStateOf(false) }
    val screenHeight = remember { mutableFloatStateOf(0f) }
    val playerHeight = remember { mutableFloatStateOf(0f) }
    val seekBarWidth = remember { mutableFloatStateOf(0f) }

    // The player is built once per composition lifetime. REPEAT_MODE_ONE makes the current item
    // loop when it reaches its end.
    val player = remember {
        ExoPlayer.Builder(context).build()
            .apply {
                repeatMode = Player.REPEAT_MODE_ONE
            }
    }
    // Keyed on Unit, so the request is launched once each time this composable enters composition,
    // not on recomposition.
    LaunchedEffect(Unit) {
        videoAccessLauncher.launch(Manifest.permission.READ_MEDIA_VIDEO)
    }
    // Keyed on the player, so the listener is attached once and removed when the screen leaves
    // composition. The listener then stops writing into state that is no longer shown.
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(playing: Boolean) {
                isPlaying.value = playing
                // currentTime is only sampled when playback starts or stops. For example, pausing
                // at 4.2 seconds sets it to 4200 milliseconds, which the derived currentFrame then
                // picks up.
                currentTime = player.currentPosition
            }
        }
        player.addListener(listener)
        onDispose {
            player.removeListener(listener)
        }
    }
    // This is the export callback handed to the top bar. It flags the start and processing state
    // before choosing an export method. A null or empty title both become the session string. A
    // missing settings entity defaults the measure unit to "MPH".
    val onExport = {
        isStarted.value = true
        videoPlayerViewModel.setProcessingExport(true)
        // Falls back to the default session name
        val exportTitle = (videoPlayerData.title ?: "").ifEmpty { context.getString(R.string.session) }
        if (isLandscapeOn) {
            // Both export calls receive the same arguments. These are the current video URI as
            // text, the parsed cues converted back by getSpeedTimeListFromSpeedCue, the date
            // formatted by DateUtils, the title, the settings frame rate and the unit.
            videoPlayerViewModel.exportVideoLandscape(
                videoPlayerViewModel.videoUri.value.toString(),
                context,
                videoPlayerViewModel.getSpeedTimeListFromSpeedCue(speedTimeList),
                DateUtils.getLocalizedCSVTitle(date),
                exportTitle,
                settingsViewModel.getFrameRate(),
                settings?.measureUnit ?: "MPH"
            )
        } else {
            videoPlayerViewModel.exportVideoPortrait(
                videoPlayerViewModel.videoUri.value.toString(),
                context,
                videoPlayerViewModel.getSpeedTimeListFromSpeedCue(speedTimeList),
                DateUtils.getLocalizedCSVTitle(date),
                exportTitle,
                settingsViewModel.getFrameRate(),
                settings?.measureUnit ?: "MPH"
            )
        }
    }

    // The root box paints the whole screen black behind the bar and the video.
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

            // Top Row with Title and Actions
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                color = Color.Black
            ) {
                // The top bar is the only place the export callback is passed to.
                TopRowOfVideoView(navigation, onExport, speedTimeTitle, videoPlayerData)
            }

            // Main Video Content
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // The arguments are positional, so their order must match VideoPlayer's parameter
                // list. The player sits at the bottom centre of the weighted area with 16dp
                // padding.
                VideoPlayer(
                    player,
                    isStarted,
                    isPlaying,
                    videoPlayerViewModel,
                    playbackPosition,
                    speedTimeList,
                    mediaItemIndex,
                    isControlsVisible,
                    screenHeight,
                    currentTime,
                    playerHeight,
                    isMuted,
                    videoPath,
                    settings,
                    isLandscapeOn,
                    exoPlayerWidth,
                    configuration,
                    seekBarWidth,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .padding(16.dp)
                )

            }
        }
    }
}
