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
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        System.setProperty(NetworkModule.API_URL_PROPERTY, url())
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}

/** No server listens there: every call the app makes fails, as offline. */
class OfflineAppRunner(testClass: Class<*>) : AppRunner(testClass, { "http://127.0.0.1:1/" })

/** The app against the stand-in server, started on a loopback port. */
class StandInServerAppRunner(testClass: Class<*>) : AppRunner(testClass, { server.url }) {
    companion object {
        val server by lazy { StandInServer().start() }
    }
}
