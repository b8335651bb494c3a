/*
 * Plays a recorded video in a VideoView with a fading speed overlay, and exports the video to a
 * file that can be shared. The path flows from the fragment arguments to
 * VideoPlayerViewModel.setVideo, and each videoUri it publishes reaches prepareVideo, which hands
 * the view to the model once it is prepared. The Share button and the share menu item both call
 * getVideoReady, which marks an export as in progress (showing a blocking dialog) and starts a
 * landscape or portrait export. Each non-null fileToSend then opens a share chooser. The exported
 * file is deleted when setup starts and again in onDestroy, because the activity-scoped model
 * outlives this fragment.
 */
package com.dradarel.home.ui

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dradarel.android.ninterface.FileProvider
import com.dradarel.home.R
import com.dradarel.home.databinding.FragmentVideoPlayerBinding
import com.dradarel.home.ui.viewModels.HistoryViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.home.ui.viewModels.VideoPlayerViewModel
import com.dradarel.ui.BaseDataBindingFragment
import com.dradarel.ui.FullWidthRow
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle
import com.dradarel.userprofile.R as UserProfileR
import com.dradarel.utils.DateUtils
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class VideoPlayerFragment : BaseDataBindingFragment<FragmentVideoPlayerBinding>() {
    @Inject
    lateinit var provider: FileProvider
    /**
     * Assigned in setup; onPause reads it, so setup must run first.
     */
    private lateinit var vw: VideoView

    /**
     * Stays true unless a video_path argument lets checkLandscape decide. It chooses the export
     * layout and drives checkWrongOrientations.
     */
    private var landscapeVideo = true
    /**
     * Captured when the fragment is created and passed through DateUtils.getLocalizedCSVTitle into
     * the export.
     */
    var date: LocalDateTime = LocalDateTime.now()

    /**
     * Stays empty without a video_path argument; an empty path never contains MOVIES, so onResume
     * then skips the permission logic.
     */
    private var videoPath = ""

    /**
     * The three view models are scoped to the activity, so their state, such as fileToSend,
     * survives this fragment and is shared with other fragments of that activity.
     */
    internal val videoPlayerViewModel: VideoPlayerViewModel by activityViewModels()
    internal val settingsViewModel: SettingsViewModel by activityViewModels()
    private val historyViewModel: HistoryViewModel by activityViewModels()

    override fun setup() {
        // Removes a previous export's file from disk but leaves the value set; only onDestroy
        // clears the value.
        videoPlayerViewModel.fileToSend.value?.delete()
        // Built once and reused by the processingExport observer; null when there is no activity,
        // and then nothing is shown.
        val progressDialog = createDialog()
        vw = binding.vidvw
        //create a media controller
        val mediaController = MediaController(context)
        //sets the media controller to the video view
        vw.setMediaController(mediaController)

        activity?.findViewById<Toolbar>(R.id.toolbar)
        // Each new non-null speed text is faded in over the video.
        videoPlayerViewModel.speedDisplay.asLiveData().observe(viewLifecycleOwner) {
            it?.let { animateSpeedView(it) }
        }

        binding.vidvwSpeed.prLogo.visibility = View.VISIBLE

        // The emitted value is ignored; each emission pushes the VideoView's actual playing state
        // back into the model.
        videoPlayerViewModel.isPlaying.asLiveData().observe(viewLifecycleOwner) {
            videoPlayerViewModel.setIsPlaying(vw.isPlaying)
        }

        arguments?.getString("video_path")?.let {
            videoPath = it

            // A path containing "Movies", e.g. ".../Movies/clip.mp4", hides the speed box;
            // onResume also asks for read permission for such paths.
            binding.vidvwSpeed.speedContainer.visibility =
                if (videoPath.contains(MOVIES)) View.GONE else View.VISIBLE
            videoPlayerViewModel.setVideo(videoPath)
            Timber.d("Video Path $videoPath")
            // Runs after setVideo because checkLandscape reads videoUri.value.
            landscapeVideo = checkLandscape()
        }
        // The model uses this to decide on seekTime, which prepareVideo applies before starting.
        arguments?.getString("show_time")
            ?.let { videoPlayerViewModel.checkIfShouldSeek(it) }


        // Prepares the video whenever its uri is set
        videoPlayerViewModel.videoUri.asLiveData().observe(viewLifecycleOwner) {
            // Passes the videoPath field as it is when the URI is emitted.
            it?.let { videoUri -> prepareVideo(videoUri, videoPath) }
        }

        videoPlayerViewModel.fileToSend.asLiveData().observe(viewLifecycleOwner) {
            it?.let {
                // Any non-null exported file opens the share chooser straight away.
                shareVideo()
            }
        }

        videoPlayerViewModel.processingExport.asLiveData().observe(viewLifecycleOwner) {
            // Both null and false dismiss the dialog.
            if (it == true) {
                progressDialog?.show()
            } else {
                progressDialog?.dismiss()
            }
        }

        setObservers()
        // Must follow the arguments block, since it reads landscapeVideo.
        checkWrongOrientations()

        binding.topNavBar.setContent {
            OurAppTheme {
                FullWidthRow(Arrangement.SpaceBetween) {

                    IconButton(onClick = { navi.popBackStack() }) {
                        Icon(
                            imageVector = Icons.Filled.ArrowBackIosNew,
                            tint = Color.White,
                            contentDescription = ""

                        )
                    }
                    // The date label appears between the two buttons only when a video_date
                    // argument was passed.
                    arguments?.getString("video_date")?.let {
                        Text(
                            text = it,
                            style = OurTextStyle(
                                FontWeight.SemiBold
                            )
                        )
                    }
                    // Does the same as the action_share menu item.
                    IconButton(onClick = { getVideoReady() }) {
                        Icon(
                            imageVector = Icons.Filled.Share,
                            tint = Color.White,
                            contentDescription = ""

                        )
                    }
                }
            }
        }
    }

    /**
     * Fades the speed text in over 1500 ms, then out over 1000 ms from the end listener, for about
     * 2.5 s in view.
     */
    private fun animateSpeedView(text: String) {
        binding.vidvwSpeed.speed.text = text

        val speedView = binding.vidvwSpeed.speed
        speedView.animate().alpha(1.0f).setDuration(1500)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    speedView.animate().alpha(0f).setDuration(1000)
                }
            })
    }

    private fun prepareVideo(videoUri: Uri, videoPath: String) {
        // Hides the overlay until animateSpeedView fades in the next speed text.
        binding.vidvwSpeed.speed.alpha = 0f
        vw.setVideoURI(videoUri)
        //set prepared listener
        vw.setOnPreparedListener {
            binding.vidvwSpeed.speed.text = ""
            val duration: Int = vw.duration
            videoPlayerViewModel.playVideo(
                vw,
                settingsViewModel.userSettings.value?.measureUnit ?: "MPH",
                videoPath
            )
        }
        // seekTo and start are called before preparation finishes; VideoView holds both requests
        // and applies them once prepared.
        videoPlayerViewModel.seekTime.value?.let { vw.seekTo(it) }
        //start a video
        vw.start()
    }

    /*
    Creates the share menu on the action bar; selecting it shares the video.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this the fragment gets no onCreateOptionsMenu or onOptionsItemSelected calls.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // Clears items added by other screens so only the share item shows.
        menu.clear()
        activity?.menuInflater?.inflate(UserProfileR.menu.share_menu, menu)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            UserProfileR.id.action_share -> {
                getVideoReady()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    private fun shareVideo() {
        startActivity(
            Intent.createChooser(
                createShareIntent(),
                SHARE_VIDEO
            )
        )
    }

    /*
    Create the intent to share the exported video file.
     */
    private fun createShareIntent() =
        Intent().apply {
            action = Intent.ACTION_SEND
            // Null when the fragment is detached or no file exists, in which case EXTRA_STREAM
            // carries null. The authority comes from the injected provider.
            val uri: Uri? = context?.let { context ->
                videoPlayerViewModel.fileToSend.value?.let { file ->
                    androidx.core.content.FileProvider.getUriForFile(
                        context, provider.fileProvider, file
                    )
                }
            }
            putExtra(Intent.EXTRA_STREAM, uri)
            type = SHARE_TYPE
        }

    /*
    * Starts exporting the video for sharing, in landscape or portrait layout
    * depending on the video.
    * */
    internal fun getVideoReady() {
        // Set first so the progress dialog appears before the export work begins.
        videoPlayerViewModel.setProcessingExport(true)
        // The export starts only when both the speed-time list and a context are present.
        val speedTime = videoPlayerViewModel.timeSpeedList.value?.let {
            videoPlayerViewModel.getSpeedTime(it)
        }
        val title: String =
            historyViewModel.currentSession.value?.title?.replace(" ", "_").orEmpty()
        val fileTitle = title.ifEmpty { getString(R.string.session) }
        context?.let {
            speedTime?.let { speedTime ->
                if (landscapeVideo) {
                    videoPlayerViewModel.exportVideoLandscape(
                        videoPlayerViewModel.videoUri.value.toString(),
                        it,
                        speedTime,
                        DateUtils.getLocalizedCSVTitle(date),
                        fileTitle,
                        settingsViewModel.getFrameRate(),
                        settingsViewModel.userSettings.value?.measureUnit ?: "MPH"
                    )
                } else {
                    videoPlayerViewModel.exportVideoPortrait(
                        videoPlayerViewModel.videoUri.value.toString(),
                        it,
                        speedTime,
                        DateUtils.getLocalizedCSVTitle(date),
                        fileTitle,
                        settingsViewModel.getFrameRate(),
                        settingsViewModel.userSettings.value?.measureUnit ?: "MPH"
                    )
                }
            }
        }
    }

    /**
     * Not cancelable, so only the Cancel button closes it. That button clears the processing flag
     * and cancels the export in the model.
     */
    private fun createDialog(): AlertDialog? {
        activity?.let { act ->
            val alertBuilder = AlertDialog.Builder(act)
            alertBuilder.setMessage(UserProfileR.string.please_wait_prepare_video)
            alertBuilder.setTitle(UserProfileR.string.preparing_video)
            alertBuilder.setCancelable(false)
            alertBuilder.setNegativeButton(UserProfileR.string.cancel) { dialog, _ ->
                videoPlayerViewModel.setProcessingExport(false)
                videoPlayerViewModel.cancelExport()
                dialog.cancel()
            }
            return alertBuilder.create()
        }
        return null
    }

    /**
     * Compares the width and height of frame index 1, the second frame. For example, 1920x1080
     * gives true, while 1080x1920 or a square gives false. A bad source throws
     * IllegalArgumentException, which is logged and leaves the screen via popBackStack; that case,
     * a missing frame or a missing URI all return false. The retriever is released in every case.
     */
    private fun checkLandscape(): Boolean {
        videoPlayerViewModel.videoUri.value?.let { uri ->
            val metaRetriever = MediaMetadataRetriever()
            try {
                metaRetriever.setDataSource(uri.toString())

                val videoFrame = metaRetriever.getFrameAtIndex(1)

                val videoFrameWidth: Int? = videoFrame?.width
                val videoFrameHeight: Int? = videoFrame?.height
                if (videoFrameWidth != null && videoFrameHeight != null) {
                    return videoFrameWidth > videoFrameHeight
                }
            } catch (e: IllegalArgumentException) {
                e.message?.let { message ->
                    Timber.e(message)
                }
                activity?.supportFragmentManager?.popBackStack()
            } finally {
                metaRetriever.release()
            }
        }
        return false
    }

    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentVideoPlayerBinding.inflate(inflater, container, false)

    @Override
    override fun onPause() {
        super.onPause()
        // stopPlayback releases the player, so playing again needs a new URI; onResume calls
        // setVideo again for "Movies" paths.
        videoPlayerViewModel.setIsInPlayBack(false)
        if (vw.isPlaying) {
            vw.stopPlayback()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Deletes the file and clears the value so the activity-scoped model does not keep handing
        // it to later screens.
        videoPlayerViewModel.fileToSend.value?.delete()
        videoPlayerViewModel.setFileToSend(null)
    }

    /**
     * With no activity the check compares null with PERMISSION_GRANTED and returns false.
     */
    private fun checkPermission(): Boolean =
        (activity?.let {
            ContextCompat.checkSelfPermission(
                it,
                readVideoPermission()
            )
        } == PackageManager.PERMISSION_GRANTED)

    private fun requestPermission() {
        activity?.let {
            ActivityCompat.requestPermissions(
                it,
                arrayOf(readVideoPermission()),
                REQUEST_CODE
            )
        }
    }

    /**
     * Allow requests the read permission; Cancel closes the dialog and navigates back.
     */
    private fun permissionDialog() {
        activity?.let { act ->
            val permissionBuilder = AlertDialog.Builder(act)
            permissionBuilder.setMessage(UserProfileR.string.legacy_app_permission)
            permissionBuilder.setTitle(UserProfileR.string.legacy_app_permission_tile)
            permissionBuilder.setCancelable(false)
            permissionBuilder.setPositiveButton(UserProfileR.string.allow) { _, _ ->
                requestPermission()
            }
            permissionBuilder.setNegativeButton(UserProfileR.string.cancel) { dialog, _ ->
                dialog.cancel()
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            val permissionDialog = permissionBuilder.create()
            permissionDialog.show()
        }
    }

    /**
     * On every resume, a "Movies" path either shows the permission dialog or reloads the video
     * through setVideo.
     */
    override fun onResume() {
        super.onResume()
        hideBottomNav()
        if (videoPath.contains(MOVIES)) {
            if (!checkPermission()) {
                permissionDialog()
            } else videoPlayerViewModel.setVideo(videoPath)
        }
    }

    /**
     * From API 33 video reads need READ_MEDIA_VIDEO; older releases use READ_EXTERNAL_STORAGE.
     */
    private fun readVideoPermission(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_VIDEO
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

    private fun setObservers() {
        // Collects only while the view is at least STARTED, restarting on each start.
        // collectLatest drops work for an older emission when a new one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    settingsViewModel.userSettings.collectLatest { userData ->
                        userData?.let {
                            binding.vidvwSpeed.speedUnits.text = it.measureUnit
                            videoPlayerViewModel.setUnits(it.measureUnit)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Extra scale for the logo, speed and units inside the already-shrunk speed container.
         */
        const val VIDEO_SCALE = .9f
        const val REQUEST_CODE = 1
        const val MOVIES = "Movies"
        const val SHARE_VIDEO = "Share Video"
        const val SHARE_TYPE = "video/mp4"
    }

    /**
     * Sets only the right margin, to t, and zeroes the other three. Views without
     * MarginLayoutParams are left unchanged.
     */
    private fun setMargins(v: View, t: Int) {
        if (v.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = v.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(0, 0, t, 0)
            v.requestLayout()
        }
    }

    /**
     * Uses the system display metrics, not this fragment's resources.
     */
    private fun convertDpToPx(dp: Float) =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            Resources.getSystem().displayMetrics
        ).toInt()

    private fun scaleSpeedBoxDown() {
        // Negated 40% of the logo's minimum width. For example, a width of 100 gives -40, which at
        // density 2 becomes a -80 px right margin.
        val logoTranslate: Float =
            binding.vidvwSpeed.prLogo.minimumWidth * .4f * -1f

        // Children end up at 0.55 × VIDEO_SCALE, about 0.5 of their size.
        binding.vidvwSpeed.speedContainer.scaleX = 0.55f
        binding.vidvwSpeed.speedContainer.scaleY = 0.55f
        setMargins(binding.vidvwSpeed.speedContainer, convertDpToPx(logoTranslate))
        binding.vidvwSpeed.prLogo.scaleX = VIDEO_SCALE
        binding.vidvwSpeed.prLogo.scaleY = VIDEO_SCALE
        binding.vidvwSpeed.speed.scaleX = VIDEO_SCALE
        binding.vidvwSpeed.speed.scaleY = VIDEO_SCALE
        binding.vidvwSpeed.speedUnits.scaleX = VIDEO_SCALE
        binding.vidvwSpeed.speedUnits.scaleY = VIDEO_SCALE
    }

    /**
     * Shrinks the overlay when video and screen orientations differ, e.g. a landscape video on a
     * portrait screen. A video that checkLandscape rejected counts as portrait.
     */
    private fun checkWrongOrientations() {
        val orientation = resources.configuration.orientation
        if ((landscapeVideo && orientation == Configuration.ORIENTATION_PORTRAIT) ||
            !landscapeVideo && orientation == Configuration.ORIENTATION_LANDSCAPE
        ) {
            scaleSpeedBoxDown()
        }
    }
}
