package com.dradarel.android

import android.widget.Button
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ActivityScenario
import com.dradarel.android.ui.MainActivity
import com.dradarel.data.network.Sport
import com.dradarel.di.NetworkModule
import com.dradarel.data.network.User
import com.dradarel.data.network.UserProfile
import com.dradarel.room.AppDatabase
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.PrintStream

@RunWith(StandInServerAppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditProfileTest : AppScreenTest() {
    private val http = OkHttpClient()
    private val gson = Gson()

    private fun call(path: String, token: String? = null, build: Request.Builder.() -> Unit): String =
        http.newCall(Request.Builder().url(System.getProperty(NetworkModule.API_URL_PROPERTY) + path)
            .apply { token?.let { header("Authorization", "Bearer $it") } }.apply(build).build())
            .execute().use { it.body!!.string() }

    private fun json(body: Any) = gson.toJson(body).toRequestBody("application/json".toMediaType())

    /** A player who signed up earlier (the code read from the server's log), signed in on this device. */
    private fun signedInPlayer(): User {
        val log = ByteArrayOutputStream()
        val stdout = System.out
        System.setOut(PrintStream(log, true))
        try {
            call("identity/v2/signup") { post(json(mapOf("firstName" to "Ann", "lastName" to "Lee", "email" to "ann.lee@example.com", "password" to "secret-12"))) }
        } finally {
            System.setOut(stdout)
        }
        val code = Regex("""sign-up code for ann.lee@example.com: (\d+)""").find(log.toString())!!.groupValues[1].toInt()
        call("identity/v2/signup/confirm") { post(json(mapOf("email" to "ann.lee@example.com", "code" to code))) }
        val user = gson.fromJson(call("oauth/token") {
            post(FormBody.Builder().add("grant_type", "password").add("username", "ann.lee@example.com").add("password", "secret-12").build())
        }, User::class.java)
        call("identity/v2/profile", user.access_token) {
            put(json(mapOf("role" to "Player", "sportId" to "baseball", "levels" to listOf("Varsity"), "hsGradYear" to 2027)))
        }
        AppDatabase.getInstance(app).let { db ->
            runBlocking(Dispatchers.IO) {
                db.userDao().upsert(user)
                db.sportDao().insert(Sport("baseball", name = "Baseball", userId = user.userId))
            }
        }
        return user
    }

    @Test
    fun `every field edited in the profile sheet is shown and saved to the server and Room, and an empty first name can't be saved`() {
        val user = signedInPlayer()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            click("More")
            click("Edit Profile")
            waitFor("Ann")
            // The sheet's Save is a view of its header, not a composable.
            val save = {
                var button: Button? = null
                scenario.onActivity {
                    button = (it.supportFragmentManager.findFragmentByTag("EditProfileBottomSheet") as DialogFragment)
                        .requireDialog().findViewById(com.dradarel.userprofile.R.id.add_button)
                }
                button!!
            }
            rule.onAllNodes(hasSetTextAction() and hasText("Ann"))[0].performTextClearance()
            until(5_000) { !save().isEnabled }
            rule.onAllNodes(hasSetTextAction())[0].performTextInput("Faye")
            rule.onAllNodes(hasSetTextAction())[3].performTextInput("North High")
            rule.onAllNodes(hasSetTextAction())[4].performTextInput("Hawks")
            waitFor("Faye")
            waitFor("North High")
            waitFor("Hawks")
            until(5_000) { save().isEnabled }
            scenario.onActivity { save().performClick() }
            val saved = { profile: UserProfile? -> profile?.let { listOf(it.firstName, it.orgName, it.teamName) } == listOf("Faye", "North High", "Hawks") }
            until(10_000) {
                saved(gson.fromJson(call("identity/v2/profile", user.access_token) { get() }, UserProfile::class.java)) &&
                    saved(runBlocking(Dispatchers.IO) { AppDatabase.getInstance(app).userProfileDao().getUserWithIdFlow(user.userId).first() })
            }
        }
    }
}
