package com.dradarel.android

import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.work.WorkManager
import com.dradarel.android.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowTextToSpeech
import kotlin.coroutines.cancellation.CancellationException

/** A session started from the form, with the radar connected: its speeds through the capture worker. */
@RunWith(OfflineAppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class LiveCaptureTest : BullpenTest() {
    /** Picks the first entry of the sport or activity sheet: its selection toggle. */
    private fun pick(sheet: String, entry: String) {
        click(sheet)
        waitFor(entry)
        rule.onAllNodes(hasContentDescription("unselected"))[0].performClick()
    }

    private fun idleFrames(count: Int) {
        var n = 0
        until(20_000) { ++n > count }
    }

    @OptIn(InternalComposeUiApi::class)
    @Test
    fun `speeds the radar sends are stored, announced, listed and shown on the home tab after the session ends`() {
        val radar = advertisingRadar()
        val db = storeUser().also { storeBullpen(it, "user-1") }
        // A device's recomposer: the new-session form navigates from its effect, which a device runs on the main
        // thread (the test rule's recomposer resumes it on the thread that set the session). Infinite animations
        // stop, as the rule's do.
        val noInfiniteAnimations = object : InfiniteAnimationPolicy {
            override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException()
        }
        WindowRecomposerPolicy.withFactory({ it.createLifecycleAwareWindowRecomposer(noInfiniteAnimations) }) {
            ActivityScenario.launch(MainActivity::class.java).use {
                click("Start Session")
                click("CONTINUE")
                click("Connect Now")
                until(5_000) { radar.acceptConnection() }
                pick("Select Sport", "Baseball")
                pick("Select Activity", "Pitching")
                click("Select a player")
                click("Ann Lee")
                click("START SESSION")
                waitFor("End Session")
                // The capture worker clears the radar's last speed as it starts listening.
                until(15_000) {
                    runBlocking(Dispatchers.IO) { db.videoRecordingDao().getSpeedCapture("user-1").first() } != null &&
                        radarService.latestSpeed.value == 0
                }
                for (speed in listOf(85, 12, 90)) {
                    radar.sendSpeed(speed)
                    idleFrames(5)
                }
                // 12 is below the settings' 30 MPH minimum.
                until(10_000) {
                    runBlocking(Dispatchers.IO) {
                        db.openHelper.readableDatabase.query("SELECT measurement FROM Measurement WHERE sessionId NOT IN (SELECT sessionId FROM Session WHERE title = 'Bullpen')")
                            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
                    }.map { it.substringAfter(":").substringBefore(",") } == listOf("85.0", "90.0")
                }
                assertEquals("90 MPH", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
                click("LIST")
                // Max and average above the rows.
                until(5_000) { listedSpeeds() == listOf("90", "87", "85", "90") }
                click("End Session")
                waitFor("DradaRel Session")
                assertTrue(screenText().contains("DradaRel Session\nMax\n90\nAvg (MPH)\n87.5\nCount\n2\n"))
                // The capture worker runs on WorkManager's own threads, past this test's app: ended here.
                WorkManager.getInstance(app).cancelAllWork().result.get()
            }
        }
    }
}
