/*
 * Remuxes a recorded video into a full-length MP4, then turns a list of speed events into either
 * one clip for the whole video or one trimmed clip per event, each with an extra track holding
 * speed data, and marks the matching measurements as rendered. decodeVideo drives the flow.
 * MediaTrackExtractor finds the tracks, VideoMuxer copies samples, SpeedTimeProcessor turns events
 * into clip windows, VideoTrimmer cuts clips and ExportWorkScheduler queues WorkManager export
 * jobs. State is shared through config: its file lists are matched to events by index, and its
 * measurements are changed in place. After a mux failure, and on both normal exits of
 * post-processing, config.syncer.resumeSyncs is called.
 */
package com.dradarel.home.ui.viewModels

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.net.Uri
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.gson.Gson
import com.dradarel.data.MuxResult
import com.dradarel.data.SpeedTime
import com.dradarel.data.TrackInfo
import com.dradarel.data.network.Measurement
import com.dradarel.home.R
import com.dradarel.home.ui.AVClub
import com.dradarel.home.ui.NotificationManagerWorker
import com.dradarel.home.ui.SessionUpdateWorkManger
import com.dradarel.utils.DateUtils
import com.dradarel.utils.toLocaleFloat
import java.io.File
import java.nio.ByteBuffer
import java.text.DecimalFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Processes video with speed time data, handling both synchronous and asynchronous operations.
 * Manages video muxing, trimming, metadata extraction, and post-processing.
 */
