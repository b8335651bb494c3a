/*
 * Runs a live capture offline: it connects the radar, starts a session from the form, and then
 * feeds speeds through the radar. Each speed must reach the Measurement table, text-to-speech, the
 * capture list and the home tab's summary. A speed below the minimum must be dropped. Speeds are
 * sent one at a time, and each waits for the one before to be stored or seen by radarService.
 */
package com.dradarel.android

import androidx.test.core.app.ActivityScenario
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

/** A session started from the form, with the radar connected: its speeds through the capture worker. */
@RunWith(OfflineAppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class LiveCaptureTest : BullpenTest() {
    /**
     * Gives the app a set number of rounds without sending anything.
     */
    private fun idleFrames(count: Int) {
        var n = 0
        // The condition is false for the first count calls and true on call count + 1. For count
        // 5, n reaches 6 on the sixth call.
        until(20_000) { ++n > count }
    }

    @Test
    fun `speeds the radar sends are stored, announced, listed and shown on the home tab after the session ends`() {
        val radar = advertisingRadar()
        val db = storeUser().also { storeBullpen(it, "user-1") }
        onDeviceRecomposer {
            ActivityScenario.launch(MainActivity::class.java).use {
                connectFromStartSession(radar)
                startSessionFromForm()
                // The capture worker clears the radar's last speed as it starts listening.
                until(15_000) {
                    // The capture record exists, and the last speed has been reset to 0, so
                    // listening has started before any speed is sent.
                    runBlocking(Dispatchers.IO) { db.videoRecordingDao().getSpeedCapture("user-1").first() } != null &&
                        radarService.latestSpeed.value == 0
                }
                val stored = {
                    runBlocking(Dispatchers.IO) {
                        // Excludes the rows of the stored Bullpen session, so only speeds from
                        // this live session are counted.
                        db.openHelper.readableDatabase.query("SELECT measurement FROM Measurement WHERE sessionId NOT IN (SELECT sessionId FROM Session WHERE title = 'Bullpen')")
                            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
                    }.map { it.substringAfter(":").substringBefore(",") }
                }
                // Each speed is sent once the one before has reached the service, so none is lost to the next.
                radar.sendSpeed(85)
                // The list must be exactly ["85.0"], so a duplicate store would also fail this
                // wait.
                until(10_000) { stored() == listOf("85.0") }
                radar.sendSpeed(12)
                until(5_000) { radarService.latestSpeed.value == 12 }
                // Gives the app time to store 12, which it must not do, before 90 is sent.
                idleFrames(5)
                radar.sendSpeed(90)
                // 12 is below the settings' 30 MPH minimum.
                until(10_000) { stored() == listOf("85.0", "90.0") }
                // Only the stored speed 90 is announced, not 12.
                assertEquals("90 MPH", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
                click("LIST")
                // Max and average above the rows.
                until(5_000) { listedSpeeds() == listOf("90", "87", "85", "90") }
                click("End Session")
                waitFor("DradaRel Session")
                // The summary shows the average unrounded at 87.5 and a count of 2, because 12 was
                // never stored.
                assertTrue(screenText().contains("DradaRel Session\nMax\n90\nAvg (MPH)\n87.5\nCount\n2\n"))
            }
        }
    }
}
