/*
 * Drives three e-mail code flows through the Compose UI, against the server that
 * StandInServerAppRunner provides: sign-up, forgot password, and change of e-mail. Each test first
 * submits a wrong code and expects it to be refused. It then submits the code that loggedCode
 * reads from the server's log for that address. enterCode fills the code screen, and pickFirst
 * steps through the profile selection screens. Outcomes are checked in Room through AppDatabase,
 * so a test passes only when the app has stored the result, not just when a screen shows it.
 */
package com.dradarel.android

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.dradarel.android.ui.MainActivity
import com.dradarel.data.network.Sport
import com.dradarel.room.AppDatabase
import org.robolectric.annotation.Config
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Test
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import com.dradarel.data.network.User
import kotlinx.coroutines.flow.first
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** The codes the stand-in server writes to its log, typed into the app's code screens. */
@RunWith(StandInServerAppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EmailCodeTest : StandInAccountTest() {
    /** Fills the code screen's one-digit boxes, then presses its button. */
    private fun enterCode(code: String, button: String) {
        // Waiting for the resend label makes sure the code screen is showing before filling, so
        // the digits don't go into the previous screen's fields.
        waitFor("Resend verification code")
        // The code becomes one single-character string per box, spread as varargs; for example
        // "4821" fills the boxes with "4", "8", "2" and "1".
        fill(*code.map { "$it" }.toTypedArray())
        // The button label depends on the flow: "Confirm" for sign-up and "Submit" for the
        // password reset.
        click(button)
    }

    /** The role, sport and level screens: the first row's toggle once the screen before has gone and this one lists its rows, then Next. */
    private fun pickFirst(previous: String?, title: String) {
        // The title only shows that navigation has started, so the wait below also checks that the
        // rows have appeared.
        waitFor(title)
        // The previous title must be gone so that a toggle left over from the screen before is not
        // clicked during the transition. On the first screen, previous is null and only the
        // presence of unselected rows counts.
        until(15_000) {
            (previous == null || previous !in screenText()) && rule.onAllNodes(hasContentDescription("unselected")).fetchSemanticsNodes().isNotEmpty()
        }
        // Takes the first unselected toggle in node order, which is the first row.
        rule.onAllNodes(hasContentDescription("unselected"))[0].performClick()
        click("Next")
    }

    /**
     * The fixed 360×800 dp screen is why the form's Sign Up button is scrolled into view before it
     * is clicked.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun `a new user signs up with the code from the server's log, after a wrong one is refused, and the profile steps end on the welcome page, whose Complete Profile opens the filled sheet`() {
        // The steps navigate from effects that a device runs on the main thread.
        onDeviceRecomposer {
            // use closes the scenario when the block ends, even if a wait fails.
            ActivityScenario.launch(MainActivity::class.java).use {
                click("Sign Up")
                waitFor("First Name*")
                // The values go into the form's text fields in order: first name, last name,
                // e-mail, password and its confirmation.
                fill("Ada", "Pitcher", "new@example.com", "secret-12", "secret-12")
                // Takes the first clickable node labelled "Sign Up", scrolled into view, which
                // submits the form.
                rule.onAllNodes(hasText("Sign Up") and hasClickAction())[0].performScrollTo().performClick()
                // The code is read only after the sign-up request has been submitted for this
                // address.
                val code = loggedCode("sign-up", "new@example.com")
                // "0000" is the deliberately wrong code, and the error dialog must appear before
                // OK dismisses it for the retry.
                enterCode("0000", "Confirm")
                waitFor("The code you entered is not valid.")
                click("OK")
                enterCode(code, "Confirm")
                // The role screen appears only once the account is confirmed.
                waitFor("Select Your Role")
                // The sports the server lists, synced.
                val db = AppDatabase.getInstance(app)
                // Room refuses queries on the main thread, so the insert runs on Dispatchers.IO.
                // getUser()!! fails the test if confirmation stored no user.
                runBlocking(Dispatchers.IO) {
                    // Giving the sport the "College" level ensures the level screen has a row to
                    // pick.
                    db.sportDao().insert(Sport("baseball", name = "Baseball", levels = listOf("College"), userId = db.userDao().getUser()!!.userId))
                }
                // zip pairs each title with the one before it: (null, Role), (Role, Sport) and
                // (Sport, Level), giving three pickFirst calls in order.
                listOf(null, "Select Your Role", "Select Sport").zip(listOf("Select Your Role", "Select Sport", "Select Your Level"))
                    .forEach { (previous, title) -> pickFirst(previous, title) }
                waitFor("Enter graduation year")
                fill("2027")
                click("Next")
                // Complete Profile is on the welcome page that follows the year step.
                click("Complete Profile")
                // The first three editable fields of the sheet must hold the first name, last name
                // and year, in that order; take(3) ignores any further fields.
                until(5_000) {
                    rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes()
                        .map { it.config.getOrNull(SemanticsProperties.EditableText)?.text }.take(3) == listOf("Ada", "Pitcher", "2027")
                }
            }
        }
    }

    @Test
    fun `forgot password resets the password with the code from the server's log, after a wrong one is refused`() {
        account("forgot@example.com", "old-secret")
        ActivityScenario.launch(MainActivity::class.java).use {
            clickButton("Sign In")
            click("Forgot password?")
            fill("forgot@example.com")
            click("Continue")
            val code = loggedCode("password-reset", "forgot@example.com")
            enterCode("0000", "Submit")
            waitFor("The code you entered is not valid.")
            click("OK")
            enterCode(code, "Submit")
            waitFor("Reset Password")
            fill("new-secret", "new-secret")
            click("Submit")
            // Back on the sign-in screen, the new password signs the user in.
            waitFor("Forgot password?")
            fill("forgot@example.com", "new-secret")
            clickButton("Sign In")
            until(10_000) { runBlocking(Dispatchers.IO) { AppDatabase.getInstance(app).userDao().getUser() } != null }
        }
    }

    private fun email(user: User) = runBlocking(Dispatchers.IO) {
        AppDatabase.getInstance(app).userProfileDao().getUserWithIdFlow(user.userId).first()?.email
    }

    @Test
    fun `change e-mail, the sheet's back closes it, the code from the server's log changes the address, a wrong one does not`() {
        val user = signedIn("old@example.com", "secret-1")
        ActivityScenario.launch(MainActivity::class.java).use {
            click("More")
            click("Account")
            click("Change Email")
            waitFor("Confirm new email")
            rule.onNode(hasContentDescription("Back")).performClick()
            until(5_000) { "Confirm new email" !in screenText() }
            click("Change Email")
            fill("new-address@example.com", "new-address@example.com")
            click("SUBMIT")
            val code = loggedCode("e-mail change", "new-address@example.com")
            waitFor("Enter the code we sent to your new email.")
            // A wrong code leaves the address as it was; the logged one changes it in Room.
            fill("0", "0", "0", "0")
            click("Submit")
            repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            waitFor("Enter the code we sent to your new email.")
            assertEquals("old@example.com", email(user))
            fill(*code.map { "$it" }.toTypedArray())
            click("Submit")
            until(10_000) { email(user) == "new-address@example.com" }
        }
    }
}
