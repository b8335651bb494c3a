/*
 * Checks the Customer Support screen's delete-videos action under OfflineAppRunner. It writes two
 * files in the app's video output directory and saves a session and a measurement in Room, with
 * only one of the files as the measurement's videoPath. It then confirms the dialog and waits
 * until the unused file is gone, and checks that the used file is kept.
 */
package com.dradarel.android

import androidx.test.core.app.ActivityScenario
import com.dradarel.android.ui.MainActivity
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Session
import com.dradarel.utils.DrawableUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(OfflineAppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class CustomerSupportTest : AppScreenTest() {
    @Test
    fun `the delete-videos dialog asks first, then deletes the cached videos no measurement uses`() {
        val db = storeUser()
        val dir = DrawableUtils.getOutputDirectory(app)
        // Both files sit in the directory that DrawableUtils.getOutputDirectory returns, the one
        // the delete action scans.
        val used = File(dir, "used.mp4").apply { writeText("clip") }
        val unused = File(dir, "unused.mp4").apply { writeText("clip") }
        val session = Session(activityId = "pitching", title = "Bullpen", userId = "user-1")
        runBlocking(Dispatchers.IO) {
            db.sessionDao().insert(session)
            // Only used.mp4 is referenced, through the measurement's videoPath.
            db.measurementDao().insertMeasurement(listOf(Measurement(session).apply { userId = "user-1"; videoPath = used.path }))
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            click("More")
            click("Customer Support")
            click("DELETE")
            waitFor("Are you sure you want to delete all cached videos from this device?")
            // Both dialog buttons must be shown before Delete is pressed.
            waitFor("Cancel")
            click("Delete")
            until(5_000) { !unused.exists() }
            // Checked only after the unused file is gone, so the deletion has already run.
            assertTrue(used.exists())
        }
    }
}
