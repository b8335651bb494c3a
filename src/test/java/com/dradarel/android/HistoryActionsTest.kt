/*
 * Exercises the history tab and a session's detail options offline, on the Bullpen data from
 * BullpenTest. The first test ticks the stored session and shares it, which must clear the tick.
 * It then ticks the session again and deletes it through the confirmation dialog. The second test
 * edits the session's title twice through openOptions and then resumes the session, checking the
 * title in Room. sessionTitle reads the Session table directly with SQL, so the tests see the
 * delete_pending flag that the screens hide.
 */
package com.dradarel.android

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.isOn
import androidx.test.core.app.ActivityScenario
import com.dradarel.android.ui.MainActivity
import com.dradarel.room.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The history tab's multi-select and a session's options, from the app's start. */
@RunWith(OfflineAppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp")
class HistoryActionsTest : BullpenTest() {
    /**
     * Returns the first Session row as (title, delete_pending), with the flag read as an int, 0 or
     * 1. Each test stores only one session.
     */
    private fun sessionTitle(db: AppDatabase) = runBlocking(Dispatchers.IO) {
        db.openHelper.readableDatabase.query("SELECT title, delete_pending FROM Session").use { c -> c.moveToNext(); c.getString(0) to c.getInt(1) }
    }

    @Test
    fun `the history tab's multi-select shares and deletes the ticked session`() {
        // storeUser returns the database, which also passes it on to storeBullpen for user
        // "user-1".
        val db = storeUser().also { storeBullpen(it, "user-1") }
        ActivityScenario.launch(MainActivity::class.java).use {
            click("History")
            waitFor("Bullpen")
            // The row's box follows the selection, which the share clears.
            val ticked = { rule.onAllNodes(isOn()).fetchSemanticsNodes().size }
            // The bar icon turns on multi-select, so the following click on the row ticks it.
            clickBarIcon()
            click("Bullpen")
            until(5_000) { ticked() == 1 }
            clickDescribed("Share")
            // The share starts a chooser activity. Peeking first waits for it without consuming
            // it.
            until(5_000) { shadowOf(app).peekNextStartedActivity() != null }
            // The chooser wraps the real intent in EXTRA_INTENT, and that intent must be
            // ACTION_SEND.
            assertEquals(Intent.ACTION_SEND, shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.action)
            // The share must clear the selection, so the row has to be ticked again before the
            // delete.
            until(5_000) { ticked() == 0 }
            click("Bullpen")
            until(5_000) { ticked() == 1 }
            clickDescribed("Delete")
            until(5_000) { ShadowDialog.getLatestDialog() is AlertDialog }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Deletion only sets delete_pending to 1. The row stays in the table while the list
            // stops showing it.
            until(5_000) { sessionTitle(db).second == 1 && "Bullpen" !in screenText() }
        }
    }

    /** The session detail's options: multi-select on, then the options icon it brings. */
    private fun openOptions(option: String) {
        // Waiting for "Sorted by" makes sure the session detail is showing.
        waitFor("Sorted by")
        clickBarIcon()
        // Waiting until Delete appears confirms that multi-select is on, so the next bar click
        // hits the options icon and not the toggle again.
        until(5_000) { described("Delete").fetchSemanticsNodes().isNotEmpty() }
        clickBarIcon()
        click(option)
    }

    @Test
    fun `an edited title stays through a second edit and through resume, which opens the capture screen`() {
        val radar = advertisingRadar()
        val db = storeUser().also { storeBullpen(it, "user-1") }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val back = { scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() } }
            // Connecting from Start Session leads to the new-session form, and the first back
            // leaves that form.
            connectFromStartSession(radar)
            waitFor("Select Sport")
            back()
            openBullpen()
            openOptions("Edit Session")
            click("Bullpen")
            // Replaces the text in the first editable field, the title field that the click on
            // "Bullpen" opened.
            rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("Bullpen 2")
            // The first back shows the screen with the "What are you working on today?" prompt,
            // and the second one returns to the detail.
            back()
            waitFor("What are you working on today?")
            back()
            openOptions("Edit Session")
            // The second edit must open with the new title and no longer show the detail's "Sorted
            // by".
            until(5_000) { "Sorted by" !in screenText() && "Bullpen 2" in screenText() }
            back()
            openOptions("Resume Session")
            waitFor("End Session")
            until(5_000) {
                // The capture record of the resumed session must refer to the retitled session.
                runBlocking(Dispatchers.IO) { db.videoRecordingDao().getSpeedCapture("user-1").first() }?.session?.title == "Bullpen 2"
            }
            // The title was stored, and delete_pending stayed 0.
            assertEquals("Bullpen 2" to 0, sessionTitle(db))
        }
    }
}
