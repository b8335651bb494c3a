/*
 * Checks what MainActivity shows at startup, after recreation, in the settings screen and in the
 * history search, running under Robolectric against the database that storeUser() fills. Each test
 * stores its rows before launching the activity, so the screens read them on first load. The tests
 * then drive the UI with the base class's helpers (click, waitFor, until) and read it back through
 * screenText() and listedSpeeds(), or through the settings DAO. The first test launches twice:
 * once before any user is stored, and once after storeUser() and the session rows have been
 * written.
 */
package com.dradarel.android

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import com.dradarel.data.network.Sport
import com.dradarel.data.network.SportActivity
import com.dradarel.smartcoachservice.DradaRelService
import com.dradarel.stubs.StandInRadar
import org.robolectric.annotation.Config
import android.app.Application
import android.os.Looper
import java.time.Duration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.isRoot
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dradarel.android.ui.MainActivity
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Session
import com.dradarel.data.network.UnitValuePair
import com.dradarel.data.network.User
import com.dradarel.room.AppDatabase
import com.google.firebase.provider.FirebaseInitProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

// The real app's singletons (WorkManager, the database) live as long as Robolectric's sandbox; its own
// graphics mode gives this test a sandbox of its own, apart from the tests that make their own.
@RunWith(OfflineAppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : AppScreenTest() {
    @Test
    fun `without a stored user the app shows the landing page, with one the home tab and a session's detail, sorted on request`() {
        ActivityScenario.launch(MainActivity::class.java).use {
            // The landing page's text is the sign that no stored user was found.
            waitFor("Measure every pitch and swing")
            // A saved state past 300 KB is dropped, not carried into the recreated activity.
            it.onActivity { a -> a.savedStateRegistry.registerSavedStateProvider("large") { bundleOf("bytes" to ByteArray(400 * 1024)) } }
            it.recreate()
            it.onActivity { a -> assertNull(a.savedStateRegistry.consumeRestoredStateForKey("large")) }
            // The landing page showing again means the recreated activity came up normally without
            // that state.
            waitFor("Measure every pitch and swing")
        }

        // The user is stored only after the first scenario has closed, so that launch saw no user.
        val db = storeUser()
        val session = Session(activityId = "pitching", title = "Bullpen", userId = "user-1")
        runBlocking(Dispatchers.IO) {
            db.sessionDao().insert(session)
            db.measurementDao().insertMeasurement(listOf(80f, 71f, 74f).mapIndexed { i, speed ->
                Measurement(session).apply {
                    // The measurements get the same owner as the session, set explicitly on each
                    // one.
                    userId = "user-1"
                    measurement = UnitValuePair(speed, "MPH")
                    // Each timestamp takes its index (10:00, 10:01, 10:02), so 74 is the newest
                    // and 80 the oldest.
                    deviceCreatedAt = "2026-12-01T10:0$i:00Z"
                }
            })
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            // The home tab lists the stored session with its stats; tapping it opens its detail.
            waitFor("Bullpen")
            // Average (80 + 71 + 74) / 3 = 225 / 3 = 75.0, max 80, count 3, read from the home
            // tab's rendered text in this order.
            assertTrue(screenText().contains("Bullpen\nMax\n80\nAvg (MPH)\n75.0\nCount\n3"))
            rule.onAllNodesWithText("Bullpen")[0].performClick()
            waitFor("Sorted by")
            // The detail header repeats the same stats with its own labels.
            assertTrue(screenText().contains("Max MPH\n80\nAvg (MPH)\n75.0\nCount\n3"))
            // Listed by count, newest first; the group-and-sort sheet re-sorts the list by speed.
            assertEquals(listOf("74", "71"), listedSpeeds())
            rule.onAllNodesWithText("Sorted by", substring = true)[0].performClick()
            waitFor("Sort By")
            rule.onAllNodesWithText("Speed")[0].performClick()
            // After sorting by speed the first rows read 80 then 74, which is highest first.
            until(5_000) { listedSpeeds() == listOf("80", "74") }
        }
    }

    @Test
    fun `units chosen in the settings screen are saved for the user with the speed range converted`() {
        val db = storeUser()
        ActivityScenario.launch(MainActivity::class.java).use {
            click("More")
            click("Settings")
            waitFor("KPH")
            // The KPH option may lie below the fold, so it is scrolled into view before the tap.
            rule.onAllNodesWithText("KPH")[0].performScrollTo().performClick()
            click("Save")
            // The conversion uses 1 mile = 1.609344 km: 30 × 1.609344 ≈ 48.3 rounds to 48, and 130
            // × 1.609344 ≈ 209.2 rounds to 209.
            until(5_000) {
                // The speed range goes with the units: 30 - 130 MPH is 48 - 209 KPH.
                runBlocking(Dispatchers.IO) { db.settingsDao().getSettingsForUser("user-1") }
                    ?.let { listOf(it.measureUnit, it.minSpeed, it.maxSpeed) } == listOf("KPH", 48f, 209f)
            }
        }
    }

    @Test
    fun `the history tab's search keeps the sessions of the activity searched for`() {
        val db = storeUser()
        runBlocking(Dispatchers.IO) {
            db.sportDao().insert(Sport("baseball", name = "Baseball", userId = "user-1"))
            db.sportActivityDao().insert(
                SportActivity("pitching", "baseball", name = "Pitching", userId = "user-1"),
                SportActivity("hitting", "baseball", name = "Hitting", userId = "user-1"),
            )
            // The search finds sessions through their measurements' activity.
            val sessions = listOf(
                Session(activityId = "pitching", title = "Bullpen", userId = "user-1"),
                Session(activityId = "hitting", title = "Cage", userId = "user-1"),
            )
            db.sessionDao().insert(*sessions.toTypedArray())
            db.measurementDao().insertMeasurement(sessions.map { session ->
                Measurement(session).apply {
                    userId = "user-1"
                    // Without the session's activity on each measurement, the search would have
                    // nothing to match either session by.
                    activityId = session.activityId
                    measurement = UnitValuePair(70f, "MPH")
                }
            })
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            click("History")
            waitFor("Cage")
            waitFor("Bullpen")
            // The search field is the first node that accepts text input.
            rule.onAllNodes(hasSetTextAction())[0].performTextInput("hitting")
            // This is the longest wait in the file, because the list must both drop Bullpen and
            // keep Cage.
            until(15_000) {
                screenText().let { "Cage" in it && "Bullpen" !in it }
            }
        }
    }
}
