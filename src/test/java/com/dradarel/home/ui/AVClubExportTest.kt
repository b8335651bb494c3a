/*
 * Runs the AVClub worker through WorkManager on a small file in app storage, then checks that the
 * export ends SUCCEEDED and publishes exactly one video. Movies is registered under the media
 * store authority and maps each inserted item to a cache file, so the test can read back what the
 * worker wrote. The test polls the work's state while idling the main looper.
 */
package com.dradarel.home.ui

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.dradarel.android.OfflineAppRunner
import com.dradarel.data.SpeedTime
import com.google.gson.Gson
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * A clip's export, in the form the app's video processor requests it (it needs a recorded clip, which no camera
 * gives here), run by the app's own WorkManager and worker factory through the renderer stand-in.
 */
@RunWith(OfflineAppRunner::class)
class AVClubExportTest {
    /** The phone's media store, as far as the export uses it: an item made, its bytes written, its pending flag cleared. */
    class Movies : ContentProvider() {
        /**
         * Maps each item URI the export creates to the cache file that holds its bytes.
         */
        val items = mutableMapOf<Uri, File>()

        /**
         * URIs are numbered from the map's size, so the first insert returns the given URI with /1
         * appended. The file takes the item's DISPLAY_NAME, and values!! throws if no values were
         * sent.
         */
        override fun insert(uri: Uri, values: ContentValues?) = Uri.withAppendedPath(uri, "${items.size + 1}")
            .also { items[it] = File(context!!.cacheDir, values!!.getAsString(MediaStore.Video.Media.DISPLAY_NAME)) }

        /**
         * getValue throws for a URI that was never inserted, and the mode string, such as "w", is
         * turned into ParcelFileDescriptor flags.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(items.getValue(uri), ParcelFileDescriptor.parseMode(mode))

        /**
         * Reports one row changed, whatever values are sent.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 1
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) = null
        override fun getType(uri: Uri) = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    @Test
    fun `an exported clip is rendered and published to the phone's movies`() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val movies = Robolectric.setupContentProvider(Movies::class.java, MediaStore.AUTHORITY)
        // The clip holds 4096 bytes of a repeating pattern, so the byte-for-byte check tells it
        // apart from an empty or partial copy.
        val clip = File(app.filesDir, "clip-0.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        val speedTime = SpeedTime(captureTime = 1000, speedList = mutableListOf(85), videoPath = clip.path, createdAt = "1765792800000")
        val request = OneTimeWorkRequestBuilder<AVClub>().setInputData(workDataOf(
            AVClub.VIDEO_PATH to clip.path, AVClub.SPEED_TIME to Gson().toJson(speedTime), AVClub.UNITS to "MPH",
            AVClub.VIDEO_TITLE to "PR_2026-12-15_10-00-00_Bullpen", AVClub.SESSION_TITLE to "Bullpen", AVClub.FRAME_RATE to 30,
            AVClub.SESSION_ID to "s1", AVClub.TOTAL_EXPORT_NUMBER to 1, AVClub.EXPORTED_NUMBER to 0,
        )).build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        var state: WorkInfo.State? = null
        // The renderer and the worker run on their own threads.
        for (i in 0 until 200) {
            // Idling the main looper lets anything posted to it run; the loop gives the export at
            // most 200 × 50 ms = 10 s.
            shadowOf(Looper.getMainLooper()).idle()
            state = workManager.getWorkInfoById(request.id).get()?.state
            if (state?.isFinished == true) break
            Thread.sleep(50)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
        // The renderer stand-in draws no overlay: the published video holds the clip's bytes.
        val published = movies.items.values.single()
        // The published name is the VIDEO_TITLE input with ".mp4" added.
        assertEquals("PR_2026-12-15_10-00-00_Bullpen.mp4", published.name)
        assertArrayEquals(clip.readBytes(), published.readBytes())
    }
}
