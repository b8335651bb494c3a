/*
 * Writes a session and three measurements into an in-memory Room database through the app's
 * repositories, then reads the session back as one history session with its computed stats. The
 * repositories are built on real Retrofit services and the sign-in repository. The test calls only
 * updateDb for the writes and getSpecificHistorySession for the read.
 */
package com.dradarel.home.domain.repository

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.dradarel.android.FileProviderImpl
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Session
import com.dradarel.data.network.UnitValuePair
import com.dradarel.data.network.User
import com.dradarel.di.NetworkModule
import com.dradarel.home.domain.datasources.MeasurementDataSource
import com.dradarel.home.domain.datasources.SessionDataSource
import com.dradarel.identity.domain.datasources.SignInDataSource
import com.dradarel.identity.domain.repository.SignInRepositoryImpl
import com.dradarel.room.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.dradarel.home.di.NetworkModule as HomeNetworkModule
import com.dradarel.identity.di.NetworkModule as IdentityNetworkModule

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionRepositoryTest {

    /**
     * Each test instance gets a fresh in-memory database. Main-thread queries are allowed because
     * runBlocking runs the repository calls on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(), AppDatabase::class.java
    ).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun `a session and its measurements are stored and read back as one history session`() = runBlocking {
        val retrofit = NetworkModule.provideRetrofit(FileProviderImpl())
        val signIn = SignInRepositoryImpl(SignInDataSource(IdentityNetworkModule.providesSignInService(retrofit)), db.userDao())
        val sessions = SessionRepositoryImpl(
            SessionDataSource(HomeNetworkModule.providesSessionService(retrofit)),
            db.lastSyncDao(), db.sessionDao(), db.historySessionDao(), signIn
        )
        val measurements = MeasurementRepositoryImpl(
            MeasurementDataSource(HomeNetworkModule.providesMeasurementService(retrofit)),
            db.lastSyncDao(), db.measurementDao(), signIn
        )
        val user = User("token", "refresh", 3600, true, "user-1")
        // The session is built with an empty userId and passed to updateDb with user.userId, and
        // the read for that user still finds it.
        val session = Session(activityId = "pitching", title = "Bullpen", userId = "")

        sessions.updateDb(user.userId, listOf(session))
        measurements.updateDb(user.userId, listOf(71f, 74f, 80f).mapIndexed { i, speed ->
            Measurement(session).apply {
                measurement = UnitValuePair(speed, "MPH")
                deviceCreatedAt = "2026-12-01T10:0$i:00Z"
            }
        })

        val stored = sessions.getSpecificHistorySession(user, session.sessionId).first()!!
        assertEquals("Bullpen", stored.session.title)
        // The values are sorted so that the order the measurements are read in does not matter.
        assertEquals(listOf(71f, 74f, 80f), stored.measurement.map { it.measurement.value }.sorted())
        // 80 is the max as an Int, (71 + 74 + 80) / 3 = 75.0 is the Float average, and 3 is the
        // count.
        assertEquals(80, stored.maxSpeed)
        assertEquals(75.0f, stored.averageSpeed)
        assertEquals(3, stored.speedCount)
    }
}
