package com.dradarel.android

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.dradarel.android.ui.MainActivity
import com.dradarel.smartcoachservice.CoreBluetooth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(OfflineAppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class RadarSettingsTest : AppScreenTest() {
    @Test
    fun `units saved in the settings screen reach the connected radar`() {
        val radar = advertisingRadar()
        storeUser()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            click("Start Session")
            click("CONTINUE")
            click("Connect Now")
            until(5_000) { radar.acceptConnection() }
            waitFor("START SESSION")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            click("More")
            click("Settings")
            waitFor("KPH")
            rule.onAllNodesWithText("KPH")[0].performScrollTo().performClick()
            click("Save")
            // The speed range goes first, then the units: the radar's last command is the change to KPH.
            var command: ByteArray? = null
            until(5_000) {
                command = radar.answerLastCommand()
                command?.get(0)?.toInt() == CoreBluetooth.prDeviceCommands.RADAR_CHANGE_UNITS.value
            }
            assertEquals(CoreBluetooth.RadarUnits.RADAR_KPH.unit, command!![1].toInt())
        }
    }
}
