/*
 * Holds the state for a video playback screen that overlays measured speeds on recorded clips.
 * Speed cues are parsed from each clip's metadata track into SpeedCue records that carry frame
 * windows for fading the overlay in, holding it fully visible and fading it out. Those records are
 * published through StateFlows and a running list of VideoAndSpeedCue entries. During playback a
 * coroutine polls the player position and publishes the speed of the cue it has reached. Exports
 * run a GPUMp4Composer with a MyMp4Composer filter and report the finished file through
 * fileToSend; the UI reads state through the exposed flows and changes it through the setter
 * methods.
 */
package com.dradarel.home.ui.viewModels

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.widget.VideoView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daasuu.gpuv.composer.FillModeCustomItem
import com.daasuu.gpuv.composer.GPUMp4Composer
import com.dradarel.data.SpeedTime
import com.dradarel.data.network.Measurement
import com.dradarel.home.R
import com.dradarel.utils.DrawableUtils
import com.dradarel.utils.ValidationUtils
import java.io.File
import java.nio.ByteBuffer
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class VideoPlayerViewModel @Inject constructor(
) : ViewModel() {

    /**
     * Holds the running export so cancelExport can stop it; each export listener sets it back to
     * null when the export completes or fails.
     */
    var composer: GPUMp4Composer? = null


    /**
     * The polling loop from startSpeedMonitoring; cancelling it before launching another keeps a
     * single loop writing currentSpeed.
     */
    private var speedMonitorJob: Job? = null
    /**
     * Position in the sorted cue list of the next cue to check; it only moves forward until
     * monitoring is restarted or stopped.
     */
    private var currentCueIndex = 0

    private val _videoUri = MutableStateFlow<Uri?>(null)
    private val _isPlaying = MutableStateFlow<Boolean?>(null)
    private val _speedDisplay = MutableStateFlow<String?>(null)
    private var _isInPlayBack = MutableStateFlow<Boolean?>(null)
    private val _timeSpeedList = MutableStateFlow<List<SpeedCue>>(mutableListOf<SpeedCue>().sortedBy { it.timestampMs })
    private val _fileToSend = MutableStateFlow<File?>(null)
    private val _processingExport = MutableStateFlow(false)
    /**
     * Start position in milliseconds computed by checkIfShouldSeek.
     */
    private val _seekTime = MutableStateFlow(0)
    private val _selectedMeasurement = MutableStateFlow<Measurement?>(null)
    private val _movieList = MutableStateFlow<List<String>?>(listOf())
    /**
     * Collects one entry per parsed clip. setTimeSpeedList appends to the held list in place, so
     * the flow does not emit for those additions and readers see them through value.
     */
    private val _listOfVideoAndSpeedCue = MutableStateFlow<MutableList<VideoAndSpeedCue>>(mutableListOf())
    private val _currentSpeed = MutableStateFlow<String?>(null)

    //the properties exposed by the viewModel
    val isPlaying = _isPlaying.asStateFlow()
    val speedDisplay = _speedDisplay.asStateFlow()
    val videoUri = _videoUri.asStateFlow()
    val timeSpeedList = _timeSpeedList.asStateFlow()
    val fileToSend = _fileToSend.asStateFlow()
    val processingExport = _processingExport.asStateFlow()
    val seekTime = _seekTime.asStateFlow()
    val selectedMeasurements: StateFlow<Measurement?> = _selectedMeasurement
    val movieList = _movieList.asStateFlow()
    val listOfVideoAndSpeedCue = _listOfVideoAndSpeedCue.asStateFlow()
    val currentSpeed = _currentSpeed.asStateFlow()

    /**
     * Defaults to MPH until setUnits is called.
     */
    private val _units = MutableStateFlow<String>("MPH")
    val units: StateFlow<String>
        get() = _units
    private val _speedCues = MutableStateFlow<List<SpeedCue>>(mutableListOf<SpeedCue>().sortedBy { it.timestampMs })
    val speedCues = _speedCues.asStateFlow()

    fun setIsPlaying(playing: Boolean) {
        _isPlaying.value = playing
    }

    /**
     * Parses each measurement that has a video path. The index passed on is the position in
     * measurementList, so measurements without a video leave gaps in the indices. The parsed lists
     * are not returned here; they arrive through setTimeSpeedList, which leaves timeSpeedList
     * holding the last clip parsed.
     */
    fun setupVideoAndSpeedCues(measurementList: List<Measurement>, measureUnit: String) {
        measurementList.forEachIndexed { index, measurement ->
            measurement.videoPath?.let {
                getTimeAndSpeedMetaData(
                    measureUnit, it,
                    index,
                    measurement.measurementId,
                    measurement.showTime
                )
            }
        }
    }

    /**
     * Both overloads only mark playback as active.
     */
    fun playVideo(vw: VideoView, measureUnit: String, videoPath: String) {
        setIsInPlayBack(true)
    }

    fun playVideo() {
        setIsInPlayBack(true)
    }

    fun setIsInPlayBack(value: Boolean) {
        _isInPlayBack.value = value
    }

    fun setVideo(uriPath: String) {
        val uri = Uri.parse(uriPath)
        _videoUri.value = uri
    }

    private fun getTimeAndSpeedMetaData(
        units: String,
        videoPath: String,
        index: Int,
        measurementId: String?,
        showTime: String?
    ): List<SpeedCue> {
        val timeSpeedList = mutableListOf<SpeedCue>()
        // When the file does not exist, nothing is read and an empty list is returned without
        // touching either flow.
        var extractor = MediaExtractor()
        if (File(videoPath).exists()) {
            extractor.setDataSource(videoPath)
            var metaDateIndex: Int? = null
            var videoFrameRate: Int = 60
            // Each track whose MIME type begins with application is selected, so only those
            // samples are read below. The frame rate comes from the video track and stays at 60 if
            // that track has no frame-rate key.
            for (i in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME)
                //Get the index for metadata to get speed data
                if (mime?.startsWith("application") == true) {
                    metaDateIndex = i
                    extractor.selectTrack(metaDateIndex)
                }
                //Get frame rate to accurately compare timestamps to speed
                if (mime?.startsWith("video") == true) {
                    val videoFormat = extractor.getTrackFormat(i)
                    videoFrameRate = runCatching { videoFormat.getInteger(MediaFormat.KEY_FRAME_RATE) }
                        .getOrDefault(videoFrameRate)
                }
            }
            // One sample must fit in this 1 MiB buffer. Each read writes from offset 0, so every
            // sample overwrites the one before it.
            val buf = ByteBuffer.allocate(BUFFER_SIZE)
            extractor.seekTo(0, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
            while (extractor.readSampleData(buf, 0) > 0) {
                extractor.advance()
            }
            // read timestamp/speed records until a zero timestamp or a zero speed
            var done = false
            while (!done) {
                // Records are read in ByteBuffer's default big-endian order, as an 8-byte
                // timestamp in milliseconds followed by a 4-byte speed. A zero timestamp ends
                // parsing, but its record is still added when its speed is nonzero; a zero speed
                // ends parsing without adding a record.
                val timeStamp = buf.getLong()
                var datSize = buf.getInt()
                if (timeStamp == 0L) done = true
                if (datSize != 0) {
                    // set speed
                    if (units == KPH) {
                        datSize =
                            ValidationUtils.convertMPHtoKPH(datSize.toString()).toInt()
                    }
                    // For a cue at 2000 ms in a 30 fps clip this gives frame 60: the fade-in
                    // starts at 57, full opacity runs from 60 to 90, and the fade-out ends at 105.
                    timeSpeedList.add(
                        SpeedCue(
                            timestampMs = timeStamp,
                            speed = datSize,
                            hasBeenShown = false,
                            fps = videoFrameRate,
                            startFadeInFrame = getFadeInFrame(videoFrameRate, timeStamp),
                            fullAlphaStartFrame = getFullAlphaStartFrame(videoFrameRate, timeStamp),
                            fullAlphaEndFrame = getFullAlphaStartFrame(
                                videoFrameRate,
                                timeStamp
                            ) + videoFrameRate,
                            endFadeOutFrame = getFadeOutFrame(videoFrameRate, timeStamp),
                            showTime = showTime ?: "0",
                        )
                    )
                } else {
                    done = true
                }
            }
            setTimeSpeedList(timeSpeedList, videoPath, index, measurementId, showTime)
            extractor.release()
            return timeSpeedList
        }
        return emptyList()
    }

    /**
     * Converts the cue time to a frame and backs off a tenth of a second of frames, so 2000 ms at
     * 30 fps gives 60 - 3 = 57. Integer division makes that lead-in zero below 10 fps.
     */
    fun getFadeInFrame(videoFrameRate: Int, currentCueTimeStamp: Long): Int {
        val frameNumber = (currentCueTimeStamp * videoFrameRate / 1000.0).toInt()
        val fullSpeedFrameNumber = frameNumber - (videoFrameRate / 10)
        return fullSpeedFrameNumber
    }

    /**
     * Ends the fade-out one and a half seconds of frames after the cue frame: 2000 ms at 30 fps
     * gives 60 + 30 + 15 = 105.
     */
    fun getFadeOutFrame(videoFrameRate: Int, currentCueTimeStamp: Long): Int {
        val frameNumber = (currentCueTimeStamp * videoFrameRate / 1000.0).toInt()
        val fullSpeedFrameNumber = frameNumber + videoFrameRate + (videoFrameRate / 2)
        return fullSpeedFrameNumber
    }

    /**
     * Returns the frame rate of the first video track. It returns fallbackFPS when there is no
     * video track or when any step throws, including a track with no frame-rate key.
     */
    private fun getVideoFrameRate(videoPath: String, fallbackFPS: Int): Int {
        return try {
            val extractor = MediaExtractor()
            extractor.setDataSource(videoPath)

            var fpsValue = fallbackFPS
            for (i in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME)
                if (mime?.startsWith("video") == true) {
                    fpsValue = format.getInteger(MediaFormat.KEY_FRAME_RATE)
                    break
                }
            }
            extractor.release()

            fpsValue
        } catch (e: Exception) {
            Timber.tag("CameraX").d("Failed to extract frame rate: $e, using fallback: $fallbackFPS")
            fallbackFPS
        }
    }

    /**
     * Renders the overlay into a new 1536 by 1920 file with the speedometer at the left centre. It
     * does not set processingExport to true; the listener only resets that flag, clears composer
     * and, on success, publishes the file through fileToSend.
     */
    fun exportVideoPortrait(
        videoPath: String,
        context: Context,
        speedTimeList: SpeedTime,
        date: String,
        sessionTitle: String,
        frameRate: Int,
        measureUnit: String
    ) {

        //Get frame rate to accurately compare timestamps to speed
        val videoFrameRate = getVideoFrameRate(videoPath, frameRate)
        val emptyBitmap = DrawableUtils.createBitmap(context, measureUnit)
        //the exported video saved to local storage
        val newFile = DrawableUtils.createNewFile(
            context,
            context.getString(R.string.video_file_name, date, sessionTitle)
        )
        //edit the video add the speedometer to the left center
        composer = GPUMp4Composer(videoPath, newFile.path) //output video file
            .filter(
                MyMp4Composer(
                    emptyBitmap,
                    context,
                    speedTimeList,
                    MyMp4Composer.Position.LEFT_CENTER,
                    videoFrameRate
                )
            )
            .size(1536, 1920)
            .customFillMode(
                FillModeCustomItem(
                    0.70312f,
                    0f,
                    0.3f,
                    0f,
                    1536f,
                    1920f
                )
            )
            .listener(
                object : GPUMp4Composer.Listener {
                    override fun onProgress(progress: Double) {}
                    // Cancellation leaves the flags unchanged; cancelExport clears composer
                    // itself.
                    override fun onCanceled() {}
                    override fun onFailed(exception: Exception?) {
                        Timber.tag("CameraX").d(exception.toString())
                        setProcessingExport(false)
                        composer = null
                    }

                    override fun onCompleted() {
                        setFileToSend(newFile)
                        setProcessingExport(false)
                        composer = null
                    }
                }
            )
            .start()
    }

    /**
     * Follows the same flow as the portrait export, with the speedometer at the top right. No size
     * or fill mode is set, so the composer's own defaults apply.
     */
    fun exportVideoLandscape(
        videoPath: String,
        context: Context,
        speedTimeList: SpeedTime,
        date: String,
        sessionTitle: String?,
        frameRate: Int,
        measureUnit: String
    ) {
        //Get frame rate to accurately compare timestamps to speed
        val videoFrameRate = getVideoFrameRate(videoPath, frameRate)
        val emptyBitmap = DrawableUtils.createBitmap(context, measureUnit)
        //the exported video saved to local storage
        val newFile = DrawableUtils.createNewFile(
            context,
            context.getString(R.string.video_file_name, date, sessionTitle)
        )
        //edit the video add the speedometer to the upper right
        composer = GPUMp4Composer(videoPath, newFile.path) //output video file
            .filter(
                MyMp4Composer(
                    emptyBitmap,
                    context,
                    speedTimeList,
                    MyMp4Composer.Position.RIGHT_TOP,
                    videoFrameRate
                )
            )
            .listener(
                object : GPUMp4Composer.Listener {
                    override fun onProgress(progress: Double) {}
                    override fun onCanceled() {}
                    override fun onFailed(exception: Exception) {
                        Timber.tag("CameraX").d(exception.toString())
                        setProcessingExport(false)
                        composer = null
                    }

                    override fun onCompleted() {
                        setFileToSend(newFile)
                        setProcessingExport(false)
                        composer = null
                    }
                }
            )
            .start()
    }

    fun cancelExport() {
        composer?.cancel()
        composer = null
    }


    /**
     * Copies timestamps and speeds into two parallel lists, so index i in each describes the same
     * cue. The safe calls skip a list that is null on SpeedTime.
     */
    fun getSpeedTime(timeAndSpeedMetaData: List<SpeedCue>): SpeedTime {
        val speedTimeList = SpeedTime()
        timeAndSpeedMetaData.toList().forEach {
            speedTimeList.showTimeList?.add(it.timestampMs)
            speedTimeList.speedList?.add(it.speed)
        }
        return speedTimeList
    }

    /**
     * Branches are checked in order, so a boundary frame shared by two windows takes the earlier
     * one. With a fade-in start of 57, full opacity from 60 to 90 and a fade-out end of 105, frame
     * 60 still fades in and frame 90 is still fully opaque. The fade-in adds fps / 10 to the
     * caller's alpha, the fade-out removes 1 / (1.5 × fps) per call (1/45 at 30 fps), and outside
     * all windows the result is 0.
     */
    fun getAlpha(frame: Int, speedCue: SpeedCue, currentAlpha: Float): Float {
        if (frame <= speedCue.fullAlphaStartFrame && speedCue.startFadeInFrame <= frame) {
            return currentAlpha + (speedCue.fps / 10f)
        } else if (frame <= speedCue.fullAlphaEndFrame && speedCue.fullAlphaStartFrame <= frame) {
            return 1f
        } else if (frame <= speedCue.endFadeOutFrame && speedCue.fullAlphaEndFrame <= frame) {
            return currentAlpha - (1 / ((speedCue.fps) * 1.5f))
        } else {
            return 0f
        }
    }

    private fun setTimeSpeedList(
        timeSpeedList: List<SpeedCue>,
        videoPath: String,
        index: Int,
        measurementId: String?,
        showTime: String?
    ) {
        _timeSpeedList.value = timeSpeedList
        _listOfVideoAndSpeedCue.value.add(
            VideoAndSpeedCue(
                speedCueList = timeSpeedList,
                videoPath,
                index,
                measurementId,
                showTime ?: "0"
            )
        )
    }

    /**
     * Assigning a new list emits to collectors, unlike the in-place appends in setTimeSpeedList,
     * unless the old list was already empty.
     */
    fun clearListOfVideoAndSpeedCue() {
        _listOfVideoAndSpeedCue.value = mutableListOf()
    }

    /**
     * Returns the index of the first cue whose fade-out end frame comes after frame; with end
     * frames 105 and 200, frame 120 gives 1. When every cue has ended, updateCounter is returned
     * unchanged.
     */
    fun getCurrentIndex(
        speedCueList: List<SpeedCue>,
        frame: Int,
        updateCounter: Int
    ): Int {
        speedCueList.map { it.endFadeOutFrame }.forEachIndexed { index, item ->
            // first cue whose fade-out has not ended yet at this frame
            if (frame < item) {
                return index
            }
        }
        return updateCounter
    }

    /**
     * Makes the same parallel copy as getSpeedTime, keeping the input order in each list.
     */
    fun getSpeedTimeListFromSpeedCue(speedCueList: List<SpeedCue>): SpeedTime {
        val speedTimeList = SpeedTime()
        speedCueList.forEach { item ->
            speedTimeList.speedList?.add(item.speed)
            speedTimeList.showTimeList?.add(item.timestampMs)
        }
        return speedTimeList
    }

    /**
     * Converts milliseconds to a frame number, truncated: 1500 ms at 30 fps is frame 45.
     */
    fun getCurrentFrame(frameRate: Int, currentTime: Long): Int {
        return (currentTime * frameRate / 1000.0).toInt()
    }

    /**
     * Full opacity starts exactly on the cue's own frame, so this is the same conversion as
     * getCurrentFrame.
     */
    fun getFullAlphaStartFrame(frameRate: Int, currentTimeStamp: Long): Int {
        return (currentTimeStamp * frameRate / 1000.0).toInt()
    }

    fun setFileToSend(file: File?) {
        _fileToSend.value = file
    }

    fun setProcessingExport(value: Boolean) {
        _processingExport.value = value
    }

    /**
     * Unparsable input counts as 0. Subtracting the six-second lead-in and clamping at 0 turns
     * 9000 into 3000 and 4000 into 0.
     */
    private fun getSeekTime(seekTimeAsString: String) {
        val seekTime = seekTimeAsString.toLongOrNull() ?: 0
        val seekTimeWithKickoff = (seekTime - SPEED_LEAD_IN_MS).coerceAtLeast(0).toInt()
        setSeekTime(seekTimeWithKickoff)
    }

    private fun setSeekTime(seekTime: Int) {
        _seekTime.value = seekTime
    }

    /**
     * Only full-length videos, detected by the marker in the URI, start before the cue. A null URI
     * becomes the text null and so seeks to 0.
     */
    fun checkIfShouldSeek(seekTime: String) {
        if (videoUri.value.toString().contains(FULL_LENGTH)) {
            getSeekTime(seekTime)
        } else {
            setSeekTime(0)
        }
    }

    fun setUnits(units: String) {
        _units.value = units
    }

    fun setSelectedMeasurement(measurement: Measurement?) {
        _selectedMeasurement.value = measurement
    }

    /**
     * Null stays null; otherwise null entries are dropped.
     */
    fun setMovieList(moviesList: List<String>?) {
        _movieList.value = moviesList?.filterNotNull()
    }

    /**
     * Uses the first cue's showTime, not its timestamp, as the target: showTime 9000 yields 3000,
     * and an empty list or an unparsable value yields 0.
     */
    fun seekPosition(videoPath: String, speedCueList: List<SpeedCue>): Long {
        return if (videoPath.contains(VideoPlayerViewModel.FULL_LENGTH)) {
            val firstCueTime = speedCueList.firstOrNull()?.showTime?.toLongOrNull() ?: 0L
            (firstCueTime - VideoPlayerViewModel.SPEED_LEAD_IN_MS).coerceAtLeast(0L)
        } else {
            0L
        }
    }

    /**
     * Restarts the loop from the first cue. Every 16 ms while playing, it walks forward over cues
     * already reached: a cue that lies up to 500 ms behind the position is published and ends that
     * tick, while older cues are skipped without being shown. The index never moves back, so
     * seeking backward does not replay cues until the loop is restarted.
     */
    fun startSpeedMonitoring(
        getVideoPosition: () -> Long,
        isPlaying: () -> Boolean,
        speedCues: List<SpeedCue>
    ) {
        speedMonitorJob?.cancel()
        currentCueIndex = 0
        
        // Sorting here keeps the forward-only index correct even when the caller's list is
        // unordered.
        val sortedCues = speedCues.sortedBy { it.timestampMs }
        
        speedMonitorJob = viewModelScope.launch {
            while (isActive) {
                if (isPlaying()) {
                    val currentTimeMs = getVideoPosition()
                    
                    while (currentCueIndex < sortedCues.size) {
                        val cue = sortedCues[currentCueIndex]
                        
                        if (currentTimeMs >= cue.timestampMs) {
                            if (currentTimeMs <= cue.timestampMs + 500 && cue.timestampMs <= currentTimeMs) {
                                _currentSpeed.value = cue.speed.toString()
                                currentCueIndex++
                                break
                            }
                            currentCueIndex++
                        } else {
                            break
                        }
                    }
                }
                // The delay runs even while paused, so the loop keeps polling isPlaying until it
                // is cancelled or the view model scope ends.
                delay(16)
            }
        }
    }

    /**
     * Resets the index and clears the published speed, so no speed is shown until monitoring
     * starts again and reaches a cue.
     */
    fun stopSpeedMonitoring() {
        speedMonitorJob?.cancel()
        speedMonitorJob = null
        currentCueIndex = 0
        _currentSpeed.value = null
    }


    companion object {
        /**
         * BUFFER_SIZE bounds one metadata sample. SPEED_LEAD_IN_MS is how far before the first cue
         * full-length videos start, and FULL_LENGTH is the path marker for those videos.
         */
        const val BUFFER_SIZE = 1024 * 1024
        const val KPH = "KPH"
        const val SPEED_LEAD_IN_MS = 6000L
        const val FULL_LENGTH = "fullLength"
    }
}
