/*
 * Drives the app's real repositories over Retrofit against an in-process StandInServer, with Room
 * databases in memory under Robolectric. The server's URL goes into a system property before
 * NetworkModule builds Retrofit, so every service built from that Retrofit reaches this test's
 * server. signedIn is the common starting point: it signs up, confirms with the code read from the
 * server's log, and signs in. Tests that need a second phone or an empty cache make another
 * database with newDb. newDb records each database so that stop closes it along with the server.
 */
package com.dradarel.stubs.server

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.dradarel.android.FileProviderImpl
import com.dradarel.data.network.Player
import com.dradarel.data.network.Result
import com.dradarel.data.network.UpdateUserProfile
import com.dradarel.data.network.User
import com.dradarel.di.NetworkModule
import com.dradarel.domain.datasource.FeaturesDataSource
import com.dradarel.domain.datasource.PartnerDataSource
import com.dradarel.domain.datasource.PlayerDataSource
import com.dradarel.identity.domain.datasources.SignInDataSource
import com.dradarel.identity.domain.datasources.SignUpDataSource
import com.dradarel.identity.domain.repository.SignInRepositoryImpl
import com.dradarel.identity.domain.repository.SignUpRepositoryImpl
import com.dradarel.repository.FeatureRepositoryImpl
import com.dradarel.repository.PartnerRepositoryImpl
import com.dradarel.repository.PlayerRepositoryImpl
import com.dradarel.room.AppDatabase
import com.dradarel.userprofile.domain.datasources.UserProfileDataSource
import com.dradarel.userprofile.domain.repositories.UserProfileRepositoryImpl
import com.dradarel.workers.Syncer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Collections
import com.dradarel.home.di.NetworkModule as HomeNetworkModule
import com.dradarel.identity.di.NetworkModule as IdentityNetworkModule
import com.dradarel.userprofile.di.NetworkModule as UserProfileNetworkModule

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StandInServerTest {

    /**
     * A synchronized list, because the server appends to it through the log callback while
     * signedIn reads it, possibly from different threads.
     */
    private val serverLog = Collections.synchronizedList(mutableListOf<String>())
    /**
     * Started during construction, and JUnit 4 makes a new instance for each test method, so each
     * test gets its own server and its own log.
     */
    private val server = StandInServer(log = { serverLog += it }).start()
    private val databases = mutableListOf<AppDatabase>()
    /**
     * Property initialisers run in declaration order, so the server is already started and its url
     * is known here. The property is set just before provideRetrofit so that the Retrofit it
     * builds targets this server.
     */
    private val retrofit = run {
        System.setProperty(NetworkModule.API_URL_PROPERTY, server.url)
        NetworkModule.provideRetrofit(FileProviderImpl())
    }

    /**
     * allowMainThreadQueries lets the tests call DAOs directly on the test thread. Each database
     * goes into databases so that stop closes it.
     */
    private fun newDb() = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries().build().also { databases += it }

    /**
     * newDb adds to databases, which must already be initialised when this runs; its earlier
     * declaration ensures that. Moving the list below this line would make the call fail at
     * construction.
     */
    private val db = newDb()
    /**
     * One sign-in repository is shared by every repository the tests build. It keeps the signed-in
     * user in db's user table, and the partner and feature repositories use it when a token has to
     * be refreshed.
     */
    private val signIn = SignInRepositoryImpl(SignInDataSource(IdentityNetworkModule.providesSignInService(retrofit)), db.userDao())

    @After
    fun stop() {
        // The property is cleared so that later tests in the same JVM don't build Retrofit against
        // a server that has stopped.
        server.stop()
        databases.forEach { it.close() }
        System.clearProperty(NetworkModule.API_URL_PROPERTY)
    }

    /** Sign-up, the code from the server's log, then sign-in, which stores the user in Room. */
    private fun signedIn(email: String): User = runBlocking {
        // last() collects the flow to its final emission, so each step is checked on its outcome,
        // not on a loading state.
        val signUp = SignUpRepositoryImpl(SignUpDataSource(IdentityNetworkModule.providesSignUpService(retrofit)))
        assertEquals(Result.Status.SUCCESS, signUp.signUp("Ada", "Pitcher", email, "secret-1").last().status)
        val code = serverLog.firstNotNullOf { Regex("""\[server] sign-up code for $email: (\d+)""").find(it) }.groupValues[1]
        assertEquals(Result.Status.SUCCESS, signUp.confirmSignUp(email, code.toInt()).last().status)
        assertEquals(Result.Status.SUCCESS, signIn.signIn(email, "secret-1").last().status)
        // The non-null assertion throws if sign-in did not store a user in Room.
        signIn.getExistingUserNow()!!
    }

    @Test
    fun `a user signs up, confirms with the code from the server's log and signs in`() {
        val user = signedIn("ada@example.com")
        // The same user that signedIn returned is the row in Room, so sign-in persisted exactly
        // what it handed back.
        assertEquals(user, db.userDao().getUser())
        assertFalse(user.completed_profile)
    }

    @Test
    fun `the profile put on the server comes back from it`() = runBlocking {
        val user = signedIn("ada@example.com")
        // Built on the main database, so the update is sent from the phone that signed in.
        val profiles = UserProfileRepositoryImpl(
            UserProfileDataSource(UserProfileNetworkModule.providesUserProfileService(retrofit)), db.userProfileDao(), signIn
        )
        val update = UpdateUserProfile(userId = user.userId, role = "Coach", sportId = "baseball", levels = listOf("College"), teamName = "Owls")
        // updateUserProfile returns its Result directly rather than as a flow.
        assertEquals(Result.Status.SUCCESS, profiles.updateUserProfile(user, update).status)

        // a fresh database, so what comes back is the server's
        val fresh = UserProfileRepositoryImpl(
            UserProfileDataSource(UserProfileNetworkModule.providesUserProfileService(retrofit)), newDb().userProfileDao(), signIn
        )
        // getUserProfile has only an empty database to draw on, so the profile must come from the
        // server.
        val profile = fresh.getUserProfile(user).data!!
        // These names and the email come from the sign-up in signedIn, not from the update. The
        // server therefore joins the account data with the profile it was given.
        assertEquals(listOf("Ada", "Pitcher", "ada@example.com"), listOf(profile.firstName, profile.lastName, profile.email))
        assertEquals(listOf("Coach", "baseball", "Owls"), listOf(profile.role, profile.sportId, profile.teamName))
        assertEquals(listOf("College"), profile.levels)
        // This passes only if getUserProfile wrote the fetched profile into the fresh database,
        // since getExistingUserProfile reads from there.
        assertEquals(profile, fresh.getExistingUserProfile(user.userId).first())
    }

    @Test
    fun `a player sent by the sync comes back through the get sync into a fresh database`() = runBlocking {
        val user = signedIn("ada@example.com")
        val players = PlayerRepositoryImpl(PlayerDataSource(HomeNetworkModule.providesPlayerService(retrofit)), db.lastSyncDao(), db.playersDao(), signIn)
        // updatePending true marks the row as a local change that the sync has to send.
        val player = Player(firstName = "Sam", lastName = "Slider", sportId = "baseball", hsGradYear = 2027, userId = user.userId, updatePending = true)
        db.playersDao().insertOrUpdate(listOf(player))

        // The two Syncer queries select which local rows are pending update and pending delete;
        // here that is the one player inserted above.
        val sent = players.sync(user.access_token, Syncer.UPDATE_PENDING_PLAYER_QUERY, Syncer.DELETE_PENDING_PLAYER_QUERY)
        assertEquals(Result.Status.SUCCESS, sent.status)
        assertEquals(emptyList<Any>(), sent.data!!.errors)
        // The updatedAt from the server's answer is what clearPendingSyncFlags is given to drop
        // the pending flags.
        assertEquals(true, players.clearPendingSyncFlags(sent.data!!.updatedAt!!, Syncer.UPDATE_PENDING_PLAYER_QUERY, Syncer.DELETE_PENDING_PLAYER_QUERY))

        // A second empty database stands for another phone of the same user, with no last-sync
        // date of its own.
        val otherDb = newDb()
        val otherPhone = PlayerRepositoryImpl(PlayerDataSource(HomeNetworkModule.providesPlayerService(retrofit)), otherDb.lastSyncDao(), otherDb.playersDao(), signIn)
        // On the empty database getLastSyncDateNow has no earlier sync to report, so the get sync
        // asks for everything.
        val got = otherPhone.getSyncNow(user, otherPhone.getLastSyncDateNow(user.userId))
        assertEquals(Result.Status.SUCCESS, got.status)
        // false means this one answer holds all the data, so a single updateDb call is enough.
        assertEquals(false, got.data!!.moreDataAvailable)
        otherPhone.updateDb(user.userId, got.data!!.updated!!)

        val back = otherPhone.getAllForUser(user)
        assertEquals(listOf(player.playerId), back.map { it.playerId })
        assertEquals(listOf("Sam", "Slider", "baseball", 2027), back.single().let { listOf(it.firstName, it.lastName, it.sportId, it.hsGradYear) })
        // The row came from the server, not from a local edit, so it is not pending.
        assertFalse(back.single().updatePending)
    }

    @Test
    fun `an unknown token gets 401 and the app refreshes it and retries, for partners and features`() = runBlocking {
        val user = signedIn("ada@example.com")
        val partners = PartnerRepositoryImpl(PartnerDataSource(HomeNetworkModule.providesPartnerService(retrofit)), signIn)

        // "stale" is a token the server doesn't know, so the first call gets 401. SUCCESS
        // therefore shows that the repository refreshed the token and retried.
        val answer = partners.getAllPartners(user.copy(access_token = "stale")).first()
        assertEquals(Result.Status.SUCCESS, answer.status)
        // string() reads and consumes the response body, so it can be read only once.
        assertEquals("""{"applications":[]}""", answer.data!!.string())
        // The token stored in Room has changed, so the refresh was saved, not just used for the
        // retry.
        assertNotEquals(user.access_token, signIn.getExistingUserNow()!!.access_token)

        val features = FeatureRepositoryImpl(FeaturesDataSource(HomeNetworkModule.providesFeaturesService(retrofit)), signIn)
        // The copy sent still carries "stale", so the feature repository meets its own 401 and
        // refresh.
        assertEquals("""{"features":[]}""", features.getUserFeatures(user.copy(access_token = "stale")).first().data!!.string())
    }
}
