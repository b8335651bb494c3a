/*
 * Runs the session sync workers through a real WorkManager against a MockWebServer and an
 * in-memory Room database. The workManager() helper points the network layer at the mock server
 * and builds one repository shared by every worker. It then initializes WorkManager with a factory
 * that creates the workers over that repository. Each test must enqueue its mock responses and
 * call workManager() before enqueuing work, then poll with finished(). stop() shuts the server and
 * database, clears the URL property and resets WorkManager's statics so the next test can
 * initialize again.
 */
package com.dradarel.workers

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import com.dradarel.android.FileProviderImpl
import com.dradarel.data.network.Session
import com.dradarel.data.network.User
import com.google.gson.Gson
import com.dradarel.di.NetworkModule
import com.dradarel.home.domain.datasources.SessionDataSource
import com.dradarel.home.domain.repository.SessionRepositoryImpl
import com.dradarel.identity.domain.datasources.SignInDataSource
import com.dradarel.identity.domain.repository.SignInRepositoryImpl
import com.dradarel.room.AppDatabase
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.UUID
import java.util.concurrent.TimeUnit
import com.dradarel.home.di.NetworkModule as HomeNetworkModule
import com.dradarel.identity.di.NetworkModule as IdentityNetworkModule

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionSyncTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own started server and empty
     * database.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = MockWebServer().apply { start() }
    /**
     * Main-thread queries are allowed because the tests call the DAOs directly from the test
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun stop() {
        server.shutdown()
        db.close()
        // Clearing the property means the next test's workManager() sets its own server URL.
        System.clearProperty(NetworkModule.API_URL_PROPERTY)
        // WorkManager keeps itself in statics: the next test initializes its own
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
    }

    @Test
    fun `the send step posts the pending session and the clear step then drops its pending flag`() {
        // There is a single response, for the send step's one POST.
        server.enqueue(MockResponse().setBody("""{"updatedAt":"2026-12-01T10:00:00Z"}"""))
        val workManager = workManager()
        // Only a session flagged as pending gives the send step something to post.
        val pending = Session(activityId = "pitching", title = "Bullpen", userId = "user-1", updatePending = true)
        db.sessionDao().insert(listOf(pending))
        // The builder is mutable and shared, so the clear step's input also carries the auth token
        // and user id, plus UPDATED_AT.
        val queries = Data.Builder()
            .putString(SyncWorker.DELETE_QUERY, Syncer.DELETE_PENDING_SESSION_QUERY)
            .putString(SyncWorker.UPDATE_QUERY, Syncer.UPDATE_PENDING_SESSION_QUERY)
        val send = OneTimeWorkRequest.Builder(SessionSyncWorker::class.java)
            .setInputData(queries.putString(SyncWorker.AUTH, "token").putString("user_id", "user-1").build())
            .build()
        val clear = OneTimeWorkRequest.Builder(SessionClearPendingWorker::class.java)
            .setInputData(queries.putString(ClearPendingWorker.UPDATED_AT, "2026-12-01T10:00:00Z").build())
            .build()
        // The clear step runs only after the send step succeeds, so waiting on clear covers both.
        workManager.beginWith(send).then(clear).enqueue()
        assertEquals(WorkInfo.State.SUCCEEDED, finished(workManager, clear.id))

        // If no request arrives within a second, the !! fails the test.
        val request = server.takeRequest(1, TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        assertEquals("/measurement/v2/sessions/sync", request.path)
        assertEquals("Bearer token", request.getHeader("Authorization"))
        assertTrue(request.body.readUtf8().contains(pending.sessionId))
        // The flag being cleared shows that the clear step wrote to the same database the session
        // was inserted into.
        assertFalse(db.sessionDao().getSessionsById(pending.sessionId)!!.updatePending)
    }

    @Test
    fun `a pull whose second page fails ends failed, not succeeded`() {
        // moreDataAvailable being true makes the pull ask for a second page, which then gets the
        // 500.
        server.enqueue(MockResponse().setBody("""{"updated":[],"lastSyncedAt":"2026-12-01T10:00:00Z","moreDataAvailable":true}"""))
        server.enqueue(MockResponse().setResponseCode(500))
        val workManager = workManager()
        val pull = OneTimeWorkRequest.Builder(SessionGetSyncWorker::class.java)
            .setInputData(Data.Builder().putString(GetSyncWorker.USER, Gson().toJson(User("token", "refresh", 3600, true, "user-1"))).build())
            .build()
        workManager.enqueue(pull)
        assertEquals(WorkInfo.State.FAILED, finished(workManager, pull.id))
        // Two requests prove that the failure came from the second page, not the first.
        assertEquals(2, server.requestCount)
    }

    /** WorkManager with the app's worker factory over [server], with the assisted factories Dagger would generate. */
    private fun workManager(): WorkManager {
        // The property is set before Retrofit is built, so its base URL is this test's server.
        System.setProperty(NetworkModule.API_URL_PROPERTY, server.url("/").toString())
        val retrofit = NetworkModule.provideRetrofit(FileProviderImpl())
        // All three workers share this one repository, which sits over the test's database and the
        // mock server.
        val repository = SessionRepositoryImpl(
            SessionDataSource(HomeNetworkModule.providesSessionService(retrofit)),
            db.lastSyncDao(), db.sessionDao(), db.historySessionDao(),
            SignInRepositoryImpl(SignInDataSource(IdentityNetworkModule.providesSignInService(retrofit)), db.userDao())
        )
        val factory = SessionWorkerFactory(
            object : SessionSyncWorker.Factory {
                override fun create(appContext: Context, params: WorkerParameters) =
                    SessionSyncWorker(appContext, params, repository)
            },
            object : SessionClearPendingWorker.Factory {
                override fun create(appContext: Context, params: WorkerParameters) =
                    SessionClearPendingWorker(appContext, params, repository)
            },
            object : SessionGetSyncWorker.Factory {
                override fun create(appContext: Context, params: WorkerParameters) =
                    SessionGetSyncWorker(appContext, params, repository)
            }
        )
        // WorkManager can be initialized only once per process, which is why stop() resets its
        // static instances.
        WorkManager.initialize(context, Configuration.Builder().setWorkerFactory(factory).build())
        return WorkManager.getInstance(context)
    }

    /** [id]'s state once finished: WorkManager hands some steps to the main thread, which runs while the test idles it. */
    private fun finished(workManager: WorkManager, id: UUID): WorkInfo.State {
        // The deadline is 20 seconds of wall time, checked on every loop.
        val deadline = System.currentTimeMillis() + 20_000
        while (!workManager.getWorkInfoById(id).get()!!.state.isFinished && System.currentTimeMillis() < deadline) {
            // Idling the main looper runs the steps WorkManager has posted there; without it the
            // work could stall.
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives WorkManager's background threads time to make progress between
            // polls.
            Thread.sleep(20)
        }
        // After the deadline the current state is still returned, so the caller's assertEquals
        // reports what it actually was.
        return workManager.getWorkInfoById(id).get()!!.state
    }
}
