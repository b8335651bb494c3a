/*
 * Builds SessionViewModel on repositories over an in-memory Room database. It checks that a
 * session's max, average and count leave out a measurement marked deletePending, then change when
 * a measurement is removed. The test waits for the user after loadUser, sets the current session,
 * and briefly collects the session's measurements on the IO dispatcher until the detail appears.
 * It then removes one measurement. Both waits share one 10 s deadline.
 */
package com.dradarel.home.ui.viewModels

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.dradarel.android.FileProviderImpl
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Session
import com.dradarel.data.network.UnitValuePair
import com.dradarel.data.network.User
import com.dradarel.di.NetworkModule
import com.dradarel.domain.datasource.BroadcastDataSource
import com.dradarel.domain.datasource.PartnerDataSource
import com.dradarel.domain.datasource.SportActivityDataSource
import com.dradarel.home.domain.datasources.MeasurementDataSource
import com.dradarel.home.domain.datasources.SessionDataSource
import com.dradarel.home.domain.repository.MeasurementRepositoryImpl
import com.dradarel.home.domain.repository.SessionRepositoryImpl
import com.dradarel.identity.domain.datasources.SignInDataSource
import com.dradarel.identity.domain.repository.SignInRepositoryImpl
import com.dradarel.repository.BroadcastRepositoryImpl
import com.dradarel.repository.NewSessionRepositoryImpl
import com.dradarel.repository.PartnerRepositoryImpl
import com.dradarel.repository.SpeedCaptureRepositoryImpl
import com.dradarel.repository.SportActivityRepositoryImpl
import com.dradarel.room.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.dradarel.home.di.NetworkModule as HomeNetworkModule
import com.dradarel.identity.di.NetworkModule as IdentityNetworkModule

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionViewModelTest {

    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<Application>(), AppDatabase::class.java
    ).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun `a session's stats leave out deleted measurements and follow removals`() = runBlocking {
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
        val viewModel = SessionViewModel(
            sessions, signIn, measurements, NewSessionRepositoryImpl(db.newSessionDao()),
            SpeedCaptureRepositoryImpl(db.videoRecordingDao(), db.sessionDao()),
            SportActivityRepositoryImpl(
                SportActivityDataSource(HomeNetworkModule.providesSportActivityService(retrofit)),
                db.lastSyncDao(), db.sportActivityDao(), signIn
            ),
            BroadcastRepositoryImpl(db.measurementDao(), BroadcastDataSource(HomeNetworkModule.providesBroadcastService(retrofit))),
            PartnerRepositoryImpl(PartnerDataSource(HomeNetworkModule.providesPartnerService(retrofit)), signIn)
        )
        val user = User("token", "refresh", 3600, true, "user-1")
        // The user is upserted before loadUser, and the loop below waits until viewModel.user is
        // set.
        db.userDao().upsert(user)
        val session = Session(activityId = "pitching", userId = user.userId)
        sessions.updateDb(user.userId, listOf(session))
        val stored = listOf(70f, 80f, 90f, 99f).mapIndexed { i, speed ->
            Measurement(session).apply {
                measurement = UnitValuePair(speed, "MPH")
                deviceCreatedAt = "2026-12-01T10:0$i:00Z"
                // Only the 99 is marked deletePending, so it must not reach the stats.
                deletePending = speed == 99f
            }
        }
        measurements.updateDb(user.userId, stored)

        viewModel.loadUser()
        val deadline = System.currentTimeMillis() + 10_000
        // The main looper is idled each round so work posted to the main thread can run. The loop
        // also stops at the deadline, after which the !! reads below would fail.
        while (viewModel.user.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        viewModel.setCurrentSession(session)
        // the screen keeps following the session's measurements while it shows
        val following = launch(Dispatchers.IO) { viewModel.getMeasurementsForHistorySession() }
        while (viewModel.currentHistorySession.value == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        following.cancel()
        var detail = viewModel.currentHistorySession.value!!
        // With 99 left out, the max is 90, the average is (70 + 80 + 90) / 3 = 80.0, and the count
        // is 3. List equality compares element by element, so the max must be an Int and the
        // average a Float to match.
        assertEquals(listOf(90, 80.0f, 3), listOf(detail.maxSpeed, detail.averageSpeed, detail.speedCount))

        // stored[2] is the 90.
        viewModel.removeMeasurementsFromCurrentSession(listOf(stored[2]))
        // The value is read at once with no wait, so the removal must have updated
        // currentHistorySession by the time the call returns.
        detail = viewModel.currentHistorySession.value!!
        // Without the 90, the max is 80, the average is (70 + 80) / 2 = 75.0, and the count is 2.
        assertEquals(listOf(80, 75.0f, 2), listOf(detail.maxSpeed, detail.averageSpeed, detail.speedCount))
    }
}
