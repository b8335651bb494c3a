/*
 * Checks that speed-range and unit settings reach the connected radar as commands, using a fake
 * radar that records the commands it receives. Saving in Settings must send both, starting a
 * session must send them again, and the capture screen's settings sheet must switch the units
 * back. Before each action, the command log is cleared so that only the commands caused by that
 * action are checked. received reduces each command to its first three bytes as unsigned values,
 * so the commands compare equal to range, kph and mph.
 */
package com.dradarel.android

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import com.dradarel.room.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.dradarel.android.ui.MainActivity
import com.dradarel.smartcoachservice.CoreBluetooth
import com.dradarel.stubs.StandInRadar
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(OfflineAppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class RadarSettingsTest : BullpenTest() {
    /** The speed range the radar is told, in MPH, and the changes of units. */
    private val range = listOf(CoreBluetooth.prDeviceCommands.RADAR_ADJUST_SPEED_RANGE.value, 40, 130)
    /**
     * A unit change carries the unit's code in the second position and 0 in the third.
     */
    private val kph = listOf(CoreBluetooth.prDeviceCommands.RADAR_CHANGE_UNITS.value, CoreBluetooth.RadarUnits.RADAR_KPH.unit, 0)
    private val mph = listOf(CoreBluetooth.prDeviceCommands.RADAR_CHANGE_UNITS.value, CoreBluetooth.RadarUnits.RADAR_MPH.unit, 0)

    /**
     * Masking with 0xFF turns signed bytes into 0–255, so the byte for 130, which is -126 when
     * signed, compares equal to 130 in range. Bytes after the third are ignored.
     */
    private fun received(radar: StandInRadar) = radar.commands.map { command -> command.take(3).map { it.toInt() and 0xFF } }

    @Test
    fun `units and speed range saved in settings reach the connected radar, a session start sends them again, and the capture screen's settings sheet changes them`() {
        val radar = advertisingRadar()
        storeUser().also { storeBullpen(it, "user-1") }
        onDeviceRecomposer {
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                connectFromStartSession(radar)
                // The form's button shows that the radar is connected. Back then leaves the form
                // for the tabs.
                waitFor("START SESSION")
                scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                click("More")
                click("Settings")
                waitFor("KPH")
                // Minimum 40 MPH, then KPH.
                rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[0].performScrollTo()
                    .performSemanticsAction(SemanticsActions.SetProgress) { it(40f) }
                rule.onAllNodesWithText("KPH")[0].performScrollTo().performClick()
                // Clearing the log keeps commands sent at connection out of the check.
                radar.commands.clear()
                click("Save")
                // containsAll ignores order and any other commands.
                until(5_000) { received(radar).containsAll(listOf(range, kph)) }
                radar.commands.clear()
                scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                click("Home")
                click("Start Session")
                startSessionFromForm()
                // The session start has to send both the unit and the range again, in any order.
                until(5_000) { received(radar).containsAll(listOf(kph, range)) }
                // The capture screen's settings sheet: back to MPH.
                radar.commands.clear()
                // The first node described "Settings" is the capture screen's settings icon.
                rule.onAllNodes(hasContentDescription("Settings"))[0].performClick()
                waitFor("MPH")
                rule.onAllNodesWithText("MPH")[0].performScrollTo().performClick()
                click("Save")
                // The MPH command must reach the radar, and the user's stored settings must also
                // switch to MPH.
                until(5_000) {
                    received(radar).contains(mph) &&
                        runBlocking(Dispatchers.IO) { AppDatabase.getInstance(app).settingsDao().getSettingsForUser("user-1") }?.measureUnit == "MPH"
                }
            }
        }
    }
}
