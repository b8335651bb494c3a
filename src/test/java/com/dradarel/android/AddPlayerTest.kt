package com.dradarel.android

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.dradarel.android.ui.MainActivity
import com.dradarel.data.network.Player
import com.dradarel.data.network.Sport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(OfflineAppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp")
class AddPlayerTest : AppScreenTest() {
    @Test
    fun `manage players adds a second player through the form and its sport and level sheets`() {
        val db = storeUser()
        runBlocking(Dispatchers.IO) {
            db.playersDao().insert(Player(firstName = "Ann", lastName = "Lee", userId = "user-1"))
            db.sportDao().insert(Sport("baseball", name = "Baseball", levels = listOf("High School", "College"), userId = "user-1"))
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            click("More")
            click("Manage Players")
            waitFor("Ann Lee")
            described("Add New Player")[0].performClick()
            waitFor("First Name*")
            rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("Bo")
            rule.onAllNodes(hasSetTextAction())[1].performTextReplacement("Diaz")
            click("Enter sport")
            // The sports sheet picks a sport with the unlabelled toggle beside its name.
            waitFor("Baseball")
            rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("Baseball")))[0].performClick()
            click("Enter level")
            click("College")
            rule.onAllNodes(hasSetTextAction())[2].performTextReplacement("2030")
            click("Add")
            waitFor("Bo Diaz")
            val bo = runBlocking(Dispatchers.IO) { db.playersDao().getAllForUser("user-1") }.single { it.firstName == "Bo" }
            assertEquals(listOf("baseball", "College", 2030, true), listOf(bo.sportId, bo.level, bo.hsGradYear, bo.updatePending))
        }
    }
}
