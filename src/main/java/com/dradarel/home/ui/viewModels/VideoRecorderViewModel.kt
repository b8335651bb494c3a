/*
 * Tracks camera-screen state for one recording session, gathers speed readings during a take, and
 * after the take hands the saved clip to VideoProcessor for cutting. setupFiles must run first: it
 * sets the output directory, the metadata track format, the time mark and the executor.
 * videoStarted then opens a MediaMuxer over the speed data file and resets the per-take lists.
 * While recording is true, updateMetaData writes each speed reading into that muxer and into a
 * SpeedTime list. processVideo releases the muxer, copies the current state on the IO dispatcher
 * and either runs decoding or only resumes syncing.
 */
package com.dradarel.home.ui.viewModels

import android.Manifest
import android.content.Context
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import android.media.MediaMuxer.OutputFormat
import android.net.Uri
import android.view.Surface
import androidx.camera.core.CameraSelector
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dradarel.data.SpeedTime
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Player
import com.dradarel.data.network.User
import com.dradarel.home.domain.repository.MeasurementRepository
import com.dradarel.home.domain.repository.SessionRepository
import com.dradarel.repository.SignInRepository
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dradarel.workers.Syncer
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Compose screens read the public StateFlows, and camera callbacks push values in through the
 * setters; most setters replace a flow value and do no other work.
 */
