/*
 * Checks what the home tab does when the stored access token is no longer accepted by the server
 * that StandInServerAppRunner provides. expiredAccess signs a user in and then overwrites the
 * user's stored tokens. With a working refresh token, the features must arrive in settings and no
 * Log Out card may show. With a bad one, the Log Out card must clear the stored user.
 */
package com.dradarel.android

import androidx.test.core.app.ActivityScenario
import com.dradarel.android.ui.MainActivity
import com.dradarel.room.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** The home tab's features call with an access token the server no longer takes. */
@RunWith(StandInServerAppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeatureTokenTest : StandInAccountTest() {
    /**
     * Lazy, so AppDatabase.getInstance runs on first use inside a test rather than when the test
     * class is constructed.
     */
    private val db by lazy { AppDatabase.getInstance(app) }

    /** The signed-in user's stored tokens: an access token the server doesn't know, and [refreshToken]. */
    private fun expiredAccess(email: String, refreshToken: String? = null) = signedIn(email, "secret-1").let { user ->
        runBlocking(Dispatchers.IO) { db.userDao().upsert(user.copy(access_token = "expired", refresh_token = refreshToken ?: user.refresh_token)) }
        // Returns the user as it was before the overwrite. Its token fields are the original ones,
        // so only userId and e-mail should be relied on.
        user
    }

    @Test
    fun `with a good refresh token the home tab refreshes the access token and gets the features`() {
        val user = expiredAccess("features@example.com")
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("Start Session")
            // Non-null features in the user's settings show that the features call succeeded after
            // the token was refreshed.
            until(10_000) { runBlocking(Dispatchers.IO) { db.settingsDao().getSettingsForUser(user.userId) }?.features != null }
            // The Log Out card must not appear when the refresh worked.
            assertFalse("Log Out" in screenText())
        }
    }

    @Test
    fun `with a bad refresh token the home tab's Log Out card signs the user out`() {
        expiredAccess("signed-out@example.com", refreshToken = "bad")
        ActivityScenario.launch(MainActivity::class.java).use {
            click("Log Out")
            waitFor("Measure every pitch and swing")
            // Asserting that getUser() is not non-null means the sign-out removed the stored user
            // from Room.
            assertFalse(runBlocking(Dispatchers.IO) { db.userDao().getUser() } != null)
        }
    }
}
