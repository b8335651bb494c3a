/*
 * Edits every profile field against the server started by StandInServerAppRunner, signed in
 * through StandInAccountTest's signedIn as a coach. Two sports are seeded in Room for the sport
 * and level sheets. The test then drives the Edit Profile sheet: text fields through Compose, and
 * the sport and level through their own sheets. After Save it polls both the server's profile
 * endpoint and Room until each holds all the edited values.
 */
package com.dradarel.android

import android.widget.Button
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.dradarel.android.ui.MainActivity
import com.dradarel.data.network.Sport
import com.dradarel.data.network.UpdateUserProfile
import com.dradarel.data.network.UserProfile
import com.dradarel.room.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(StandInServerAppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditProfileTest : StandInAccountTest() {
    @Test
    fun `every field edited in the profile sheet, the sport and level from their sheets too, is shown and saved to the server and Room, and an empty first name can't be saved`() {
        // A coach: a player's form also reads the sport for its positions, which redraws every row.
        val user = signedIn(
            "ada.coach@example.com", "Secret123!",
            UpdateUserProfile(role = "Coach", sportId = "baseball", levels = listOf("Varsity")),
        )
        runBlocking(Dispatchers.IO) {
            AppDatabase.getInstance(app).sportDao().insert(Sport("baseball", name = "Baseball", levels = listOf("Varsity"), userId = user.userId))
            AppDatabase.getInstance(app).sportDao().insert(Sport("softball", name = "Softball", levels = listOf("18U", "17U"), userId = user.userId))
        }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            click("More")
            click("Edit Profile")
            waitFor("Ada")
            // The !! fails the test if the Edit Profile sheet or its button isn't shown.
            val save = { sheetView<Button>(scenario, "EditProfileBottomSheet", com.dradarel.userprofile.R.id.add_button)!! }
            rule.onAllNodes(hasSetTextAction() and hasText("Ada"))[0].performTextClearance()
            // With the first name cleared, the save button must become disabled.
            until(5_000) { !save().isEnabled }
            // Set-text fields in order: 0 is the first name, 2 the organization and 3 the team;
            // index 1 is left unchanged.
            rule.onAllNodes(hasSetTextAction())[0].performTextInput("Faye")
            rule.onAllNodes(hasSetTextAction())[2].performTextInput("North High")
            rule.onAllNodes(hasSetTextAction())[3].performTextInput("Hawks")
            waitFor("Faye")
            waitFor("North High")
            waitFor("Hawks")
            click("Sport*")
            // The sheet's toggles, in its order: Baseball, Softball; the row shows the pick once the sheet closes.
            waitFor("Softball")
            described("choose sport")[1].performClick()
            // Once no Baseball text remains, the sport sheet has closed.
            until(5_000) { rule.onAllNodes(hasText("Baseball")).fetchSemanticsNodes().isEmpty() }
            waitFor("Softball")
            click("Level*")
            pickLevel(scenario, "17U")
            waitFor("17U")
            // Save is enabled again once the first name is no longer empty.
            until(5_000) { save().isEnabled }
            scenario.onActivity { save().performClick() }
            // Compares the five fields as one list, levels included as a one-element list.
            val saved = { profile: UserProfile? -> profile?.let { listOf(it.firstName, it.orgName, it.teamName, it.sportId, it.levels) } == listOf("Faye", "North High", "Hawks", "softball", listOf("17U")) }
            // Both sources must match in the same poll, within 10 s.
            until(10_000) {
                saved(gson.fromJson(call("identity/v2/profile", user.access_token), UserProfile::class.java)) &&
                    saved(runBlocking(Dispatchers.IO) { AppDatabase.getInstance(app).userProfileDao().getUserWithIdFlow(user.userId).first() })
            }
        }
    }
}
