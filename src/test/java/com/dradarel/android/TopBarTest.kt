/*
 * Connects an advertising radar through the start-session flow, backs out to the home tab, and
 * waits until the bar loses its "Not connected" text and shows an icon of the battery's size.
 */
package com.dradarel.android

import androidx.test.core.app.ActivityScenario
import com.dradarel.android.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(OfflineAppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TopBarTest : AppScreenTest() {
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun `the home tab shows the connected radar's battery icon`() {
        val radar = advertisingRadar()
        storeUser()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            waitFor("Not connected")
            connectFromStartSession(radar)
            waitFor("Select Sport")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitFor("Start Session")
            // The battery icon is the bar's title icon, which is drawn without a title text.
            until(5_000) { "Not connected" !in screenText() && barIcons().any { it.boundsInRoot.width == 32f && it.boundsInRoot.height == 36f } }
        }
    }
}