class VideoRecorderViewModel @Inject constructor(
    val signInRepository: SignInRepository,
    private val measurementRepository: MeasurementRepository,
    private val sessionRepository: SessionRepository,
) : ViewModel() {

    /**
     * BUFFER_SIZE is 1024 * 1024 = 1,048,576 bytes; it sets both the metadata ByteBuffer capacity
     * and the sample size reported to the muxer.
     */
    companion object {
        val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
        const val KPH = "KPH"
        const val KILOMETERS_PER_HOUR = "Kilometers Per Hour"
        const val AUTO_EDIT = "autoEdit"
        const val FULL_LENGTH = "fullLength"
        const val BUFFER_SIZE = 1024 * 1024
    }

    /**
     * Created in setupFiles and shut down by clearCameraExecutor; the isInitialized check there
     * covers the case where setupFiles never ran.
     */
    private lateinit var cameraExecutor: ExecutorService
    private val _fullLengthVideoPath = MutableStateFlow<File?>(null)
    private lateinit var outputDirectory: File
    /**
     * The file is created once in setupFiles; each videoStarted opens a new MediaMuxer over this
     * same path.
     */
    private lateinit var muxerDataFile: File
    /**
     * Both lists stay null until videoStarted sets them; addMeasurementPath appends to them, and
     * processVideo skips processing while either is null.
     */
    private val _firstMeasurementPathList = MutableLiveData<MutableList<File>>()
    private val _firstCutTempFileList = MutableLiveData<MutableList<File>>()
    private val _autoEdit = MutableStateFlow(true)
    private val _imageCapture = MutableStateFlow<VideoCapture<Recorder>?>(null)
    private val _recording = MutableStateFlow(false)
    private val _selectedPlayer = MutableStateFlow<Player?>(null)
    private val _initials = MutableStateFlow("")
    /**
     * Defaults that setAutoEditTimes replaces; they reach VideoProcessorConfig as beforeAutoEdit
     * and afterAutoEdit.
     */
    private val _beforeAutoEdit = MutableStateFlow(6000)
    private val _afterAutoEdit = MutableStateFlow(2000)
    private val _measurementUnits = MutableStateFlow("")
    private val _minSpeed = MutableStateFlow(PlayerViewModel.DEFAULT_MIN_SPEED)
    private val _announceSpeed = MutableStateFlow(false)
    private val _exportToPhotos = MutableStateFlow(false)
    private val _maxSpeed = MutableStateFlow(PlayerViewModel.DEFAULT_MAX_SPEED)
    /**
     * Holds 0, 90, 180 or 270, chosen by setOrientationHint and passed to decodeVideo.
     */
    private val _orientationHint = MutableStateFlow(0)

    private val _user = MutableStateFlow<User?>(null)
    val user: StateFlow<User?> get() = _user

    private val _listOfSpeedTimes = MutableStateFlow<List<SpeedTime>>(emptyList())
    private val _listOfVideoMeasurement = MutableStateFlow(listOf<Measurement>())
    private val _photosDir = MutableStateFlow<File?>(null)
    private val _frontFacingCamera = MutableStateFlow(false)
    private val _isOptimized = MutableStateFlow(false)
    private val _audioPermissionsEnabled = MutableStateFlow(0)
    private val _videoPermissionsEnabled = MutableStateFlow(0)
    private val _currentTab = MutableStateFlow(0)

    private val _videoCapture = MutableStateFlow<VideoCapture<Recorder>?>(null)
    /**
     * Read-only view of _videoCapture, returned by getVideoCapture.
     */
    private val videoCapture = _videoCapture.asStateFlow()

    private val _videoRecording = MutableStateFlow<Recording?>(null)
    private val videoRecording = _videoRecording.asStateFlow()

    private val _videoRecorder = MutableStateFlow<Recorder?>(null)
    private val videoRecorder = _videoRecorder.asStateFlow()

    private val _startCollectSpeed = MutableStateFlow(false)
    private val _cameraStarted = MutableStateFlow(false)


    /**
     * Counts whole seconds while startTimer's loop runs.
     */
    private val _timer = MutableStateFlow(0L)
    val timer = _timer.asStateFlow()
    private var timerJob: Job? = null

    /**
     * Cancelling the previous job first means only one loop ever ticks. The value is not reset
     * here, so after pauseTimer a new start continues the count. The first increment comes one
     * second in: from 0, after 3.5 s the value is 3.
     */
    fun startTimer() {
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            delay(1000L)
            while (true) {
                _timer.value += 1
                delay(1000L)
            }
        }
    }

    fun pauseTimer() {
        timerJob?.cancel()
    }
    /**
     * Resets the count to 0, unlike pauseTimer, which keeps it.
     */
    fun stopTimer() {
        _timer.value = 0L
        timerJob?.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        timerJob?.cancel()
    }

    /**
     * Assigned in setupFiles; videoStarted must not run before that, or this lateinit read throws.
     */
    lateinit var videoStartMark: TimeSource.Monotonic
    /**
     * Wall-clock milliseconds taken in videoStarted; updateMetaData measures each sample time from
     * this.
     */
    var elapsedStartTime: Long = 0L
    /**
     * Replaced with a fresh buffer on every videoStarted.
     */
    private var metaData = ByteBuffer.allocate(BUFFER_SIZE)
    private lateinit var muxer: MediaMuxer
    /**
     * Index that muxer.addTrack returns in videoStarted; every metadata sample is written to it.
     */
    private var metadataTrackIndex: Int = 0
    private var metaDataWritten: Boolean = false
    /**
     * This list, not _listOfSpeedTimes, goes to decodeVideo. clearSpeedTimeList empties only the
     * flow; this list is replaced only in videoStarted.
     */
    private var listOfSpeedTimes = mutableListOf<SpeedTime>()
    /**
     * setupFiles gives it a MIME type, and videoStarted adds it to the muxer as the only track.
     */
    private val metadataFormat = MediaFormat()

    val autoEdit: StateFlow<Boolean> get() = _autoEdit
    val imageCapture: StateFlow<VideoCapture<Recorder>?> get() = _imageCapture
    val recording: StateFlow<Boolean> get() = _recording
    val initials: StateFlow<String> get() = _initials
    val measurementUnits: StateFlow<String> get() = _measurementUnits
    val minSpeed: StateFlow<Float> get() = _minSpeed
    val maxSpeed: StateFlow<Float> get() = _maxSpeed
    private val orientationHint: StateFlow<Int> get() = _orientationHint
    val photosDir: StateFlow<File?> get() = _photosDir
    val audioPermissionsEnabled: StateFlow<Int> get() = _audioPermissionsEnabled
    val videoPermissionsEnabled: StateFlow<Int> get() = _videoPermissionsEnabled
    val currentTab: StateFlow<Int> get() = _currentTab
    val startCollectSpeed: StateFlow<Boolean> get() = _startCollectSpeed
    val cameraStarted: StateFlow<Boolean> get() = _cameraStarted

    /**
     * Collects for the life of viewModelScope; user stays null until the first emission, and
     * processVideo skips processing while it is null.
     */
    init {
        viewModelScope.launch {
            signInRepository.getExistingUser().collect { existingUser ->
                _user.value = existingUser
            }
        }
    }

    private fun setFrontFacingCamera(isFrontFacingCamera: Boolean) {
        _frontFacingCamera.value = isFrontFacingCamera
    }

    /**
     * Builds a new list instead of changing the current one, so the StateFlow gets a value that is
     * not equal to the old one and emits it.
     */
    fun addMeasurementId(measurement: Measurement) {
        val listOfMeasurements: MutableList<Measurement> = _listOfVideoMeasurement.value.toMutableList()
        listOfMeasurements.add(measurement)
        _listOfVideoMeasurement.value = listOfMeasurements
    }

    private fun clearSpeedTimeList() {
        _listOfSpeedTimes.value = mutableListOf()
    }

    fun setImageCapture(newCapture: VideoCapture<Recorder>?) {
        _imageCapture.value = newCapture
    }

    fun setRecordingState(isRecording: Boolean) {
        _recording.value = isRecording
    }

    fun toggleRecordingState() {
        _recording.value = !_recording.value
    }

    /**
     * The early return makes repeat calls do nothing. Clearing _recording also makes
     * updateMetaData drop later speed readings. stopTimer resets the count to 0.
     */
    fun stopRecording() {
        if (!_recording.value) {
            return
        }
        stopTimer()
        _recording.value = false
        _videoRecording.value?.stop()
        _cameraStarted.value = false
    }

    /**
     * A null player clears the selection but leaves the old initials, because setInitials ignores
     * null.
     */
    fun setPlayer(player: Player?) {
        _selectedPlayer.value = player
        setInitials(player)
    }

    fun setAutoEditTimes(startTime: Int, stopTime: Int) {
        _beforeAutoEdit.value = startTime
        _afterAutoEdit.value = stopTime
    }

    fun setMeasurementUnits(units: String) {
        _measurementUnits.value = units
    }

    fun setAutoEdit(shouldEdit: Boolean) {
        _autoEdit.value = shouldEdit
    }

    /**
     * Takes the first letter of each name and uppercases it in the current locale; firstName "sam"
     * and lastName "lee" give "SL".
     */
    fun setInitials(player: Player?) {
        if (player != null) {
            _initials.value = "${player.firstName?.take(1).toString().toUpperCase(Locale.current)}${player.lastName?.take(1).toString().toUpperCase(Locale.current)}"
        }
    }

    fun setMinMaxSpeed(min: Float, max: Float) {
        _minSpeed.value = min
        _maxSpeed.value = max
    }

    fun setAnnounceSpeed(shouldAnnounce: Boolean) {
        _announceSpeed.value = shouldAnnounce
    }

    fun setExportPhotos(shouldExportPhotos: Boolean) {
        _exportToPhotos.value = shouldExportPhotos
    }

    fun setOptimized(shouldOptimize: Boolean) {
        _isOptimized.value = shouldOptimize
    }

    /**
     * Does nothing unless recording is true, and needs videoStarted to have run first, since it
     * uses the lateinit muxer. Each call writes two samples to the metadata track with the same
     * BufferInfo, first the elapsed time as a long and then the speed as an int. It also appends a
     * SpeedTime holding one speed. Elapsed time is wall-clock milliseconds since videoStarted:
     * with a start of 1,000,000 and a current reading of 1,002,500 it is 2500. That number goes
     * into presentationTimeUs unchanged.
     */
    fun updateMetaData(speedMPH: Int) {
        if (recording.value) {
            metaDataWritten = true
            val timeStamp = System.currentTimeMillis()
            val bufferInfo = MediaCodec.BufferInfo()
            val elapsedTimeStamp = (timeStamp - elapsedStartTime)
            bufferInfo.apply {
                presentationTimeUs = elapsedTimeStamp
                offset = 0
                flags = 0
                size = BUFFER_SIZE
            }
            metaData.putLong(elapsedTimeStamp)
            muxer.writeSampleData(metadataTrackIndex, metaData, bufferInfo)

            metaData.limit(BUFFER_SIZE)
            // put the speedMPH into the buffer
            metaData.putInt(speedMPH)
            muxer.writeSampleData(metadataTrackIndex, metaData, bufferInfo)
            metaData.limit(BUFFER_SIZE)

            listOfSpeedTimes.add(SpeedTime(captureTime = elapsedTimeStamp, speedList = mutableListOf(speedMPH), createdAt = System.currentTimeMillis().toString()))
        }


    }

    /**
     * The isInitialized check covers processVideo being called before any videoStarted. An
     * IllegalStateException from release is swallowed so processVideo still goes on.
     */
    private fun clearMuxer() {
        if (::muxer.isInitialized) {
            try {
                muxer.release()
            } catch (e: IllegalStateException) {

            }
        }
    }

    fun clearCameraExecutor() {
        if(::cameraExecutor.isInitialized) {
            cameraExecutor.shutdown()
        }
    }

    /**
     * Portrait with the front lens gives 270. Portrait with any other lens gives 90. Any other
     * orientation gives 180 when rotation is ROTATION_270 and 0 otherwise. The front-facing flag
     * is set true only in the first case.
     */
    fun setOrientationHint(orientation: Int, defaultFrontCamera: CameraSelector, rotation: Int) {
        when (orientation) {
            ORIENTATION_PORTRAIT -> {
                if ( defaultFrontCamera.lensFacing == CameraSelector.LENS_FACING_FRONT) {
                    setFrontFacingCamera(true)
                    _orientationHint.value = 270
                } else {
                    _orientationHint.value = 90
                    setFrontFacingCamera(false)
                }
            }
            else -> if (rotation == Surface.ROTATION_270) {
                _orientationHint.value = 180
                setFrontFacingCamera(false)
            } else {
                _orientationHint.value = 0
                setFrontFacingCamera(false)
            }
        }
    }

    /**
     * Must run before videoStarted and addMeasurementPath, which read outputDirectory,
     * muxerDataFile and videoStartMark. createNewFile returns false without error when the file
     * already exists.
     */
    fun setupFiles(directory: File) {
        outputDirectory = directory
        metadataFormat.setString(MediaFormat.KEY_MIME, "application/speed")
        muxerDataFile = File(outputDirectory, "speedDataFile.mp4").apply { createNewFile() }
        videoStartMark = TimeSource.Monotonic
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    /**
     * Only builds the path, named from the current milliseconds, for example "12345.mp4" inside
     * outputDirectory; no file is created here.
     */
    private fun setFullLengthVideoPath() {
        val metaTime = "${System.currentTimeMillis()}.mp4"
        _fullLengthVideoPath.value = File(outputDirectory, metaTime)
    }

    /**
     * Runs after a take with the Uri of the saved recording. It releases the muxer and clears the
     * speed flow before anything else.
     */
    fun processVideo(savedUri: Uri, syncer: Syncer, context: Context, frameRate: Int) {
        clearMuxer()
        clearSpeedTimeList()

        // With no measurements there is nothing to cut, so the else branch resumes syncing and
        // deletes the saved recording at once.
        if (_listOfVideoMeasurement.value.isNotEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                val fullLengthVideoPath = _fullLengthVideoPath.value
                val orientationHint = orientationHint.value
                val measurementPathListTemp = _firstMeasurementPathList.value
                val measurementPathListValue = _firstCutTempFileList.value
                val photosDir = _photosDir.value
                val listOfVideoMeasurement = _listOfVideoMeasurement.value
                val startTime = _beforeAutoEdit.value
                val stopTime = _afterAutoEdit.value
                val user = _user.value

                val shouldExportPhotos = _exportToPhotos.value
                val isOptimized = _isOptimized.value
                val measurementUnits = measurementUnits.value
                // Cleared after the copy above, so the next take starts with an empty measurement
                // list while this job keeps its own copy.
                clearMeasurementList()
                // If any input is missing, nothing is processed, syncing resumes and the saved
                // recording stays on disk.
                if (measurementPathListTemp != null && measurementPathListValue != null && fullLengthVideoPath != null && photosDir != null && listOfVideoMeasurement.isNotEmpty() && user != null) {
                    val videoProcessor =
                        VideoProcessor(
                            config = createVideoProcessorConfig(
                                context = context,
                                firstMeasurementPathList = measurementPathListTemp,
                                firstCutTempFileList = measurementPathListValue,
                                fullLengthVideo = fullLengthVideoPath,
                                photosDir = photosDir,
                                listOfVideoMeasurement = listOfVideoMeasurement,
                                beforeAutoEdit = startTime,
                                afterAutoEdit = stopTime,
                                viewModelScope = viewModelScope,
                                user = user,
                                measurementRepository = measurementRepository,
                                exportPhotos = shouldExportPhotos,
                                isOptimized = isOptimized,
                                units = measurementUnits,
                                syncer = syncer,
                                fps = frameRate,
                                sessionRepository = sessionRepository
                            ))
                    // Receives the orientation, the autoEdit flag and the SpeedTime list collected
                    // by updateMetaData for this take.
                    val decodeSuccess = videoProcessor.decodeVideo(
                        fullLengthVideo = fullLengthVideoPath,
                        orientationHint = orientationHint,
                        videoFileInput = savedUri,
                        autoEdit = _autoEdit.value,
                        listOfSpeedTimes = listOfSpeedTimes
                    )
                    // The source recording is deleted only when decoding reports success and the
                    // full-length output exists with at least one byte; otherwise it stays on
                    // disk.
                    if(decodeSuccess && fullLengthVideoPath.exists() && fullLengthVideoPath.length() > 0L) {
                        savedUri.path?.let { File(it).delete() }
                    }
                } else {
                    resumeSyncs(syncer)
                }

            }
        } else {
            resumeSyncs(syncer)
            savedUri.path?.let { File(it).delete() }
        }
    }

    /**
     * Renames some values for VideoProcessorConfig: firstMeasurementPathList becomes finalCutFile,
     * firstCutTempFileList becomes tempCutFiles and fps becomes frameRate.
     */
    private fun createVideoProcessorConfig(
        context: Context,
        firstMeasurementPathList: MutableList<File>,
        firstCutTempFileList: MutableList<File>,
        fullLengthVideo: File,
        photosDir: File,
        listOfVideoMeasurement: List<Measurement>,
        beforeAutoEdit: Int,
        afterAutoEdit: Int,
        viewModelScope: CoroutineScope,
        user: User,
        measurementRepository: MeasurementRepository,
        exportPhotos: Boolean,
        isOptimized: Boolean,
        units: String,
        syncer: Syncer,
        fps: Int,
        sessionRepository: SessionRepository
    ): VideoProcessorConfig {
        return VideoProcessorConfig(
            context = context,
            finalCutFile = firstMeasurementPathList,
            tempCutFiles = firstCutTempFileList,
            fullLengthVideo = fullLengthVideo,
            photosDir = photosDir,
            listOfVideoMeasurements = listOfVideoMeasurement,
            beforeAutoEdit = beforeAutoEdit,
            afterAutoEdit = afterAutoEdit,
            viewModelScope = viewModelScope,
            user = user,
            measurementRepository = measurementRepository,
            exportPhotos = exportPhotos,
            isOptimized = isOptimized,
            units = units,
            syncer = syncer,
            frameRate = fps,
            sessionRepository = sessionRepository
        )
    }

    private fun clearMeasurementList() {
        _listOfVideoMeasurement.value = emptyList()
    }

    /**
     * Runs on the IO dispatcher so the caller does not wait on Syncer.
     */
    private fun resumeSyncs(syncer: Syncer) {
        viewModelScope.launch(Dispatchers.IO) {
            syncer.resumeSyncs()
        }
    }

    /**
     * Pairs each final cut file with a new temporary .mp4 in outputDirectory, so the two lists
     * grow in step. Both lists are null before videoStarted, and then neither add happens.
     * createTempFile adds random characters after the millisecond prefix, so two calls in the same
     * millisecond still get different files.
     */
    fun addMeasurementPath(file: File) {
        val measurementPathListValue = _firstMeasurementPathList.value
        measurementPathListValue?.add(file)

        val fileName = "${System.currentTimeMillis()}"
        val endSessionFile = File.createTempFile(fileName, ".mp4", outputDirectory)

        val measurementPathListValueTemp = _firstCutTempFileList.value
        measurementPathListValueTemp?.add(endSessionFile)
    }

    fun setPhotosDir(photosDirectory: File?) {
        _photosDir.value = photosDirectory
    }

    /**
     * Only the stored value "KPH" is turned into its long label; any other value, such as "MPH",
     * is returned unchanged.
     */
    fun checkForKPH(): String = if (_measurementUnits.value == KPH) KILOMETERS_PER_HOUR else _measurementUnits.value

    fun checkAudioVideoPermissions(audioPermissions: Int, videoPermissions: Int) {
        _audioPermissionsEnabled.value = audioPermissions
        _videoPermissionsEnabled.value = videoPermissions
    }

    fun setCurrentTab(currentTab: Int) {
        _currentTab.value = currentTab
    }

    /**
     * Starts a take. MediaMuxer requires addTrack to come before start(), so the metadata track
     * index exists before any sample is written. elapsedStartTime is taken just before the output
     * path is named, so the first metadata times start near zero.
     */
    fun videoStarted() {
        _firstMeasurementPathList.value = mutableListOf()
        _firstCutTempFileList.value = mutableListOf()
        listOfSpeedTimes = mutableListOf()
        metaDataWritten = false
        muxer = MediaMuxer(muxerDataFile.path, OutputFormat.MUXER_OUTPUT_MPEG_4)
        metadataTrackIndex = muxer.addTrack(metadataFormat)
        metaData = ByteBuffer.allocate(BUFFER_SIZE)
        muxer.start()
        videoStartMark.markNow()
        elapsedStartTime = System.currentTimeMillis()
        setFullLengthVideoPath()
    }

    fun getVideoCapture() = videoCapture
    fun setVideoCapture(videoCapture: VideoCapture<Recorder>) {
        // The emit runs in a launched coroutine, so getVideoCapture may still show the old value
        // right after this call returns.
        viewModelScope.launch(Dispatchers.IO) { _videoCapture.emit(videoCapture) }
    }
    fun getVideoRecording() = videoRecording
    fun getVideoRecorder() = videoRecorder
    fun setStartCollectSpeed(start: Boolean) {
        // The new value is set in a launched coroutine, so it may not show yet when this call
        // returns.
        viewModelScope.launch(Dispatchers.IO) { _startCollectSpeed.value = start }
    }
    fun setVideoRecording(recording: Recording?) {
        _videoRecording.value = recording
    }
    fun setVideoRecorder(recorder: Recorder) {
        _videoRecorder.value = recorder
    }

    fun setCameraStarted(isStarted: Boolean) {
        _cameraStarted.value = isStarted
    }

    /**
     * Builds a Recorder that reports on the main executor and asks for the highest quality, then
     * replaces _videoCapture at once; _videoRecorder is left unchanged.
     */
    fun recreateVideoCapture(context: Context) {
        val recorder = Recorder.Builder()
            .setExecutor(ContextCompat.getMainExecutor(context))
            .setQualitySelector(QualitySelector.from(Quality.HIGHEST))
            .build()
        _videoCapture.value = VideoCapture.withOutput(recorder)
    }
}
