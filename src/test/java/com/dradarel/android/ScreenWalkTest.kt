/*
 * Walks a signed-in user through editing the profile by touch: it seeds a sport with two levels,
 * opens the edit profile sheet, focuses the first-name field, picks a level on the level sheet and
 * adds it. It then polls the database until the saved profile holds that level. touch finds text
 * through the Compose rule and sends raw touches to the top window, while inSheet limits Espresso
 * lookups to the dialog that holds the match.
 */
package com.dradarel.android

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ActivityScenario
import android.view.View
import androidx.test.espresso.Espresso.onView
import androidx.test.espresso.matcher.RootMatchers.isDialog
import androidx.test.espresso.matcher.RootMatchers.withDecorView
import androidx.test.espresso.matcher.ViewMatchers.hasDescendant
import org.hamcrest.Matcher
import androidx.test.espresso.action.ViewActions.click
import androidx.test.espresso.assertion.ViewAssertions.matches
import androidx.test.espresso.matcher.ViewMatchers.isCompletelyDisplayed
import androidx.test.espresso.matcher.ViewMatchers.isEnabled
import androidx.test.espresso.matcher.ViewMatchers.withId
import androidx.test.espresso.matcher.ViewMatchers.withText
import com.dradarel.android.ui.MainActivity
import com.dradarel.data.network.Sport
import com.dradarel.room.AppDatabase
import com.dradarel.userprofile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.hamcrest.Matchers.allOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A phone of 360 by 740 dp, driven by touches from the start: each control is touched at its centre, and a view is
 * touched only when it is wholly on screen (Espresso's click checks that, then sends the touch to whatever lies there).
 */
@RunWith(StandInServerAppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest : StandInAccountTest() {
    @Test
    fun `from the start, the edit profile sheet's header, rows and level sheet are on screen and work by touch`() {
        // The returned userId ties the seeded sport to this account and keys the final profile
        // read.
        val user = signedIn("walk.coach@example.com", "Secret123!")
        runBlocking(Dispatchers.IO) {
            // The insert blocks until done, so the sport and its two levels exist before the
            // activity starts.
            AppDatabase.getInstance(app).sportDao().insert(Sport("baseball", name = "Baseball", levels = listOf("College", "High School"), userId = user.userId))
        }
        // use closes the scenario when the block ends, even when a check throws.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            touch(scenario, "More")
            touch(scenario, "Edit Profile")
            // The first name's field, below the sheet's header: the touch gives it focus.
            touch(scenario, "Ada")
            // Checks that the touch reached the editable node holding Ada, not just some node
            // showing that text.
            rule.onNode(hasSetTextAction() and hasText("Ada")).assertIsFocused()
            inSheet(withId(R.id.title_view)).check(matches(allOf(withText("Edit Profile"), isCompletelyDisplayed())))
            touch(scenario, "Level*")
            inSheet(withText("High School")).perform(click())
            waitFor("High School")
            // runCatching turns a failed enabled check into false, so until can retry it rather
            // than fail the test at once.
            until(5_000) { runCatching { inSheet(withId(R.id.add_button)).check(matches(isEnabled())) }.isSuccess }
            inSheet(withId(R.id.add_button)).perform(click())
            // The save is checked in the database: each poll takes the flow's first value, and a
            // null profile counts as not yet saved.
            until(10_000) {
                runBlocking(Dispatchers.IO) { AppDatabase.getInstance(app).userProfileDao().getUserWithIdFlow(user.userId).first() }
                    ?.levels == listOf("High School")
            }
        }
    }

    /** The view that [matcher] finds on the sheet that holds it. */
    private fun inSheet(matcher: Matcher<View>) = onView(matcher).inRoot(allOf(isDialog(), withDecorView(hasDescendant(matcher))))

    /**
     * Touches the centre of the composable showing [text], once it is on screen: the touch goes to the window on top,
     * the sheet's or the activity's, and to whatever view lies there.
     */
    private fun touch(scenario: ActivityScenario<MainActivity>, text: String) {
        waitFor(text)
        // When several nodes share the text, the first is used; bounds from left 20, top 100 to
        // right 340, bottom 156 give centre (180, 128) in window pixels.
        val centre = rule.onAllNodesWithText(text)[0].assertIsDisplayed().fetchSemanticsNode().boundsInWindow.center
        scenario.onActivity { activity ->
            val window = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .lastOrNull { it.dialog?.isShowing == true }?.dialog?.window ?: activity.window
            // Both events share one down time, so they form a single tap.
            val time = SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
                MotionEvent.obtain(time, time, action, centre.x, centre.y, 0).apply { window.decorView.dispatchTouchEvent(this) }.recycle()
            }
        }
        // Lets the UI settle so the next step sees the touch's effects.
        rule.waitForIdle()
    }
}
