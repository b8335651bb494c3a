/*
 * Drives the view model against the real radar service and the StandInRadar, from starting the
 * service to a measured speed reaching the view model's flow. The test builds the view model by
 * hand from an in-memory Room database and repositories that share one Retrofit. The order is
 * required: the service must be running before the scan, the radar must advertise before the scan,
 * and it must be connected before it sends speeds. Each wait runs the main looper so that work
 * posted there by the service and the view model can proceed.
 */
package com.dorreria

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.dradarel.android.FileProviderImpl
import com.dradarel.di.NetworkModule
import com.dradarel.domain.datasource.UserDeviceAndSettingsDataSource
import com.dradarel.identity.domain.datasources.SignInDataSource
import com.dradarel.identity.domain.repository.SignInRepositoryImpl
import com.dradarel.repository.UserDeviceAndSettingsRepositoryImpl
import com.dradarel.room.AppDatabase
import com.dradarel.smartcoachservice.DradaRelSDKkt
import com.dradarel.smartcoachservice.DradaRelService
import com.dradarel.stubs.StandInRadar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Collections
import com.dradarel.home.di.NetworkModule as HomeNetworkModule
import com.dradarel.identity.di.NetworkModule as IdentityNetworkModule

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DradaRelSdkViewModelTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Room rejects queries on the main thread unless they are allowed, and Robolectric runs the
     * test on the main looper's thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Runs the speed collector off the test thread; it is cancelled after each test so the endless
     * collect ends with it.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    @After
    fun close() {
        // The collector is cancelled before the database closes, so nothing it started still uses
        // the database.
        scope.cancel()
        db.close()
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    private fun idleUntil(condition: () -> Boolean) {
        // Each pass advances the main looper 100 ms and sleeps 10 ms of real time, so work on
        // other threads gets a turn. The loop stops at the first pass where the condition holds,
        // or after 10,000 ms of wall-clock time.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // Checks the condition once more, so a timeout fails here rather than letting the test go
        // on.
        assertTrue(condition())
    }

    @Test
    fun `the service finds the stand-in radar, connects, and its speed reaches the view model`() {
        // Scanning and connecting both need the adapter on and the two Bluetooth permissions
        // granted.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        // the system binds the app's service in its own process: hand Robolectric the real one
        val service = Robolectric.setupService(DradaRelService::class.java)
        // From here on, a bindService for this intent receives this service's binder, which is
        // what lets DradaRelSDKkt reach it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(app, DradaRelService::class.java),
            ComponentName(app, DradaRelService::class.java),
            service.onBind(null)
        )
        // Sign-in and settings use this one Retrofit and this test's database DAOs.
        val retrofit = NetworkModule.provideRetrofit(FileProviderImpl())
        val signIn = SignInRepositoryImpl(SignInDataSource(IdentityNetworkModule.providesSignInService(retrofit)), db.userDao())
        val settings = UserDeviceAndSettingsRepositoryImpl(
            db.settingsDao(), db.deviceDao(),
            UserDeviceAndSettingsDataSource(HomeNetworkModule.providesUserDeviceAndSettingsService(retrofit)),
            FileProviderImpl(), signIn
        )
        val viewModel = DradaRelSdkViewModel(signIn, DradaRelSDKkt(app), db.dradaRelDao(), settings)
        val radar = StandInRadar()

        viewModel.startDradaRelSdk()
        idleUntil { viewModel.dradaRelSDK.serviceRunning.value }
        radar.advertise()
        viewModel.startBLEScanning(app)
        // The wait needs exactly one scanned name, the radar's, so a duplicate scan entry would
        // keep it waiting.
        idleUntil { viewModel.availableSmartCoach.value == listOf(radar.name) }

        viewModel.connectToSmartCoach(radar.name)
        // The radar is polled until it reports the connection as accepted; the battery level 3 it
        // sends is what the batteryIcon check below expects.
        idleUntil { radar.acceptConnection(battery = 3) }
        idleUntil { viewModel.connectionState.value }
        assertEquals(radar.address, viewModel.macAddress.value)
        idleUntil { viewModel.batteryIcon.value == com.dradarel.ui.R.drawable.ic_battery_3 }

        // The collector appends on an IO thread while idleUntil reads on the test thread, so the
        // list is synchronized.
        val speeds = Collections.synchronizedList(mutableListOf<Int>())
        viewModel.handleNewSpeed()
        scope.launch { viewModel.recentSpeedFlow.collect { speeds += it } }
        // the radar keeps measuring until the view model's collectors, started on other threads,
        // are listening
        idleUntil {
            // The speed 87 is sent again on every pass, so a value sent before the collectors
            // subscribe is not lost.
            radar.sendSpeed(87)
            87 in speeds
        }
    }
}
