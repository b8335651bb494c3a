/*
 * Gives screen tests a real account on the server at the configured API URL. Each test copies
 * stdout into a buffer so the confirmation codes the server logs can be read back. The account is
 * then signed up, confirmed, signed in and given a profile through the app's own repositories,
 * which writes the user into the app's database. readServerLog must run before anything is logged,
 * and restoreStdout after each test.
 */
package com.dradarel.android

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.dradarel.data.network.UpdateUserProfile
import com.dradarel.data.network.User
import com.dradarel.di.NetworkModule
import com.dradarel.identity.di.NetworkModule as IdentityNetworkModule
import com.dradarel.identity.domain.datasources.SignInDataSource
import com.dradarel.identity.domain.datasources.SignUpDataSource
import com.dradarel.identity.domain.repository.SignInRepositoryImpl
import com.dradarel.identity.domain.repository.SignUpRepositoryImpl
import com.dradarel.room.AppDatabase
import com.dradarel.userprofile.di.NetworkModule as UserProfileNetworkModule
import com.dradarel.userprofile.domain.datasources.UserProfileDataSource
import com.dradarel.userprofile.domain.repositories.UserProfileRepositoryImpl
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Before
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream

/**
 * The real app against the stand-in server (run with StandInServerAppRunner): accounts made through the app's own calls, the codes the
 * server writes to its log (stdout), and the screens' text fields and buttons.
 */
abstract class StandInAccountTest : AppScreenTest() {
    /**
     * Captured when the instance is built, so restoreStdout puts back whatever System.out was
     * before this test's copy.
     */
    private val stdout = System.out
    private val serverLog = ByteArrayOutputStream()
    protected val retrofit by lazy { NetworkModule.provideRetrofit(FileProviderImpl()) }

    @Before
    fun readServerLog() = System.setOut(PrintStream(object : OutputStream() {
        override fun write(b: Int) {
            stdout.write(b)
            serverLog.write(b)
        }
    }, true))

    @After
    fun restoreStdout() = System.setOut(stdout)

    protected val gson = Gson()

    /** A call to the stand-in server, as [token]'s holder when given: a GET, or a POST of [body]. */
    protected fun call(path: String, token: String? = null, body: RequestBody? = null): String =
        OkHttpClient().newCall(Request.Builder().url(System.getProperty(NetworkModule.API_URL_PROPERTY)!! + path).apply {
            token?.let { header("Authorization", "Bearer $it") }
            body?.let { post(it) }
        }.build()).execute().use { it.body!!.string() }

    protected fun json(value: Any) = gson.toJson(value).toRequestBody("application/json".toMediaType())

    protected fun loggedCode(kind: String, email: String): String {
        var code: String? = null
        until(10_000) {
            code = Regex("""\[server] $kind code for $email: (\d+)""").findAll(serverLog.toString()).lastOrNull()?.groupValues?.get(1)
            code != null
        }
        return code!!
    }

    /** A confirmed account on the server, made through the app's own sign-up calls. */
    protected fun account(email: String, password: String) = runBlocking {
        val signUp = SignUpRepositoryImpl(SignUpDataSource(IdentityNetworkModule.providesSignUpService(retrofit)))
        // last() collects each flow to its final emission, so the sign-up has finished before its
        // code is looked up.
        signUp.signUp("Ada", "Pitcher", email, password).last()
        signUp.confirmSignUp(email, loggedCode("sign-up", email).toInt()).last()
    }

    /** A new account signed in on this phone, with [profile] (by default a coach's, which the home tab asks for). */
    protected fun signedIn(
        email: String, password: String,
        profile: UpdateUserProfile = UpdateUserProfile(role = "Coach", sportId = "baseball", levels = listOf("College")),
    ): User {
        account(email, password)
        val db = AppDatabase.getInstance(app)
        val signIn = SignInRepositoryImpl(SignInDataSource(IdentityNetworkModule.providesSignInService(retrofit)), db.userDao())
        return runBlocking(Dispatchers.IO) {
            signIn.signIn(email, password).last()
            // The sign-in stored the user in the app database, and getExistingUserNow reads it
            // back from there; the !! fails the test if it is missing.
            val user = signIn.getExistingUserNow()!!
            // The default profile is a new object on every call, so setting its userId here never
            // carries over to another call.
            UserProfileRepositoryImpl(UserProfileDataSource(UserProfileNetworkModule.providesUserProfileService(retrofit)), db.userProfileDao(), signIn)
                .updateUserProfile(user, profile.apply { userId = user.userId })
            user
        }
    }

    /**
     * Texts go to the set-text fields in screen order, and passing more texts than there are
     * fields throws on the index.
     */
    protected fun fill(vararg texts: String) = rule.onAllNodes(hasSetTextAction()).let { fields ->
        texts.forEachIndexed { i, text -> fields[i].performTextReplacement(text) }
    }

    protected fun clickButton(text: String) {
        waitFor(text)
        // Matching on a click action as well skips titles or labels that show the same text.
        rule.onAllNodes(hasText(text) and hasClickAction())[0].performClick()
    }
}
