/*
 * Runs PlayerViewModel's add-player steps with real repositories over an in-memory Room database
 * under Robolectric. The check is that the new player lands in Room for the signed-in user and is
 * flagged for sync. Retrofit points at a local port the test serves nothing on, so the assertions
 * rest only on local writes. Work the view model posts to the main looper runs only while
 * idleUntil idles that looper.
 */
package com.dradarel.userprofile.ui.viewModels

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.dradarel.android.FileProviderImpl
import com.dradarel.data.network.User
import com.dradarel.di.NetworkModule
import com.dradarel.domain.datasource.BroadcastDataSource
import com.dradarel.domain.datasource.PartnerDataSource
import com.dradarel.domain.datasource.PlayerDataSource
import com.dradarel.domain.datasource.SportActivityDataSource
import com.dradarel.domain.datasource.SportDataSource
import com.dradarel.domain.datasource.UserDeviceAndSettingsDataSource
import com.dradarel.identity.domain.datasources.SignInDataSource
import com.dradarel.identity.domain.repository.SignInRepositoryImpl
import com.dradarel.repository.BroadcastRepositoryImpl
import com.dradarel.repository.PartnerRepositoryImpl
import com.dradarel.repository.PlayerRepositoryImpl
import com.dradarel.repository.SpeedCaptureRepositoryImpl
import com.dradarel.repository.SportActivityRepositoryImpl
import com.dradarel.repository.SportRepositoryImpl
import com.dradarel.repository.UserDeviceAndSettingsRepositoryImpl
import com.dradarel.room.AppDatabase
import com.dradarel.userprofile.domain.datasources.UserProfileDataSource
import com.dradarel.userprofile.domain.repositories.UserProfileRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.UUID
import com.dradarel.home.di.NetworkModule as HomeNetworkModule
import com.dradarel.identity.di.NetworkModule as IdentityNetworkModule
import com.dradarel.userprofile.di.NetworkModule as ProfileNetworkModule

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerViewModelTest {

    /**
     * A new database for each test instance, closed in close.
     */
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<Application>(), AppDatabase::class.java
    ).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /**
     * Polls for up to ten seconds. Each pass runs what is queued on Robolectric's main looper,
     * then sleeps 10 ms so that background threads can progress. The final assertion fails the
     * test if the deadline passed first; a condition met after three passes returns after about 30
     * ms.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun `the add-player form saves a new player, pending sync, for the signed-in user`() {
        // The property is cleared as soon as Retrofit is built, so no later test sees it and there
        // is nothing to clear in close.
        System.setProperty(NetworkModule.API_URL_PROPERTY, "http://127.0.0.1:1/")
        val retrofit = NetworkModule.provideRetrofit(FileProviderImpl())
        System.clearProperty(NetworkModule.API_URL_PROPERTY)
        val signIn = SignInRepositoryImpl(SignInDataSource(IdentityNetworkModule.providesSignInService(retrofit)), db.userDao())
        val viewModel = PlayerViewModel(
            signIn,
            PartnerRepositoryImpl(PartnerDataSource(HomeNetworkModule.providesPartnerService(retrofit)), signIn),
            BroadcastRepositoryImpl(db.measurementDao(), BroadcastDataSource(HomeNetworkModule.providesBroadcastService(retrofit))),
            UserProfileRepositoryImpl(UserProfileDataSource(ProfileNetworkModule.providesUserProfileService(retrofit)), db.userProfileDao(), signIn),
            PlayerRepositoryImpl(PlayerDataSource(HomeNetworkModule.providesPlayerService(retrofit)), db.lastSyncDao(), db.playersDao(), signIn),
            SportRepositoryImpl(SportDataSource(HomeNetworkModule.providesSportService(retrofit)), db.lastSyncDao(), db.sportDao(), signIn),
            SportActivityRepositoryImpl(SportActivityDataSource(HomeNetworkModule.providesSportActivityService(retrofit)), db.lastSyncDao(), db.sportActivityDao(), signIn),
            UserDeviceAndSettingsRepositoryImpl(
                db.settingsDao(), db.deviceDao(),
                UserDeviceAndSettingsDataSource(HomeNetworkModule.providesUserDeviceAndSettingsService(retrofit)),
                FileProviderImpl(), signIn
            ),
            SpeedCaptureRepositoryImpl(db.videoRecordingDao(), db.sessionDao()),
            db.measurementDao(), db.historySessionDao()
        )
        val user = User("token", "refresh", 3600, true, "user-1")
        // The view model's user becomes non-null only after the main looper runs the work that
        // picks up this upserted row. The wait is needed before the form steps, which save for
        // that user.
        db.userDao().upsert(user)
        idleUntil { viewModel.user.value != null }

        viewModel.clearPlayerManagementList()
        viewModel.setFirstName("Ada")
        viewModel.setLastName("Lovelace")
        // The year is entered as text, but the assertion below expects the saved hsGradYear to be
        // the number 2027.
        viewModel.setGradYear("2027")
        viewModel.setSelectedLevel("High School")
        // what the add-player screen's save does for a new player
        val player = viewModel.setPlayerAttributes()
        // The caller sets the id. The test gives the new player a fresh UUID before addPlayer and
        // createPlayer use it.
        player.playerId = UUID.randomUUID().toString()
        viewModel.addPlayer(player)
        viewModel.createPlayer(player)
        viewModel.setLatestPlayer(player.playerId)

        // createPlayer's write finishes only after the looper is idled, so the row is waited for
        // rather than read at once.
        idleUntil { db.playersDao().getAllForUser(user.userId).isNotEmpty() }
        val saved = db.playersDao().getAllForUser(user.userId).single()
        assertEquals(listOf("Ada", "Lovelace", 2027, "High School"), listOf(saved.firstName, saved.lastName, saved.hsGradYear, saved.level))
        // A new player is saved as pending, so the next sync will send it.
        assertTrue(saved.updatePending)
    }
}