class VideoProcessor(
    private val config: VideoProcessorConfig
) {
    companion object {
        private const val MIME_VIDEO_PREFIX = "video/"
        private const val MIME_AUDIO_PREFIX = "audio/"
        private const val MIME_APPLICATION_PREFIX = "application/"
        /**
         * MIME type given to the extra track that carries the speed data written by copyMetadata.
         */
        private const val MIME_SPEED = "application/speed"
        /**
         * String form that isEmptyFormat compares a MediaFormat against.
         */
        const val EMPTY_FORMAT = "{}"
        /**
         * Default read buffer of 1 MiB; it is also the smallest size bufferSizeFor returns and the
         * fixed size of the metadata buffer.
         */
        private const val BUFFER_SIZE = 1024 * 1024
        /**
         * Upper bound of 64 MiB for any read buffer; growBuffer rethrows instead of doubling past
         * it.
         */
        const val MAX_BUFFER_SIZE = 64 * 1024 * 1024

        /**
         * Work tag put on the starting notification, so that a new export can cancel the previous
         * one.
         */
        const val NOTIFICATION = "notification"
        /**
         * Notification ids sent as "ID" to NotificationManagerWorker: one for the start message
         * and one for completion.
         */
        const val STARTING_EXPORT_CHANNEL = 1
        const val FINISHING_EXPORT_CHANNEL = 2
        /**
         * Number of export requests WorkManager runs side by side before the chain moves on to the
         * next group.
         */
        const val BATCH_SIZE = 5
        private const val FALLBACK_AUDIO_INDEX = 3

        /**
         * Picks the container read-buffer size for a track: honor the track's declared
         * max-input-size, but never drop below the 1 MiB floor, then cap at [MAX_BUFFER_SIZE].
         * null/absent format => floor only.
         */
        internal fun bufferSizeFor(format: MediaFormat?): Int {
            val reported = if (format != null && format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
            } else {
                0
            }
            // Example: a declared 3 MiB stays 3 MiB, 200 KiB is raised to 1 MiB, and 100 MiB is
            // capped at 64 MiB.
            return maxOf(BUFFER_SIZE, reported).coerceAtMost(MAX_BUFFER_SIZE)
        }
    }

    /**
     * Remuxes the source video into a full-length file and processes it according to speed time configurations.
     *
     * @param fullLengthVideo Output file for the full-length remux
     * @param orientationHint Rotation angle to correct video orientation
     * @param videoFileInput Uri of the source video file
     * @param autoEdit Whether to automatically create clips for speed events
     * @param listOfSpeedTimes List of speed timestamps to process
     * @return true if the full-length mux was successful, false otherwise
     */
    suspend fun decodeVideo(
        fullLengthVideo: File,
        orientationHint: Int,
        videoFileInput: Uri,
        autoEdit: Boolean,
        listOfSpeedTimes: List<SpeedTime>
    ): Boolean = withContext(Dispatchers.IO) {
        // The Uri's path is used directly as a file path for MediaExtractor; without one, false is
        // returned before any extractor is opened.
        val path = videoFileInput.path ?: run {
            Timber.tag("VideoProcessor").e("Video path is null")
            return@withContext false
        }

        val trackExtractor = MediaTrackExtractor()
        val muxer = VideoMuxer()

        // Two extractors over the same file let the video and audio tracks be copied one after the
        // other, each from its own read position, instead of interleaving both tracks in one loop.
        val (videoExtractor, videoTrackInfo) = trackExtractor.extractTrackInfo(path)
        val (audioExtractor, audioTrackInfo) = trackExtractor.extractTrackInfo(path)

        // Select tracks
        if (videoTrackInfo.videoTrackIndex >= 0) {
            videoExtractor.selectTrack(videoTrackInfo.videoTrackIndex)
        }
        if (audioTrackInfo.audioTrackIndex >= 0) {
            audioExtractor.selectTrack(audioTrackInfo.audioTrackIndex)
        }

        // Track whether the mux itself succeeded. Only run post-processing
        // against a successfully muxed full-length file.
        var muxSucceeded = false

        // The outer finally releases both extractors even when creating the muxer throws; the
        // exception still propagates to the caller.
        try {
            // Create temporary muxer for full-length video
            val (fullMuxer, fullMuxData) = muxer.createMuxer(
                fullLengthVideo.path,
                videoTrackInfo.videoFormat,
                videoTrackInfo.audioFormat,
                orientationHint
            )

            // Success here means a video track was added; an absent or empty video format leaves
            // the index null, and copyVideoTrack then copies nothing.
            muxSucceeded = fullMuxData.videoTrackIndex != null

            try {
                // MediaMuxer accepts samples only after start, and every addTrack call must come
                // before it, which createMuxer has already done.
                fullMuxer.start()
                muxer.copyVideoTrack(videoExtractor, fullMuxer, fullMuxData.videoTrackIndex, videoTrackInfo.videoFormat)
                muxer.copyAudioTrack(audioExtractor, fullMuxer, fullMuxData.audioTrackIndex ?: FALLBACK_AUDIO_INDEX, audioTrackInfo.audioFormat)
            } finally {
                // Stop finalizes the MP4; if stop or release throws IllegalStateException, the
                // file is treated as unusable and post-processing is skipped.
                try {
                    fullMuxer.stop()
                    fullMuxer.release()
                } catch (e: IllegalStateException) {
                    muxSucceeded = false
                    Timber.tag("VideoProcessor").e(e, "Error releasing muxer")
                }
            }
        } finally {
            videoExtractor.release()
            audioExtractor.release()
        }

        // Both branches end with resumeSyncs: handlePostProcessing calls it on each of its normal
        // exits, and the failure branch calls it directly.
        if (muxSucceeded) {
            // Full-length mux is complete; the extractors are now finished with it.
            handlePostProcessing(
                videoTrackInfo,
                orientationHint,
                autoEdit,
                listOfSpeedTimes
            )
        } else {
            Timber.tag("VideoProcessor").e("Mux failed; skipping post-processing for ${fullLengthVideo.path}")
            restartSyncer()
        }

        muxSucceeded
    }

    /**
     * A format counts as empty when its string form equals EMPTY_FORMAT; createMuxer then adds no
     * track for it.
     */
    private fun isEmptyFormat(format: MediaFormat): Boolean {
        return format.toString() == EMPTY_FORMAT
    }

    /**
     * Called from decodeVideo when the mux fails and from handlePostProcessing on both of its
     * normal exits.
     */
    private fun restartSyncer() {
        config.syncer.resumeSyncs()
    }

    /**
     * Grows [buffer] after MediaExtractor.readSampleData threw because the current buffer is
     * smaller than the sample. Doubles capacity; if that would exceed [MAX_BUFFER_SIZE], [cause]
     * is rethrown. Callers retry the same sample with the grown buffer.
     */
    private fun growBuffer(buffer: ByteBuffer, cause: IllegalArgumentException): ByteBuffer {
        // The doubling is computed as a Long so it cannot overflow Int. A 1 MiB buffer grows to 2,
        // 4 and so on up to 64 MiB, and the next failure after 64 MiB rethrows the original
        // exception.
        val newCapacity = buffer.capacity().toLong() * 2
        if (newCapacity > MAX_BUFFER_SIZE) throw cause
        Timber.tag("VideoMuxer").w(cause, "Sample exceeds buffer of ${buffer.capacity()} bytes, growing to $newCapacity")
        // The new buffer starts empty; callers have not advanced the extractor, so the failed
        // sample is read again in full.
        return ByteBuffer.allocate(newCapacity.toInt())
    }

    /**
     * Scrutinize and manipulate the decoded video according to the speed time list.
     */
    private suspend fun handlePostProcessing(
        videoTrackInfo: TrackInfo,
        rotationCorrection: Int,
        isAutoEdit: Boolean,
        originalSpeedTimes: List<SpeedTime>
    ) {
        val speedTimeProcessor = SpeedTimeProcessor()
        // Turns raw events into clip windows: one entry per event for auto edit, or one combined
        // entry otherwise. Events whose first speed is zero or missing are dropped.
        val processedSpeedTimes = speedTimeProcessor.processSpeedTimes(originalSpeedTimes, isAutoEdit)

        // When nothing is left after filtering, no clip is written and no export is scheduled, but
        // syncing is still resumed.
        if (processedSpeedTimes.isEmpty()) {
            Timber.tag("VideoProcessor").w("No valid speed times to process")
            restartSyncer()
            return
        }

        if (isAutoEdit) {
            processAutoEditVideos(processedSpeedTimes, rotationCorrection)
        } else {
            processSingleVideo(processedSpeedTimes, videoTrackInfo, rotationCorrection)
        }

        // Export needs a session id, taken from the first measurement; with no measurements or a
        // null id, no work is queued. This also means the list is non-empty for the first() calls
        // in ExportWorkScheduler.
        if (config.exportPhotos) {
            config.listOfVideoMeasurements.firstOrNull()?.sessionId?.let { sessionId ->
                ExportWorkScheduler().scheduleExportWork(processedSpeedTimes, isAutoEdit, sessionId)
            }
        }

        restartSyncer()
    }

    private suspend fun processAutoEditVideos(
        speedTimes: List<SpeedTime>,
        rotationCorrection: Int
    ) {
        // One trimmer is reused for all clips; each trimVideo call opens and releases its own
        // extractor.
        val trimmer = VideoTrimmer(MediaTrackExtractor())

        // Event i is paired with finalCutFile[i] and tempCutFiles[i]. An event without both files
        // is logged and skipped, and the others continue.
        speedTimes.forEachIndexed { index, speedTime ->
            val clipFile = config.finalCutFile.getOrNull(index)
            val tempFile = config.tempCutFiles.getOrNull(index)

            if (clipFile != null && tempFile != null) {
                // The clip is first cut from the full-length file into the temporary file. It is
                // then remuxed into the final file with a metadata track holding only this event,
                // and index is passed on so the matching measurement is marked rendered.
                trimmer.trimVideo(config.fullLengthVideo.path, tempFile.path, speedTime, rotationCorrection)
                finalMuxWithMetadata(tempFile.path, clipFile.path, listOf(speedTime), rotationCorrection, index)
            } else {
                Timber.tag("VideoProcessor").e("Missing cut file for index $index")
            }
        }
    }

    private suspend fun processSingleVideo(
        speedTimes: List<SpeedTime>,
        videoTrackInfo: TrackInfo,
        rotationCorrection: Int
    ) {
        // Only the first output file is used. The whole full-length video is remuxed with all
        // events, and index -1 tells updateVideoMetadata to update every measurement.
        val outputFile = config.finalCutFile.firstOrNull() ?: run {
            Timber.tag("VideoProcessor").e("No output file specified")
            return
        }

        finalMuxWithMetadata(config.fullLengthVideo.path, outputFile.path, speedTimes, rotationCorrection, -1)
    }

    /**
     * Create the final muxed clip and add metadata, placing edits together.
     */
    private suspend fun finalMuxWithMetadata(
        sourcePath: String,
        outputPath: String,
        speedTimes: List<SpeedTime>,
        rotationCorrection: Int,
        videoIndex: Int
    ) = withContext(Dispatchers.IO) {

        val trackExtractor = MediaTrackExtractor()
        val muxer = VideoMuxer()

        // Same two-extractor setup as decodeVideo: one read position for video and one for audio.
        val (videoExtractor, videoTrackInfo) = trackExtractor.extractTrackInfo(sourcePath)
        val (audioExtractor, audioTrackInfo) = trackExtractor.extractTrackInfo(sourcePath)

        if (videoTrackInfo.videoTrackIndex >= 0) {
            videoExtractor.selectTrack(videoTrackInfo.videoTrackIndex)
        }
        if (audioTrackInfo.audioTrackIndex >= 0) {
            audioExtractor.selectTrack(audioTrackInfo.audioTrackIndex)
        }

        // Set only once stop returns normally; a later failure in release still counts as a
        // finished file.
        var finalStopped = false
        try {
            val (finalMuxer, finalMuxData) = muxer.createMuxer(
                outputPath,
                videoTrackInfo.videoFormat,
                videoTrackInfo.audioFormat,
                rotationCorrection
            )

            try {
                finalMuxer.start()
                muxer.copyVideoTrack(videoExtractor, finalMuxer, finalMuxData.videoTrackIndex, videoTrackInfo.videoFormat)
                muxer.copyAudioTrack(audioExtractor, finalMuxer, finalMuxData.audioTrackIndex ?: FALLBACK_AUDIO_INDEX, audioTrackInfo.audioFormat)
                // The speed data is written after both media tracks, as a single sample on the
                // metadata track.
                muxer.copyMetadata(finalMuxer, finalMuxData.metadataTrackIndex, speedTimes)
            } finally {
                try {
                    finalMuxer.stop()
                    finalStopped = true
                    finalMuxer.release()
                } catch (e: IllegalStateException) {
                    Timber.tag("VideoProcessor").e(e, "Error releasing final muxer")
                }
            }
        } finally {
            videoExtractor.release()
            audioExtractor.release()
        }

        // Measurements are marked rendered only when the final file was finalized.
        if (finalStopped) {
            updateVideoMetadata(speedTimes, videoIndex, outputPath)
        } else {
            Timber.tag("VideoProcessor").e("Final mux failed; not marking rendered for $outputPath")
        }
    }

    private fun updateVideoMetadata(speedTimes: List<SpeedTime>, videoIndex: Int, outputPath: String) {
        // Sets the output path on the first event right away. In both modes that object is an
        // element of the processed list, so buildWorkRequests later sees the path.
        speedTimes.firstOrNull()?.videoPath = outputPath

        // The repository updates are launched on config.viewModelScope and not awaited, so this
        // method returns before the writes finish.
        config.viewModelScope.launch(Dispatchers.IO) {
            // A non-negative index comes from auto edit and updates only the measurement at that
            // index; -1 comes from the single-video path and updates all of them.
            if (videoIndex >= 0) {
                config.listOfVideoMeasurements.getOrNull(videoIndex)?.let { measurement ->
                    updateSingleMeasurement(measurement, videoIndex + 1)
                }
            } else {
                updateAllMeasurements(outputPath)
            }
        }
    }

    private suspend fun updateSingleMeasurement(measurement: Measurement, renderedCount: Int) {
        // The measurement object is changed in place before it is saved, so the shared list in
        // config reflects the new state too.
        measurement.videoRendered = true
        measurement.updatePending = true
        val currentTimestamp = OffsetDateTime.now()
        measurement.updatedAtField = DateUtils.getISO8601StringFromOffsetDateTime(currentTimestamp)

        config.measurementRepository.updateMeasurementsVideoRenderVideoPath(listOf(measurement), true, false)
        // The completed count comes from the clip index, not from a running tally, so clip 3 of 5
        // always reports 3 completed and progress 0.6.
        config.sessionRepository.updateSessionsVideoRender(
            sessionId = measurement.sessionId,
            renderedVideoPercent = calculateProgress(renderedCount, config.listOfVideoMeasurements.size),
            completedVideoRendered = renderedCount.toFloat(),
            totalVideosToRender = config.listOfVideoMeasurements.size.toFloat()
        )
    }

    private suspend fun updateAllMeasurements(videoPath: String) {
        // If any measurement already has a video path, that first path is written to every
        // measurement; otherwise the new output path is used.
        val finalVideoPath = config.listOfVideoMeasurements.find { it.videoPath != null }?.videoPath ?: videoPath
        config.listOfVideoMeasurements.forEach { measurement ->
            measurement.videoRendered = true
            measurement.videoPath = finalVideoPath
            measurement.updatePending = true
            val currentTimestamp = OffsetDateTime.now()
            measurement.updatedAtField = DateUtils.getISO8601StringFromOffsetDateTime(currentTimestamp)
        }
        // All measurements are saved in one repository call after being changed in place.
        config.measurementRepository.updateMeasurementsVideoRenderVideoPath(config.listOfVideoMeasurements, true, false)
    }

    private fun calculateProgress(current: Int, total: Int): Float {
        // With no measurements this returns 0 instead of dividing by zero.
        if (total == 0) return 0f
        // The ratio is rounded to two decimals through DecimalFormat, whose output can use a comma
        // in some locales, and then parsed back. For example, 1 of 3 gives "0.33", which is
        // returned as 0.33.
        return DecimalFormat("#.##").format(current.toFloat() / total.toFloat()).toLocaleFloat()
    }

    /**
     * Turns raw speed events into clip windows and into the per-clip lists of speeds and show
     * times that copyMetadata later writes; config.beforeAutoEdit and afterAutoEdit set the window
     * size.
     */
    private inner class SpeedTimeProcessor {

        fun processSpeedTimes(
            originalSpeedTimes: List<SpeedTime>,
            isAutoEdit: Boolean
        ): List<SpeedTime> {
            if (originalSpeedTimes.isEmpty()) return emptyList()

            // The window sizes are multiplied by 1000 into milliseconds, so 5 and 10 become 5000
            // and 10000.
            val beforeMillis = config.beforeAutoEdit * 1000L
            val afterMillis = config.afterAutoEdit * 1000L

            // Drops events whose first speed is 0, and also events with a null or empty speed
            // list, because the elvis default of 0 matches as well.
            val validSpeedTimes = originalSpeedTimes.filterNot{it.speedList?.firstOrNull()?:0==0}

            val processedTimes = validSpeedTimes.map { speedTime ->
                createSpeedTimeWindow(speedTime, beforeMillis, afterMillis)
            }

            return if (isAutoEdit) {
                sortAndSetSpeedTimes(processedTimes, beforeMillis, afterMillis)
            } else {
                combineSingleVideo(processedTimes)
            }
        }

        private fun createSpeedTimeWindow(
            original: SpeedTime,
            beforeMillis: Long,
            afterMillis: Long
        ): SpeedTime {
            val captureTime = original.captureTime
            return SpeedTime().apply {
                // Copies only the first speed. The show time here is the absolute capture time,
                // which combineSingleVideo keeps as it is.
                this.speedList?.add(original.speedList?.firstOrNull() ?: 0)
                this.captureTime = captureTime
                this.showTimeList?.add(captureTime)
                // Example with 5000 before and 10000 after: a capture at 3000 ms gives a window of
                // 0 to 13000, with the start clamped at zero; a capture at 20000 gives 15000 to
                // 30000.
                this.startTime = maxOf(0L, captureTime - beforeMillis)
                this.endTime = captureTime + afterMillis
                this.createdAt = original.createdAt
            }
        }

        private fun sortAndSetSpeedTimes(
            speedTimes: List<SpeedTime>,
            beforeMillis: Long,
            afterMillis: Long
        ): MutableList<SpeedTime> {
            val updatedSpeedTimes = mutableListOf<SpeedTime>()
            // Sorting by capture time lets the neighbour scans stop at the first event outside the
            // window.
            val sorted = speedTimes.sortedBy { it.captureTime }

            // Each event gets its own clip. Its lists also hold every neighbouring event that
            // falls inside that clip's window, with show times measured from the clip's start.
            sorted.forEachIndexed { index, speedTime ->
                val newSpeedTime = SpeedTime().apply {
                    startTime = speedTime.startTime
                    endTime = speedTime.endTime
                    createdAt = speedTime.createdAt
                    captureTime = speedTime.captureTime
                }

                // Earlier neighbours are inserted first. After the current event and later
                // neighbours are appended, the lists stay in time order.
                addPreviousSpeeds(newSpeedTime, sorted, index, speedTime.captureTime, beforeMillis)

                newSpeedTime.speedList?.add(speedTime.speedList?.firstOrNull() ?: -1)
                // This is the event's own show time within its clip. The clip starts beforeMillis
                // earlier, so the offset is beforeMillis, unless the start was clamped at zero;
                // then it is the capture time itself. With 5000 before, a capture at 12000 shows
                // at 5000 and one at 3000 shows at 3000.
                newSpeedTime.showTimeList?.add(
                    if (speedTime.captureTime < beforeMillis) speedTime.captureTime else beforeMillis
                )

                addFollowingSpeeds(
                    newSpeedTime, sorted, index, speedTime.captureTime, beforeMillis, afterMillis
                )

                updatedSpeedTimes.add(newSpeedTime)
            }

            return updatedSpeedTimes
        }

        private fun addPreviousSpeeds(
            target: SpeedTime,
            sorted: List<SpeedTime>,
            currentIndex: Int,
            currentCaptureTime: Long,
            beforeMillis: Long
        ) {
            // Walks backward from the current event and stops at the first earlier event that is
            // more than beforeMillis away.
            for (j in currentIndex - 1 downTo 0) {
                val previousSpeedTime = sorted[j]
                val timeDiff = currentCaptureTime - previousSpeedTime.captureTime

                if (timeDiff > beforeMillis) break

                // Inserted at index 0 so earlier events end up ahead of later ones.
                target.speedList?.add(0, previousSpeedTime.speedList?.firstOrNull() ?: -1)

                // This is the offset from the clip start. With 5000 before, the current event at
                // 12000 and a neighbour at 9000, timeDiff is 3000 and the show time 2000, which is
                // 9000 minus the clip start of 7000. When the clip start was clamped at zero, the
                // neighbour's capture time is already its offset.
                val showTime = if (currentCaptureTime > beforeMillis) {
                    beforeMillis - timeDiff
                } else {
                    previousSpeedTime.captureTime
                }
                target.showTimeList?.add(0, showTime)
            }
        }

        private fun addFollowingSpeeds(
            target: SpeedTime,
            sorted: List<SpeedTime>,
            currentIndex: Int,
            currentCaptureTime: Long,
            beforeMillis: Long,
            afterMillis: Long
        ) {
            // Walks forward and stops at the first later event that is more than afterMillis away,
            // so only events before the clip's end are added.
            for (j in currentIndex + 1 until sorted.size) {
                val nextSpeedTime = sorted[j]
                val timeDiff = nextSpeedTime.captureTime - currentCaptureTime

                if (timeDiff > afterMillis) break

                target.speedList?.add(nextSpeedTime.speedList?.firstOrNull() ?: -1)

                val showTime = if (currentCaptureTime < beforeMillis) {
                    nextSpeedTime.captureTime -
                            (target.showTimeList?.firstOrNull() ?: beforeMillis) +
                            (target.showTimeList?.firstOrNull() ?: beforeMillis)
                } else {
                    // For a clip whose start was not clamped, a neighbour's offset is its distance
                    // from the current event plus beforeMillis. With the current event at 12000,
                    // the next at 15000 and 5000 before, this gives 8000, which is 15000 minus the
                    // clip start of 7000.
                    timeDiff + beforeMillis
                }
                target.showTimeList?.add(showTime)
            }
        }

        /**
         * Builds one entry holding each event's first speed and first show time, in list order, so
         * copyMetadata writes all events for the single full-length video.
         */
        private fun combineSingleVideo(speedTimes: List<SpeedTime>): MutableList<SpeedTime> {
            if (speedTimes.isEmpty()) return emptyList<SpeedTime>().toMutableList()

            val combinedSpeedTime = SpeedTime()

            speedTimes.forEach { speedTime ->
                speedTime.speedList?.firstOrNull()?.let { speed ->
                    combinedSpeedTime.speedList?.add(speed)
                }
                speedTime.showTimeList?.firstOrNull()?.let { showTime ->
                    combinedSpeedTime.showTimeList?.add(showTime)
                }
            }

            // The window bounds come from the first and last entries in list order; the list is
            // not sorted on this path.
            combinedSpeedTime.createdAt = speedTimes.first().createdAt
            combinedSpeedTime.startTime = speedTimes.first().startTime
            combinedSpeedTime.endTime = speedTimes.last().endTime

            return mutableListOf(combinedSpeedTime)
        }
    }

    private inner class MediaTrackExtractor {

        /**
         * Opens an extractor on the path and records the format and index of the video and audio
         * tracks. If there are several tracks of one kind the last one wins, and a missing kind
         * stays null with index -1. No track is selected here, and the caller must release the
         * extractor.
         */
        fun extractTrackInfo(sourcePath: String): Pair<MediaExtractor, TrackInfo> {
            val extractor = MediaExtractor().apply {
                setDataSource(sourcePath)
            }

            var videoFormat: MediaFormat? = null
            var audioFormat: MediaFormat? = null
            var videoTrackIndex = -1
            var audioTrackIndex = -1

            for (i in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME)

                when {
                    mime?.startsWith(MIME_VIDEO_PREFIX) == true -> {
                        videoTrackIndex = i
                        videoFormat = format
                    }
                    mime?.startsWith(MIME_AUDIO_PREFIX) == true -> {
                        audioTrackIndex = i
                        audioFormat = format
                    }
                }
            }

            return extractor to TrackInfo(videoFormat, audioFormat, videoTrackIndex, audioTrackIndex)
        }

        /**
         * Returns the MIME type of the first video track, or the initial empty value when there is
         * none; the caller keeps ownership of the extractor.
         */
        fun getVideoMime(extractor: MediaExtractor): String {
            var mime = ""
            for (j in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(j)
                val currentMime = format.getString(MediaFormat.KEY_MIME)
                if (currentMime?.startsWith(MIME_VIDEO_PREFIX) == true) {
                    mime = currentMime
                    break
                }
            }
            return mime
        }
    }

    private inner class VideoMuxer {

        /**
         * Creates an MP4 muxer and adds its tracks. All addTrack and setOrientationHint calls
         * happen here because MediaMuxer rejects them after start.
         */
        fun createMuxer(
            outputPath: String,
            videoFormat: MediaFormat?,
            audioFormat: MediaFormat?,
            rotationCorrection: Int
        ): Pair<MediaMuxer, MuxResult> {
            val muxer = MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4).apply {
                setOrientationHint(rotationCorrection)
            }

            // A null or empty video format adds no video track and leaves the index null.
            val videoTrackIndex = videoFormat?.takeIf { !isEmptyFormat(it) }?.let { muxer.addTrack(it) }
            val audioTrackIndex = audioFormat?.takeIf { !isEmptyFormat(it) }?.let { muxer.addTrack(it) }
                ?: run {
                    if (audioFormat != null) {
                        Timber.tag("VideoMuxer").w("Audio format is empty, using fallback index")
                    }
                    FALLBACK_AUDIO_INDEX
                }

            // A speed metadata track is always added, including to decodeVideo's full-length file,
            // which gets no metadata sample.
            val metadataFormat = MediaFormat().apply {
                setString(MediaFormat.KEY_MIME, MIME_SPEED)
            }
            val metadataTrackIndex = muxer.addTrack(metadataFormat)

            return muxer to MuxResult(outputPath, videoTrackIndex, audioTrackIndex, metadataTrackIndex)
        }

        fun copyVideoTrack(
            extractor: MediaExtractor,
            muxer: MediaMuxer,
            videoTrackIndex: Int?,
            videoFormat: MediaFormat?
        ) {
            // Without a video track in the muxer, nothing is read from the extractor.
            if (videoTrackIndex == null) {
                Timber.tag("VideoMuxer").w("No video track to copy")
                return
            }

            val bufferInfo = MediaCodec.BufferInfo()
            // Sized from the track's declared max input size, so most samples fit on the first
            // read.
            var buffer = ByteBuffer.allocate(bufferSizeFor(videoFormat))
            while (true) {
                // readSampleData writes from offset 0, so the buffer is cleared before each
                // sample.
                buffer.clear()
                val sampleSize = try {
                    extractor.readSampleData(buffer, 0)
                } catch (e: IllegalArgumentException) {
                    buffer = growBuffer(buffer, e)
                    // continue retries the same sample: advance has not been called, so the
                    // extractor is still on it.
                    continue
                }
                // A negative size marks the end of the selected track; this loop also stops on a
                // zero-size sample.
                if (sampleSize <= 0) {
                    break
                }

                bufferInfo.apply {
                    presentationTimeUs = extractor.sampleTime
                    // Only the low four bits of the extractor's sample flags are kept as the muxer
                    // buffer flags.
                    flags = extractBufferFlags(extractor.sampleFlags)
                    size = sampleSize
                }

                // Only the video track is selected on this extractor, so every sample read here
                // belongs to it.
                muxer.writeSampleData(videoTrackIndex, buffer, bufferInfo)
                extractor.advance()
            }
        }

        fun copyAudioTrack(
            extractor: MediaExtractor,
            muxer: MediaMuxer,
            audioTrackIndex: Int,
            audioFormat: MediaFormat?
        ) {
            // Same loop as copyVideoTrack, run on the audio extractor, except that only a negative
            // size ends it, so zero-size samples are written too.
            val bufferInfo = MediaCodec.BufferInfo()
            var buffer = ByteBuffer.allocate(bufferSizeFor(audioFormat))
            while (true) {
                buffer.clear()
                val sampleSize = try {
                    extractor.readSampleData(buffer, 0)
                } catch (e: IllegalArgumentException) {
                    buffer = growBuffer(buffer, e)
                    continue
                }
                if (sampleSize < 0) {
                    break
                }

                bufferInfo.apply {
                    presentationTimeUs = extractor.sampleTime
                    flags = extractBufferFlags(extractor.sampleFlags)
                    size = sampleSize
                }

                muxer.writeSampleData(audioTrackIndex, buffer, bufferInfo)
                extractor.advance()
            }
        }

        fun copyMetadata(
            muxer: MediaMuxer,
            metadataTrackIndex: Int,
            speedTimes: List<SpeedTime>
        ) {
            val buffer = ByteBuffer.allocate(BUFFER_SIZE).apply {
                clear()
            }

            val bufferInfo = MediaCodec.BufferInfo().apply {
                offset = 0
                flags = 0
                size = BUFFER_SIZE
            }

            // Each show time is written as an 8-byte long followed by the speed at the same index
            // as a 4-byte int, or -1 when the speed list is shorter; three show times take 36
            // bytes.
            speedTimes.forEach { speedTime ->
                speedTime.showTimeList?.forEachIndexed { i, showTime ->
                    buffer.putLong(showTime)
                    buffer.putInt(speedTime.speedList?.getOrNull(i) ?: -1)
                }
            }

            // All events go to the muxer as one sample on the metadata track.
            muxer.writeSampleData(metadataTrackIndex, buffer, bufferInfo)
        }

        private fun extractBufferFlags(sampleFlags: Int): Int {
            return sampleFlags and 0xF
        }
    }

    private inner class VideoTrimmer(private val extractor: MediaTrackExtractor) {

        suspend fun trimVideo(
            sourcePath: String,
            outputPath: String,
            speedTime: SpeedTime,
            rotationCorrection: Int
        ) = withContext(Dispatchers.IO) {

            // The window bounds are in milliseconds. A null start means from the beginning, and a
            // null end becomes -1, which turns off the end check in copyTrimmedData.
            val startTime = (speedTime.startTime?: 0L)
            val endTime = (speedTime.endTime?: -1L)

            val (trimExtractor, videoTrackInfo) = extractor.extractTrackInfo(sourcePath)
            // Maps an extractor track index to the muxer track index it was added as, since the
            // two numberings differ once tracks are skipped.
            val trackIndexMap = HashMap<Int, Int>()

            try {
                val mediaMuxer = MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4).apply {
                    setOrientationHint(rotationCorrection)
                }

            // Largest declared max input size among the copied tracks, used as the first buffer
            // size; -1 means none was declared, and BUFFER_SIZE is used instead.
            var maxParsed = -1
            
                // Select only video and audio tracks
                for (trackIndex in 0 until trimExtractor.trackCount) {
                    val format = trimExtractor.getTrackFormat(trackIndex)
                    val mime = format.getString(MediaFormat.KEY_MIME)

                    // Video and audio tracks are both selected on one extractor, so their samples
                    // come back interleaved.
                    if (mime?.startsWith(MIME_VIDEO_PREFIX) == true || mime?.startsWith(MIME_AUDIO_PREFIX) == true) {
                        trimExtractor.selectTrack(trackIndex)
                        val outputTrackIndex = mediaMuxer.addTrack(format)
                        trackIndexMap[trackIndex] = outputTrackIndex
                        if(format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)){
                            val maxParsedTemp = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
                            if(maxParsedTemp>maxParsed){
                                maxParsed = maxParsedTemp
                            }
                        }
                    }
                }

                // Seek to start time
                if (startTime > 0) {
                    // Converted to microseconds. Seeking to the closest sync sample means the clip
                    // may start a little before or after the requested time.
                    trimExtractor.seekTo(startTime*1000, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
                }

                try {
                    mediaMuxer.start()
                    copyTrimmedData(trimExtractor, mediaMuxer, trackIndexMap, endTime, if(maxParsed>=0) maxParsed else BUFFER_SIZE )
                } finally {
                    mediaMuxer.release()
                }
            } finally {
                trimExtractor.release()
            }
        }

        private fun copyTrimmedData(
            extractor: MediaExtractor,
            mediaMuxer: MediaMuxer,
            trackIndexMap: HashMap<Int, Int>,
            endTime: Long,
            maxSize: Int
        ) {
            val bufferInfo = MediaCodec.BufferInfo()
            var buffer = ByteBuffer.allocate(maxSize)

            // The whole read-and-write step runs as the loop condition: returning true repeats it
            // and returning false ends the loop.
            while (kotlin.run {
                    bufferInfo.offset = 0
                    buffer.clear()
                    @Suppress("VariableInitializerIsRedundant")
                    var sampleSize = -1
                    try {
                        sampleSize = extractor.readSampleData(buffer, 0)
                    } catch (e: IllegalArgumentException) {
                        // Sample bigger than the buffer: grow and retry the same sample
                        // rather than truncating it.
                        buffer = growBuffer(buffer, e)
                        return@run true
                    }
                    bufferInfo.size = sampleSize
                    // A negative size marks the end of all selected tracks.
                    if (bufferInfo.size < 0) {
                        return@run false
                    }

                    bufferInfo.presentationTimeUs = extractor.sampleTime

                    // Stops at the first sample of any track past the end; an end of 13000 ms
                    // stops at the first sample after 13,000,000 µs.
                    if (endTime > 0 && bufferInfo.presentationTimeUs > endTime*1000) {
                        return@run false
                    }

                    val trackIndex = extractor.sampleTrackIndex
                    // Samples from track 2 are not copied
                    if (trackIndex != 2) {
                        bufferInfo.flags = getBufferFlags(extractor.sampleFlags)

                        // Samples from tracks that are not in the map are read but not written.
                        trackIndexMap[trackIndex]?.let { outputTrackIndex ->
                            mediaMuxer.writeSampleData(outputTrackIndex, buffer, bufferInfo)
                        }

                        extractor.advance()
                    }

                    return@run true
                }) {
            }
        }

        private fun getBufferFlags(sampleFlags: Int): Int {
            return sampleFlags and 0xF
        }
    }

    private inner class ExportWorkScheduler {

        /**
         * Builds one export request per clip, replaces any pending start notification with a new
         * one, then queues the export chain. The start notification runs as a separate chain and
         * does not wait for the exports.
         */
        fun scheduleExportWork(
            speedTimeList: List<SpeedTime>,
            isAutoEdit: Boolean,
            sessionId: String
        ) {
            // Repeats the caller's exportPhotos check, so nothing is queued when exporting is off.
            if (!config.exportPhotos) return

            val workRequests = buildWorkRequests(speedTimeList, sessionId)
            startNotificationWork(sessionId)
            enqueueExportWork(workRequests, isAutoEdit, sessionId)
        }

        private fun enqueueExportWork(
            workRequests: List<OneTimeWorkRequest>,
            isAutoEdit: Boolean,
            sessionId: String,
        ) {
            if(workRequests.isEmpty()) return

            val workManager = WorkManager.getInstance(config.context)
            // Requests are split into groups of BATCH_SIZE. WorkManager runs a group's requests in
            // parallel and starts the next step only after all of them succeed.
            val batches = workRequests.chunked(BATCH_SIZE)

            if (batches.isEmpty()) return

            // Example with 12 requests, in groups of 5, 5 and 2: group 1 runs first, then group 2
            // and session update 1, then group 3 and session update 2, then session update 3 and
            // the completion notification.
            var continuation = workManager.beginWith(batches[0])

            for (i in 1 until batches.size) {
                continuation = continuation
                    .then(batches[i])
                    .then(createSessionUpdateWorker(sessionId, i))
            }

            continuation
                .then(createSessionUpdateWorker(sessionId, batches.size))
                .then(createCompletionNotification())
                .enqueue()
        }

        private fun startNotificationWork(sessionId: String) {
            val workManager = WorkManager.getInstance(config.context)
            // Cancels any earlier notification work with the same tag before queuing the new start
            // notification.
            workManager.cancelAllWorkByTag(NOTIFICATION)

            val startingNotification = createStartingNotification(sessionId)
            workManager.beginWith(startingNotification).enqueue()
        }

        private fun buildWorkRequests(
            speedTimeList: List<SpeedTime>,
            sessionId: String
        ): List<OneTimeWorkRequest> {
            val workRequests = mutableListOf<OneTimeWorkRequest>()
            val generatedTitles = mutableSetOf<String>()
            val gson = Gson()
            // The user is serialized once and shared by all requests.
            val userJson = gson.toJson(config.user)
            val track = MediaTrackExtractor()

            speedTimeList.forEachIndexed { index, speedTime ->
                val videoPath = speedTime.videoPath
                // Events without a video path are skipped. exportedNumber stays the event's list
                // index, so skipped events leave gaps in the numbering.
                if (videoPath == null) {
                    Timber.tag("ExportWork").e("Video path is null for speed time at index $index")
                    return@forEachIndexed
                }

                val videoTitle = generateUniqueVideoTitle(speedTime, generatedTitles)
                // A short-lived extractor is opened only to read the video MIME type and is
                // released right away.
                val extractor = MediaExtractor().apply{
                    setDataSource(videoPath)
                }
                val videoMime = track.getVideoMime(extractor)
                extractor.release()
                val speedTimeJson = gson.toJson(speedTime)

                // The measurement list is non-empty here, because handlePostProcessing schedules
                // export only after reading a session id from its first element.
                val workRequest = buildWorkRequest(
                    videoPath = videoPath,
                    speedTimeJson = speedTimeJson,
                    videoDir = config.photosDir.path,
                    videoMime = videoMime,
                    isOptimized = config.isOptimized,
                    units = config.units,
                    videoTitle = videoTitle,
                    userJson = userJson,
                    sessionTitle = config.listOfVideoMeasurements.first().sessionTitle,
                    frameRate = config.frameRate,
                    sessionId = sessionId,
                    totalExportNumber = config.listOfVideoMeasurements.size,
                    exportedNumber = index
                )

                workRequests.add(workRequest)
            }

            return workRequests
        }

        private fun generateUniqueVideoTitle(
            speedTime: SpeedTime,
            existingTitles: MutableSet<String>
        ): String {
            // createdAt is read as epoch milliseconds and shown in the device's time zone.
            val localDateTime = LocalDateTime.ofInstant(
                Instant.ofEpochMilli(speedTime.createdAt.toLong()),
                ZoneId.systemDefault()
            )

            val date = DateUtils.getYearMonthDay(localDateTime)
            val time = DateUtils.getHourMinutesSeconds(localDateTime)
            val sessionTitle = config.listOfVideoMeasurements.first().sessionTitle

            var baseTitle = "PR_${date}_${time}_$sessionTitle"
            var counter = 0

            // A repeated title gets a counter suffix starting at 0: the second clip in the same
            // second gets the base plus _0, and the third the base plus _1.
            while (existingTitles.contains(baseTitle)) {
                baseTitle = "PR_${date}_${time}_${sessionTitle}_$counter"
                counter++
            }

            // The title is recorded so later calls in the same run see it.
            existingTitles.add(baseTitle)
            return baseTitle
        }

        private fun buildWorkRequest(
            videoPath: String,
            speedTimeJson: String,
            videoDir: String,
            videoMime: String,
            isOptimized: Boolean,
            units: String,
            videoTitle: String,
            userJson: String,
            sessionTitle: String?,
            frameRate: Int,
            sessionId: String,
            totalExportNumber: Int,
            exportedNumber: Int
        ): OneTimeWorkRequest {
            // Packs all export parameters as input data for an AVClub worker; JSON strings carry
            // the event and user objects.
            return OneTimeWorkRequestBuilder<AVClub>()
                .setInputData(
                    workDataOf(
                        "VIDEO_PATH" to videoPath,
                        "SPEED_TIME" to speedTimeJson,
                        "VIDEO_DIR" to videoDir,
                        "VIDEO_MIME" to videoMime,
                        "IS_OPTIMIZED" to isOptimized,
                        "UNITS" to units,
                        "VIDEO_TITLE" to videoTitle,
                        "USER" to userJson,
                        "SESSION_TITLE" to sessionTitle,
                        "FRAME_RATE" to frameRate,
                        "SESSION_ID" to sessionId,
                        "TOTAL_EXPORT_NUMBER" to totalExportNumber,
                        "EXPORTED_NUMBER" to exportedNumber
                    )
                )
                .build()
        }

        /**
         * Passes the given group number and the total number of measurements to
         * SessionUpdateWorkManger.
         */
        private fun createSessionUpdateWorker(sessionId: String, batchNumber: Int): OneTimeWorkRequest {
            return OneTimeWorkRequestBuilder<SessionUpdateWorkManger>()
                .setInputData(
                    workDataOf(
                        "SESSION_ID" to sessionId,
                        "BATCH_NUMBER" to batchNumber,
                        "TOTAL_TO_EXPORT" to config.listOfVideoMeasurements.size
                    )
                )
                .build()
        }

        private fun createStartingNotification(sessionId: String): OneTimeWorkRequest {
            // An empty session title is replaced by the localized session string; a null title
            // stays null.
            val sessionTitle = config.listOfVideoMeasurements.first().sessionTitle
                ?.let { if (it.isEmpty()) config.context.getString(R.string.session) else it }

            // Tagged with NOTIFICATION so the next export's startNotificationWork can cancel it;
            // the progress maximum is the number of measurements.
            return OneTimeWorkRequestBuilder<NotificationManagerWorker>()
                .addTag(NOTIFICATION)
                .setInputData(
                    workDataOf(
                        "TITLE" to config.context.getString(R.string.app_file_name),
                        "TICKER" to config.context.getString(R.string.app_file_name),
                        "CONTENT_TEXT" to config.context.getString(
                            R.string.exporting_session_title_auto_edit,
                            sessionTitle
                        ),
                        "ID" to STARTING_EXPORT_CHANNEL,
                        "USER" to Gson().toJson(config.user),
                        "SESSION_ID" to sessionId,
                        "PROGRESS_MAX" to config.listOfVideoMeasurements.size
                    )
                )
                .build()
        }

        /**
         * Runs last in the export chain under the finishing id. It has no tag, so a later start
         * does not cancel it.
         */
        private fun createCompletionNotification(): OneTimeWorkRequest {
            val sessionTitle = config.listOfVideoMeasurements.first().sessionTitle
                ?.let { if (it.isEmpty()) config.context.getString(R.string.session) else it }

            return OneTimeWorkRequestBuilder<NotificationManagerWorker>()
                .setInputData(
                    workDataOf(
                        "TITLE" to config.context.getString(R.string.app_file_name),
                        "TICKER" to config.context.getString(R.string.app_file_name),
                        "CONTENT_TEXT" to config.context.getString(
                            R.string.exporting_complete,
                            sessionTitle
                        ),
                        "ID" to FINISHING_EXPORT_CHANNEL
                    )
                )
                .build()
        }
    }
}

/**
 * Parses a number that may use a comma as the decimal separator by swapping commas for dots, so
 * "0,75" gives 0.75; anything that still fails to parse gives 0.
 */
private fun String.toLocaleFloat(): Float {
    val stringWithDots: String = this.replace(",", ".")

    return try {
        stringWithDots.toFloat()
    } catch (e: NumberFormatException) {
        0F
    }
}
