package com.dradarel.android

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.hasText
import androidx.test.core.app.ActivityScenario
import com.dradarel.android.ui.MainActivity
import com.dradarel.data.FeatureFlag
import com.dradarel.data.FeaturesList
import com.dradarel.data.PitchChartActivities
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Player
import com.dradarel.data.network.Session
import com.dradarel.data.network.Sport
import com.dradarel.data.network.SportActivity
import com.dradarel.data.network.UnitValuePair
import com.dradarel.room.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import kotlin.math.abs

/** Bullpen, stored for a user, and its rows' menus. */
abstract class BullpenTest : StandInAccountTest() {
    /** Bullpen (pitching): 80 and 71 by Ann Lee, 74 by Bob Ray. */
    protected fun storeBullpen(db: AppDatabase, userId: String, activityId: String = "pitching") = runBlocking(Dispatchers.IO) {
        db.playersDao().insert(
            Player(playerId = "ann", firstName = "Ann", lastName = "Lee", userId = userId),
            Player(playerId = "bob", firstName = "Bob", lastName = "Ray", userId = userId),
        )
        db.sportDao().insert(Sport("baseball", name = "Baseball", userId = userId))
        db.sportActivityDao().insert(SportActivity(activityId, "baseball", name = "Pitching", userId = userId))
        val session = Session(activityId = activityId, title = "Bullpen", userId = userId)
        db.sessionDao().insert(session)
        db.measurementDao().insertMeasurement(listOf(80f to "ann", 71f to "ann", 74f to "bob").mapIndexed { i, (speed, player) ->
            Measurement(session).apply {
                measurementId = "m$i"
                playerId = player
                measurement = UnitValuePair(speed, "MPH")
                deviceCreatedAt = "2026-12-01T10:0$i:00Z"
            }
        })
    }

    /** Picks the first entry of the sport or activity sheet: its selection toggle. */
    private fun pick(sheet: String, entry: String) {
        click(sheet)
        waitFor(entry)
        rule.onAllNodes(hasContentDescription("unselected"))[0].performClick()
    }

    /** The new-session form, from the home tab with the radar connected: Baseball, Pitching, Ann Lee; live capture opens. */
    protected fun startSessionFromForm() {
        pick("Select Sport", "Baseball")
        pick("Select Activity", "Pitching")
        click("Select a player")
        click("Ann Lee")
        // The button is enabled once the picked player has reached the form.
        until(5_000) { rule.onAllNodes(hasText("START SESSION") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        click("START SESSION")
        waitFor("End Session")
    }

    protected fun openBullpen() {
        waitFor("Bullpen")
        rule.onAllNodesWithText("Bullpen")[0].performClick()
        waitFor("Sorted by")
    }

    /** A row's menu button carries no label: it is the unlabelled button nearest above the row's speed. */
    protected fun openRowMenu(speed: String) {
        waitFor(speed)
        val speedTop = rule.onAllNodesWithText(speed)[0].fetchSemanticsNode().boundsInRoot.top
        val unlabelled = SemanticsMatcher("unlabelled") {
            SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config
        }
        val buttons = rule.onAllNodes(hasClickAction() and unlabelled)
        val tops = buttons.fetchSemanticsNodes().map { it.boundsInRoot.top }
        buttons[tops.indices.filter { tops[it] < speedTop }.maxBy { tops[it] }].performClick()
        waitFor("Speed Options")
    }
}

/** A stored session's detail, opened from the home tab: its rows' menu and its grouping. */
@RunWith(OfflineAppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp")
class SessionDetailTest : BullpenTest() {
    @Test
    fun `a row's menu charts the tapped pitch for a Plus user, shares and deletes it`() {
        // Baseball pitching as the server lists it: an activity the pitch chart knows.
        val db = storeUser().also { storeBullpen(it, "user-1", PitchChartActivities().activities[0].key) }
        ActivityScenario.launch(MainActivity::class.java).use {
            // The Plus feature, as the server's feature list gives it to a Plus user.
            until(5_000) {
                runBlocking(Dispatchers.IO) {
                    db.settingsDao().updateFeatures(FeaturesList(FeatureFlag.DradaRelPlus().features), "user-1")
                } == 1
            }
            openBullpen()
            openRowMenu("74")
            click("Edit Pitch Chart")
            waitFor("FA")
            // turned while charting: the system recreates the activity and the sheet
            it.recreate()
            click("FA")
            // The sheet's save is the unlabelled icon button at the right end of its title's row.
            val title = rule.onAllNodesWithText("Pitch Chart")[0].fetchSemanticsNode().boundsInRoot
            rule.onAllNodes(hasClickAction() and hasContentDescription("")).fetchSemanticsNodes()
                .filter { abs(it.boundsInRoot.center.y - title.center.y) < 1f }.maxBy { it.boundsInRoot.left }
                .config[SemanticsActions.OnClick].action!!()
            until(5_000) { runBlocking(Dispatchers.IO) { db.measurementDao().getMeasurementById("m2") }?.pitchChart?.type == "FA" }
            openRowMenu("74")
            click("Share")
            until(5_000) { shadowOf(app).peekNextStartedActivity() != null }
            val chooser = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.action)
            openRowMenu("74")
            click("Delete")
            until(5_000) {
                runBlocking(Dispatchers.IO) { db.measurementDao().getMeasurementById("m2") }?.deletePending == true
            }
            until(5_000) { listedSpeeds() == listOf("71", "80") }
        }
    }

    @Test
    fun `grouped by player, every group has its title, the last one too`() {
        storeBullpen(storeUser(), "user-1")
        ActivityScenario.launch(MainActivity::class.java).use {
            openBullpen()
            rule.onAllNodesWithText("Sorted by", substring = true)[0].performClick()
            waitFor("Group By")
            rule.onAllNodesWithText("Player")[0].performClick()
            waitFor("Ann Lee (2)")
            waitFor("Bob Ray (1)")
        }
    }

    @Test
    fun `a row's Change Activity sheet opens the add-activity sheet, on a double tap too`() {
        storeBullpen(storeUser(), "user-1")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openBullpen()
            openRowMenu("74")
            click("Change Activity")
            waitFor("Add a new activity")
            // The add icon is the button on its text's row; both taps land before the first sheet is shown.
            val text = rule.onAllNodesWithText("Add a new activity")[0].fetchSemanticsNode().boundsInRoot
            val add = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
                .first { abs(it.boundsInRoot.center.y - text.center.y) < 1f }.config[SemanticsActions.OnClick].action!!
            rule.runOnUiThread { add(); add() }
            until(5_000) {
                var shown = false
                scenario.onActivity { shown = it.supportFragmentManager.findFragmentByTag("add_activity_sheet")?.isAdded == true }
                shown
            }
        }
    }
}
