/*
 * Syncs a signed-in account's data with the server that StandInServerAppRunner provides, through
 * WorkManager work tagged Syncer.SYNC_WORKER_TAG. signedIn creates the account and calls online,
 * so the sync's network constraint is met. synced waits for the started work and its debounce, and
 * pullHistory triggers a new sync. held reads back what the server stores, and call writes records
 * to it directly. The tests cover a player change going up, a session added on the server coming
 * down, and player deletions being removed locally after a sync.
 */
package com.dradarel.android

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ActivityScenario
import com.dradarel.android.ui.MainActivity
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Player
import com.dradarel.data.network.Session
import com.dradarel.data.network.UnitValuePair
import com.dradarel.data.network.User
import com.dradarel.room.AppDatabase
import com.dradarel.workers.Syncer
import androidx.work.WorkManager
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A session's edits and the history tab's pull, synced with the stand-in server. */
@RunWith(StandInServerAppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp")
class SessionSyncTest : BullpenTest() {
    /**
     * Set by signedIn(). held and the tests use its userId and access_token.
     */
    private lateinit var user: User

    /** The device on a validated Wi-Fi, so the sync chain's network constraint holds. */
    private fun online() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Wi-Fi plus the full set of capabilities meets any network constraint, including
        // unmetered ones.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        listOf(
            NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
            NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_NOT_METERED,
            NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING, NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED,
            NetworkCapabilities.NET_CAPABILITY_NOT_VPN, NetworkCapabilities.NET_CAPABILITY_TRUSTED,
            NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED, NetworkCapabilities.NET_CAPABILITY_FOREGROUND,
            NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED,
        ).forEach { shadowOf(caps).addCapability(it) }
        // Assigns the capabilities to the current active network.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // Callbacks that were already registered only learn of the change through these calls, so
        // each one gets onAvailable and then the new capabilities.
        shadowOf(cm).networkCallbacks.forEach {
            it.onAvailable(cm.activeNetwork!!)
            it.onCapabilitiesChanged(cm.activeNetwork!!, caps)
        }
    }

    /** A confirmed account on the server (its code read from the server's log), signed in on the device. */
    private fun signedIn(): AppDatabase {
        // The time-based address gives each run a fresh account, so no earlier account on the
        // server gets in the way.
        user = signedIn("coach-${System.nanoTime()}@example.com", "Secret123!")
        online()
        return AppDatabase.getInstance(app)
    }

    /** What the server holds of a synced kind, by id. */
    private fun held(kind: String, idKey: String): Map<String, JsonObject> =
        gson.fromJson(call("$kind/sync?lastSyncDate=1970-01-01T00:00:00Z", user.access_token), JsonObject::class.java)
            .getAsJsonArray("updated").map { it.asJsonObject }.associateBy { it.get(idKey).asString }

    /** The sync the app started is done, and its debounce (on the wall clock) past. */
    private fun synced() {
        // The list must not be empty, so the check can't pass before any sync work has been
        // enqueued.
        until(20_000) { WorkManager.getInstance(app).getWorkInfosByTag(Syncer.SYNC_WORKER_TAG).get().let { it.isNotEmpty() && it.all { w -> w.state.isFinished } } }
        // The app has to see a pull made after this point as a new sync request.
        Thread.sleep(Syncer.DEBOUNCE_MS)
    }

    /** A pull down the history tab's list, from one of its rows (below the top bar). */
    private fun pullHistory(rowText: String) {
        waitFor(rowText)
        // Starting at a row keeps the swipe below the top bar. The swipe moves 1200 px down from
        // the row's centre.
        rule.onAllNodesWithText(rowText)[0].performTouchInput { swipeDown(startY = centerY, endY = centerY + 1200f) }
    }

    @Test
    fun `a measurement's new player reaches the server at the next sync`() {
        val db = signedIn()
        storeBullpen(db, user.userId)
        ActivityScenario.launch(MainActivity::class.java).use {
            // The initial sync finishes first, so the change below goes out in a sync of its own.
            synced()
            openBullpen()
            openRowMenu("74")
            click("Change Player")
            click("Ann Lee")
            // m2 was Bob's 74, and it now belongs to Ann locally.
            until(5_000) { runBlocking(Dispatchers.IO) { db.measurementDao().getMeasurementById("m2") }?.playerId == "ann" }
            // Leaves the detail so the History tab can be reached.
            it.onActivity { activity -> activity.onBackPressedDispatcher.onBackPressed() }
            click("History")
            pullHistory("Bullpen")
            // The server's copy of m2 must carry Ann as its player.
            until(20_000) { held("measurement/v2/measurements", "measurementId")["m2"]?.get("playerId")?.asString == "ann" }
        }
    }

    @Test
    fun `a pull on the history tab brings a session added on the server`() {
        val db = signedIn()
        storeBullpen(db, user.userId)
        ActivityScenario.launch(MainActivity::class.java).use {
            click("History")
            waitFor("Bullpen")
            // The app's own sync is done before the server gets the new session, so only the pull
            // can bring it down.
            synced()
            val cage = Session(activityId = "pitching", title = "Cage", userId = user.userId)
            // Writes the session and its 60 MPH measurement through the same sync endpoints, with
            // nothing deleted.
            call("measurement/v2/sessions/sync", user.access_token, json(mapOf("updated" to listOf(cage), "deleted" to emptyList<Any>())))
            call("measurement/v2/measurements/sync", user.access_token, json(mapOf("updated" to listOf(Measurement(cage).apply {
                measurement = UnitValuePair(60f, "MPH")
                deviceCreatedAt = "2026-12-02T10:00:00Z"
            }), "deleted" to emptyList<Any>())))
            pullHistory("Bullpen")
            // The new session's row must show after the pull.
            waitFor("Cage")
        }
    }

    @Test
    fun `manage players' multi-select can be left, its select all alternates, and the players it selected are deleted and leave the list at the next sync`() {
        val db = signedIn()
        storeBullpen(db, user.userId)
        // A third player makes "Select All" cover three players.
        runBlocking(Dispatchers.IO) { db.playersDao().insert(Player(playerId = "cy", firstName = "Cy", lastName = "Park", userId = user.userId)) }
        ActivityScenario.launch(MainActivity::class.java).use {
            synced()
            click("More")
            click("Manage Players")
            waitFor("Bob Ray")
            // Multi-select on, then off again through the bar, then on to delete.
            clickBarIcon()
            until(5_000) { described("Delete").fetchSemanticsNodes().isNotEmpty() }
            // Cancel must leave multi-select, which the disappearing Delete action confirms.
            clickDescribed("Cancel")
            until(5_000) { described("Delete").fetchSemanticsNodes().isEmpty() }
            clickBarIcon()
            clickDescribed("Select All")
            waitFor("3 Selected")
            // A second "Select All" must clear the selection, so no count remains shown.
            clickDescribed("Select All")
            until(5_000) { "Selected" !in screenText() }
            clickDescribed("Select All")
            waitFor("3 Selected")
            clickDescribed("Delete")
            // OK confirms the delete dialog.
            click("OK")
            val players = { runBlocking(Dispatchers.IO) { db.playersDao().getAllForUser(user.userId) } }
            // The delete only marks the three players deletePending, until a sync goes through.
            until(5_000) { players().count { p -> p.deletePending } == 3 }
            it.onActivity { activity -> activity.onBackPressedDispatcher.onBackPressed() }
            click("History")
            pullHistory("Bullpen")
            // The sync's last step removes what the server took as deleted.
            until(20_000) { players().isEmpty() }
            click("More")
            click("Manage Players")
            // Waiting for the add button confirms that the list screen is showing before the names
            // are checked.
            until(5_000) { described("Add New Player").fetchSemanticsNodes().isNotEmpty() }
            assertFalse(listOf("Ann Lee", "Bob Ray", "Cy Park").any { name -> name in screenText() })
        }
    }
}
