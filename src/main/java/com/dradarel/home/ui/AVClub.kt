/*
 * Burns a speed overlay into a recorded video in the background and publishes the result to the
 * shared Movies collection. doWork reads the input data, converts the speeds to KPH if asked, and
 * for full-length recordings promotes itself to a foreground notification. createVideo then starts
 * a GPUMp4Composer that writes to a temp file and suspends until ComposerListener resumes it. On
 * completion the listener copies the temp file into a pending MediaStore row, clears the pending
 * flag, deletes the temp file and hands back success or failure as the worker's Result.
 */
package com.dradarel.home.ui

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.daasuu.gpuv.composer.GPUMp4Composer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dradarel.data.SpeedTime
import com.dradarel.home.R
import com.dradarel.home.domain.repository.MeasurementRepository
import com.dradarel.home.domain.repository.SessionRepository
import com.dradarel.home.ui.viewModels.MyMp4Composer
import com.dradarel.utils.DrawableUtils
import com.dradarel.utils.ValidationUtils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class AVClub(appContext: Context, workerParams: WorkerParameters)
    : CoroutineWorker(appContext, workerParams) {

    /**
     * Bridges the composer's callbacks back to the coroutine suspended in createVideo; only
     * onCompleted and onFailed resume cont.
     */
    class ComposerListener(private val intermediateFile: File,
                           val context: Context,
                           private val finalVideoPath: String,
                           private val coroutineContext: CoroutineContext,
                           private val cont: Continuation<Result>,
                           private val sessionRepository: SessionRepository,
                           private val sessionId: String,
                           private val totalToExport: Int,
                           private val exportedNumber: Int
    ) : GPUMp4Composer.Listener {
        override fun onProgress(progress: Double) {}
        /**
         * saveVideo is suspending but this callback is not, so the copy runs in a new scope built
         * on the worker's coroutine context. Any exception becomes Result.failure() instead of
         * escaping the callback.
         */
        override fun onCompleted() {
            Log.d("CameraX", "AvClub Complete")
            CoroutineScope(coroutineContext).launch {
                val result = try {
                    saveVideo(intermediateFile.path, false, finalVideoPath, context)
                    Result.success()
                } catch (e: Exception) {
                    Log.e("CameraX", "Saving the video failed", e)
                    Result.failure()
                }
                // The temp file is deleted whether or not the copy succeeded, and before the
                // worker is resumed.
                intermediateFile.delete()
                cont.resume(result)
            }
        }

        override fun onCanceled() {}
        /**
         * The message is logged only when non-null, and the worker is resumed with failure.
         */
        override fun onFailed(exception: Exception) {
            val message = exception.message
            message?.let {
                Log.e("CameraX", it)
            }
            cont.resume(Result.failure())
        }

        /**
         * Inserts a MediaStore video row with IS_PENDING set to 1, so other apps don't see a
         * half-written file. It copies filePath through a write descriptor, then resets
         * IS_PENDING. If insert returns a null uri, nothing is copied and nothing is thrown.
         */
        private suspend fun saveVideo(filePath: String, isMOV: Boolean, fileName: String?,
                                      context: Context) {
            withContext(Dispatchers.IO) {
                val service = context
                val contentValues = ContentValues()

                val relativeLocation = Environment.DIRECTORY_MOVIES

                contentValues.apply {
                    put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Video.Media.MIME_TYPE, if (isMOV) "video/quicktime" else "video/mp4")
                    // For example this yields "Movies/<app_file_name>/", so the video lands in an
                    // app folder under Movies.
                    put(
                        MediaStore.Video.Media.RELATIVE_PATH, relativeLocation + "/" +
                                context.getString(R.string.app_file_name) + "/")
                    put(MediaStore.Video.Media.IS_PENDING, 1)
                }

                // VOLUME_EXTERNAL_PRIMARY, RELATIVE_PATH and IS_PENDING need API 29 or later.
                val collection = MediaStore.Video.Media
                    .getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                val uri = service
                    .contentResolver.insert(collection, contentValues)

                Log.i("CameraX", "This is the uri: $uri")
                if (uri != null) {
                    service.contentResolver.openFileDescriptor(uri, "w").use { descriptor ->
                        Log.i("CameraX", "This is the descriptor: $descriptor")
                        if (descriptor != null) {
                            FileOutputStream(descriptor.fileDescriptor).use { stream ->
                                FileInputStream(File(filePath)).use { inStream ->
                                    val buf = ByteArray(8192)
                                    // Copies in 8192-byte chunks until read returns -1 at end of
                                    // file. A 20000-byte file is written as 8192, 8192 and 3616
                                    // bytes.
                                    while (true) {
                                        val sz = inStream.read(buf)
                                        if (sz <= 0) break
                                        stream.write(buf, 0, sz)
                                    }
                                    inStream.close()
                                }
                                stream.close()
                            }
                        }
                        descriptor?.close()
                    }
                    // Clear the pending flag so the video becomes visible to other apps
                    contentValues.clear()
                    // Clearing first means the update only changes IS_PENDING and doesn't rewrite
                    // the name, type or path.
                    contentValues.put(MediaStore.Video.Media.IS_PENDING, 0)
                    return@withContext service.contentResolver.update(
                        uri,
                        contentValues,
                        null,
                        null
                    )
                }

                return@withContext null
            }
        }

        /**
         * Posts to the main looper because a Toast must be shown from a thread with a Looper,
         * while this listener's work runs on IO.
         */
        fun toast(context: Context, message: String) {
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * lateinit, so it must be injected before doWork runs; reading it earlier throws, and inside
     * doWork that is caught and turned into failure.
     */
    @Inject
    lateinit var sessionRepository: SessionRepository

    @Inject
    lateinit var measurementRepository: MeasurementRepository

    /**
     * Runs on the IO dispatcher. It returns failure when the title or path is missing, and any
     * exception is logged and mapped to failure. Otherwise it returns whatever the composer
     * listener reports.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            Timber.tag("CameraX").d("Entered the work manager")
            val videoTitle = inputData.getString(VIDEO_TITLE)
            val filePath = inputData.getString(VIDEO_PATH)
            if (videoTitle != null && filePath != null) {
                val gson = Gson()
                val jsonItem = inputData.getString(SPEED_TIME)
                val itemType = object : TypeToken<SpeedTime>() {}.type
                val speedTime: SpeedTime = gson.fromJson(jsonItem, itemType)
                val isOptimized = inputData.getBoolean(IS_OPTIMIZED, false)
                val units = inputData.getString(UNITS)
                var sessionTitle: String? = inputData.getString(SESSION_TITLE)
                // When optimized the bitrate is 3.0 × 1080 × 1920 = 6,220,800; otherwise -1 is
                // passed through to videoBitrate.
                val bitrate = if (isOptimized) calcBitRate(1080, 1920)
                else -1
                // Missing keys fall back to 30 fps, an empty session id and zero export counts.
                val frameRate = inputData.getInt(FRAME_RATE, 30)

                val sessionId = inputData.getString(SESSION_ID) ?: ""
                val totalToExport = inputData.getInt(TOTAL_EXPORT_NUMBER, 0)
                val exportedNumber = inputData.getInt(EXPORTED_NUMBER, 0)

                // A null unit falls back to MPH for the bitmap. The KPH check below reads units
                // directly, so null also keeps the MPH values.
                val bitmapSpeed = DrawableUtils.createBitmap(applicationContext, units ?: MPH)
                // converts miles per hour baseline to kilometers per hour
                if (units == "KPH") {
                    val speedTimes = speedTime.speedList
                    val speedTimesKPH = ArrayList<Int>()
                    // Each value goes through a string into the converter, and the result is
                    // stored with toInt. A null speedList skips the loop and is replaced by an
                    // empty list.
                    speedTimes?.forEach {time ->
                        val kphTime = ValidationUtils.convertMPHtoKPH(time.toString()).toInt()
                        speedTimesKPH.add(kphTime)
                    }
                    speedTime.speedList = speedTimesKPH
                }
                // Prefix is the title and suffix is "temp.mp4", in the default temp directory.
                // java.io.File rejects prefixes shorter than three characters, and that exception
                // ends in failure.
                val tempFile = File.createTempFile(videoTitle, TEMP_SUFFIX)

                // Only paths containing "fullLength" run as a foreground worker with a
                // notification. An empty session title is replaced by the generic string, while a
                // null one is passed to the format unchanged.
                if (filePath.contains("fullLength")) {
                    if (sessionTitle != null && sessionTitle.isEmpty()) {
                        sessionTitle = applicationContext.getString(R.string.session)
                    }
                    val speedTagString = applicationContext.getString(R.string.exporting_session_title, sessionTitle)
                    val speedTagForegroundInfo = createForegroundInfo(speedTagString, applicationContext)
                    setForeground(speedTagForegroundInfo)
                }
                // The saved video is named "<videoTitle>.mp4".
                return@withContext createVideo(filePath, tempFile, bitmapSpeed, applicationContext,
                    speedTime, bitrate, "$videoTitle$SUFFIX", coroutineContext, frameRate, sessionId, totalToExport, exportedNumber)
            }
            Result.failure()
        } catch (throwable: Exception) {
            throwable.printStackTrace()
            Timber.tag("CameraX").e("Failure: %s", throwable.message)
            Result.failure()
        }
    }

    // Does the work of calling the AvClub code to create the video
    private suspend fun createVideo(videoPath: String, intermediateFile: File, bitmapSpeed: Bitmap,
                                    context: Context, speedTime: SpeedTime, bitRate: Int,
                                    finalVideoTitle: String, coroutineContext: CoroutineContext,
                                    frameRate: Int, sessionId: String, totalToExport: Int, exportedNumber: Int): Result {
        // Suspends the worker until ComposerListener calls resume; start() only launches the
        // composer, so the Result comes from the listener.
        return suspendCoroutine { cont ->
            Log.d("CameraX", videoPath)

            // Reads videoPath and writes the filtered output to the temp file. The MyMp4Composer
            // filter gets the speed bitmap, the speed data, the RIGHT_TOP position and the frame
            // rate.
            GPUMp4Composer(videoPath, intermediateFile.path)
                .filter(MyMp4Composer(bitmapSpeed, context, speedTime,
                    MyMp4Composer.Position.RIGHT_TOP, frameRate)
                )
                .listener(ComposerListener(
                    intermediateFile, context,
                    finalVideoTitle, coroutineContext, cont, sessionRepository, sessionId,
                    totalToExport, exportedNumber
                )).videoBitrate(bitRate)
                .start()
        }
    }

    // Builds the foreground notification info for the export
    private fun createForegroundInfo(progress: String, context: Context): ForegroundInfo {
        // The channel has to exist before the notification is posted, and its id must match the
        // "PR_CHANNEL_ALERTING" used in the builder.
        createChannel(context)
        val workManager = WorkManager.getInstance(applicationContext)
        workManager.createCancelPendingIntent(id)
        val notification = NotificationCompat.Builder(applicationContext,
            "PR_CHANNEL_ALERTING")
            .setContentTitle(context.getString(R.string.app_file_name))
            .setTicker(context.getString(R.string.app_file_name))
            .setContentText(progress)
            .setSmallIcon(R.drawable.ic_pr_logo_export)
            .build()
        // Uses notification id 3; the third argument is the foreground service type.
        return ForegroundInfo(3, notification, 1)
    }

    // Helper function for createForegroundInfo
    fun createChannel(context: Context) {
        val name: CharSequence = context.getString(R.string.app_file_name)
        val description = context.getString(R.string.pr_export)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val mChannel = NotificationChannel("PR_CHANNEL_ALERTING", name, importance)
        mChannel.description = description
        // Register the channel with the system; you can't change the importance
        // or other notification behaviors after this
        val notificationManager = applicationContext.getSystemService(
            Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(mChannel)
    }

    // Used to calculate the bitrate
    private fun calcBitRate(mediaWidth: Int, mediaHeight: Int): Int {
        // With the multipliers at 3.0 and 1, the result is three times the pixel count; for 1080 ×
        // 1920 that is 6,220,800.
        val bitrateMultiplier = 3.0

        val frameRateMultiplier = 1
        val size = bitrateMultiplier * frameRateMultiplier * mediaWidth * mediaHeight
        return size.toInt()
    }

    /**
     * Keys shared with the code that fills this worker's input Data; the enqueuing side must use
     * the same strings.
     */
    companion object {
        const val VIDEO_TITLE = "VIDEO_TITLE"
        const val VIDEO_PATH = "VIDEO_PATH"
        const val MPH = "MPH"
        const val UNITS = "UNITS"
        const val IS_OPTIMIZED = "IS_OPTIMIZED"
        const val SPEED_TIME = "SPEED_TIME"
        const val USER = "USER"
        const val VIDEO_DIR = "VIDEO_DIR"
        const val VIDEO_MIME = "VIDEO_MIME"
        const val SUFFIX = ".mp4"
        /**
         * Resolves to "temp.mp4", so a title "run" gives a temp file like "run<digits>temp.mp4".
         */
        const val TEMP_SUFFIX = "temp$SUFFIX"
        const val FRAME_RATE = "FRAME_RATE"
        const val SESSION_ID = "SESSION_ID"
        const val SESSION_TITLE = "SESSION_TITLE"
        const val TOTAL_EXPORT_NUMBER = "TOTAL_EXPORT_NUMBER"
        const val EXPORTED_NUMBER = "EXPORTED_NUMBER"
    }
}
