/*
 * Provides Robolectric runners that start the app's real application with its API address chosen
 * per runner. Before each test, the runner sets the address system property, installs the printing
 * exception handler and clears leftover singletons. It then lets Robolectric create the
 * application. The runner clears the singletons again after each test, working by reflection
 * through the sandbox's own class loader. OfflineAppRunner aims at a closed loopback port, while
 * StandInServerAppRunner aims at a server started once for the whole JVM.
 */
package com.dradarel.android

import com.dradarel.di.NetworkModule
import com.dradarel.stubs.server.StandInServer
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Runs the app's real DradaRelApp, whose injected workers build Retrofit in onCreate: the API address
 * setting is pointed at [url] before Robolectric creates the application.
 */
abstract class AppRunner(testClass: Class<*>, private val url: () -> String) : RobolectricTestRunner(testClass) {
    /**
     * Kept from beforeTest because afterTest receives no sandbox, and it needs that sandbox's
     * class loader.
     */
    private lateinit var sandbox: Sandbox

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        // url() is evaluated for each test; for StandInServerAppRunner, the first call is what
        // starts the server.
        System.setProperty(NetworkModule.API_URL_PROPERTY, url())
        printUncaughtExceptions()
        this.sandbox = sandbox
        // Must happen before super.beforeTest, which creates the application that would otherwise
        // find the earlier test's instances.
        dropAppSingletons()
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    /** The tests after this one in the sandbox, the app's or others, start without its singletons too. */
    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        super.afterTest(method, bootstrappedMethod)
        // Runs after super.afterTest, so the singletons are cleared only once the test's teardown
        // is done with them.
        dropAppSingletons()
    }

    private fun dropAppSingletons() {
        // Each test starts a new app; the process-wide singletons an earlier one left in this
        // sandbox (WorkManager, which the app initializes once, and the database) are dropped.
        mapOf(
            "androidx.work.impl.WorkManagerImpl" to listOf("sDelegatedInstance", "sDefaultInstance"),
            "com.dradarel.room.AppDatabase" to listOf("instance"),
        ).forEach { (name, fields) ->
            val type = sandbox.robolectricClassLoader.loadClass(name)
            // App classes in the sandbox come from its own class loader, so these fields are found
            // there and set to null there, not in the runner's copies.
            fields.forEach { type.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        }
        // FileProvider caches each authority's roots, the earlier app's data directory among them.
        (sandbox.robolectricClassLoader.loadClass("androidx.core.content.FileProvider").getDeclaredField("sCache")
            .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }
}

/**
 * Set before Firebase starts. The app's Crashlytics passes an uncaught exception on to the handler it found, and with
 * none (on a device the system's is there) ends the process. This JVM holds every test, and a thread an earlier test
 * left running throws once Robolectric has closed that test's database (WorkManager's rescheduling, for one): such an
 * exception is printed, as the JVM does without Crashlytics.
 */
fun printUncaughtExceptions() = Thread.setDefaultUncaughtExceptionHandler { thread, e ->
    System.err.println("Exception in thread \"${thread.name}\"")
    e.printStackTrace()
}

/** No server listens there: every call the app makes fails, as offline. */
class OfflineAppRunner(testClass: Class<*>) : AppRunner(testClass, { "http://127.0.0.1:1/" })

/** The app against the stand-in server, started on a loopback port. */
class StandInServerAppRunner(testClass: Class<*>) : AppRunner(testClass, { server.url }) {
    companion object {
        /**
         * lazy starts the server once, on first use, and every test class run by this runner in
         * the JVM shares it.
         */
        val server by lazy { StandInServer().start() }
    }
}
