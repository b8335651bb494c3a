/*
 * Covers the player forms under OfflineAppRunner, where every network call fails, so the app works
 * only from Room. Each test seeds Room on the IO dispatcher with the user from storeUser and the
 * players and sports it needs. It then launches MainActivity and moves through screens with the
 * text-based helpers from AppScreenTest. At the end it reads the players back from the DAO to
 * check what the forms saved. The two new-session tests first connect a StandInRadar through Start
 * Session, and the last one runs under onDeviceRecomposer.
 */
package com.dradarel.android

import android.widget.Button
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.dradarel.android.ui.MainActivity
import com.dradarel.data.network.Player
import com.dradarel.data.network.Sport
import com.dradarel.userprofile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(OfflineAppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp")
class AddPlayerTest : AppScreenTest() {
    @Test
    fun `manage players adds a second player through the form and its sport and level sheets, and an edit of its sport alone is saved`() {
        val db = storeUser()
        runBlocking(Dispatchers.IO) {
            // The seeded rows use userId "user-1", the same id storeUser gives the signed-in user.
            // Baseball has two levels; softball has none.
            db.playersDao().insert(Player(firstName = "Ann", lastName = "Lee", userId = "user-1"))
            db.sportDao().insert(Sport("baseball", name = "Baseball", levels = listOf("High School", "College"), userId = "user-1"))
            db.sportDao().insert(Sport("softball", name = "Softball", userId = "user-1"))
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            click("More")
            click("Manage Players")
            waitFor("Ann Lee")
            clickDescribed("Add New Player")
            waitFor("First Name*")
            // Fields with a set-text action, in tree order: index 0 is the first name, 1 the last
            // name and, further down, 2 the graduation year.
            rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("Bo")
            rule.onAllNodes(hasSetTextAction())[1].performTextReplacement("Diaz")
            click("Enter sport")
            // The sports sheet picks a sport with the unlabelled toggle beside its name.
            waitFor("Baseball")
            // Picks the first clickable node that has a sibling reading Baseball.
            rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("Baseball")))[0].performClick()
            click("Enter level")
            click("College")
            rule.onAllNodes(hasSetTextAction())[2].performTextReplacement("2030")
            click("Add")
            waitFor("Bo Diaz")
            // single fails the test if no new player was stored or if more than one has that first
            // name.
            val bo = runBlocking(Dispatchers.IO) { db.playersDao().getAllForUser("user-1") }.single { it.firstName == "Bo" }
            // Compares all four fields as one list, so a failure shows every value at once.
            assertEquals(listOf("baseball", "College", 2030, true), listOf(bo.sportId, bo.level, bo.hsGradYear, bo.updatePending))
            // Only the sport changes; the sport sheet opens again after a pick.
            click("Bo Diaz")
            click("Details")
            click("Sport*")
            // The sheet's toggles, in its order: Baseball, Softball.
            waitFor("Softball")
            // Toggle 1 is Softball; after that pick the sheet comes back, and toggle 1 is pressed
            // once more there before Save.
            described("choose sport")[1].performClick()
            click("Softball")
            waitFor("Baseball")
            described("choose sport")[1].performClick()
            click("Save")
            waitFor("Bo Diaz")
            val edited = runBlocking(Dispatchers.IO) { db.playersDao().getAllForUser("user-1") }.single { it.firstName == "Bo" }
            // The sport must now be softball and the row is still marked updatePending.
            assertEquals(listOf("softball", true), listOf(edited.sportId, edited.updatePending))
        }
    }

    @Test
    fun `a player's date of birth is saved as the day picked`() {
        val db = storeUser()
        runBlocking(Dispatchers.IO) {
            db.playersDao().insert(Player(firstName = "Ann", lastName = "Lee", sportId = "baseball", level = "College", hsGradYear = 2030, userId = "user-1"))
            db.sportDao().insert(Sport("baseball", name = "Baseball", levels = listOf("College"), userId = "user-1"))
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            click("More")
            click("Manage Players")
            click("Ann Lee")
            click("Details")
            click("Enter date")
            // The picker opens on today, in UTC as its calendar counts days.
            val today = LocalDate.now(ZoneOffset.UTC)
            click("OK")
            // The field shows the date as month/day/year with no zero padding; for 7 March 2030 it
            // would read 3/7/2030.
            waitFor("${today.monthValue}/${today.dayOfMonth}/${today.year}")
            click("Save")
            val ann = { runBlocking(Dispatchers.IO) { db.playersDao().getAllForUser("user-1") }.single() }
            // The save completes after the click, so the test waits until the stored row is marked
            // pending before it reads birthDate.
            until(5_000) { ann().updatePending }
            // The stored value is parsed with its own offset, and then only its date is compared.
            assertEquals(today, OffsetDateTime.parse(ann().birthDate).toLocalDate())
        }
    }

    @Test
    fun `the new session form shows a picked player who has no first name`() {
        val radar = advertisingRadar()
        val db = storeUser()
        // The player's first name is the empty string, and the test checks what the form shows for
        // such a player.
        runBlocking(Dispatchers.IO) { db.playersDao().insert(Player(firstName = "", lastName = "Day", userId = "user-1")) }
        ActivityScenario.launch(MainActivity::class.java).use {
            connectFromStartSession(radar)
            click("Select a player")
            waitFor("Day")
            // The match is by substring, so the first node containing Day is taken.
            rule.onAllNodesWithText("Day", substring = true)[0].performClick()
            // The form shows the player's initials, here only the last name's.
            until(5_000) { screenText().lines().containsAll(listOf("D", " Day")) }
        }
    }

    @Test
    fun `the new session's player picker adds a player through its sheet form, its sport and level sheets`() {
        val radar = advertisingRadar()
        val db = storeUser()
        runBlocking(Dispatchers.IO) { db.sportDao().insert(Sport("baseball", name = "Baseball", levels = listOf("High School", "College"), userId = "user-1")) }
        // The recomposer is installed before the launch, so the activity's windows are created
        // with it.
        onDeviceRecomposer {
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                connectFromStartSession(radar)
                click("Select a player")
                // Both sheets use the same add_button id; only the fragment tag decides which
                // sheet is searched.
                val add = { tag: String -> sheetView<Button>(scenario, tag, R.id.add_button) }
                until(5_000) { add("playersheet") != null }
                // The button is a view, not a composable, so it is clicked on the main thread
                // through onActivity.
                scenario.onActivity { add("playersheet")!!.performClick() }
                waitFor("Level*")
                rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("Cy")
                rule.onAllNodes(hasSetTextAction())[1].performTextReplacement("Park")
                click("Enter sport")
                // Waiting for this text makes sure the sport sheet is open before its toggle is
                // looked for.
                waitFor("Add a new sport")
                rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("Baseball")))[0].performClick()
                click("Enter level")
                // The level sheet uses radio button views, so the pick goes through pickLevel
                // rather than a text click.
                pickLevel(scenario, "College")
                waitFor("College")
                rule.onAllNodes(hasSetTextAction())[2].performTextReplacement("2030")
                waitFor("2030")
                scenario.onActivity { add("bottomsheet")!!.performClick() }
                // Returns null until the save reaches Room, which lets the wait below poll it.
                val cy = { runBlocking(Dispatchers.IO) { db.playersDao().getAllForUser("user-1") }.singleOrNull { it.firstName == "Cy" } }
                until(10_000) { cy() != null }
                assertEquals(listOf("Park", "baseball", "College", 2030), cy()!!.let { listOf(it.lastName, it.sportId, it.level, it.hsGradYear) })
            }
        }
    }
}
