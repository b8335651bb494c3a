package com.dradarel.android

import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.dradarel.android.ui.MainActivity
import com.dradarel.data.network.Player
import com.dradarel.room.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(OfflineAppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TopBarTest : AppScreenTest() {
    private fun markedDeleted(db: AppDatabase) = runBlocking(Dispatchers.IO) {
        db.openHelper.readableDatabase.query("SELECT firstName FROM Player WHERE delete_pending = 1 ORDER BY firstName").use { c ->
            List(c.count) { c.moveToNext(); c.getString(0) }
        }
    }

    @Test
    fun `manage players offers add, leaves multi-select, and deletes the two players ticked`() {
        val db = storeUser()
        runBlocking(Dispatchers.IO) {
            db.playersDao().insert(
                Player(firstName = "Ann", lastName = "Lee", userId = "user-1"),
                Player(firstName = "Bo", lastName = "Diaz", userId = "user-1"),
                Player(firstName = "Cy", lastName = "Moss", userId = "user-1"),
            )
        }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            click("More")
            click("Manage Players")
            waitFor("Ann Lee")
            described("Add New Player")[0].performClick()
            waitFor("Add New Player")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitFor("Ann Lee")
            // Multi-select on, then off again through the bar, then on to delete.
            clickBarIcon(1)
            until(5_000) { described("Delete").fetchSemanticsNodes().isNotEmpty() }
            described("Cancel")[0].performClick()
            until(5_000) { described("Delete").fetchSemanticsNodes().isEmpty() }
            clickBarIcon(1)
            until(5_000) { rule.onAllNodes(isToggleable()).fetchSemanticsNodes().size == 3 }
            rule.onAllNodes(isToggleable())[0].performClick()
            rule.onAllNodes(isToggleable())[1].performClick()
            described("Delete")[0].performClick()
            click("OK")
            until(5_000) { markedDeleted(db) == listOf("Ann", "Bo") }
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun `the home tab shows the connected radar's battery icon`() {
        val radar = advertisingRadar()
        storeUser()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            waitFor("Not connected")
            connectFromStartSession(radar)
            waitFor("Select Sport")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitFor("Start Session")
            // The battery icon is the bar's title icon, which is drawn without a title text.
            until(5_000) { "Not connected" !in screenText() && barIcons().any { it.boundsInRoot.width == 32f && it.boundsInRoot.height == 36f } }
        }
    }
}
