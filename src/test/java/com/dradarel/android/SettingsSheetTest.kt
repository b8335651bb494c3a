/*
 * Drives the explore tab's slow-motion card into the settings sheet and checks that choosing KPH
 * there and saving rewrites the user's stored settings row. A settings row for "user-1" is
 * inserted on the IO dispatcher before the activity launches, so the first screen already reads
 * its feature list. The test then clicks through the card, the sheet's unit choice and Save, and
 * re-reads Room until measureUnit changes.
 */
package com.dradarel.android

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.dradarel.android.ui.MainActivity
import com.dradarel.data.AvailableFeatures
import com.dradarel.data.FeaturesList
import com.dradarel.data.SessionType
import com.dradarel.data.SettingsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(OfflineAppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsSheetTest : AppScreenTest() {
    @Test
    fun `explore's Enable in Settings opens the settings sheet, and the units saved there land in Room`() {
        val db = storeUser()
        // The server grants the user Plus: the explore card opens the slow-motion page, not the Plus intro.
        runBlocking(Dispatchers.IO) {
            db.settingsDao().insert(SettingsEntity("user-1", "device-1", "MPH", 6, 2, true, 30f, 130f, true, false,
                false, false, false, null, null, null, 30, 0, SessionType.Practice(), false,
                FeaturesList(listOf(AvailableFeatures().PRP)), false))
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("Capture Slow Motion")
            rule.onAllNodesWithText("Capture Slow Motion")[0].performScrollTo().performClick()
            click("Enable in Settings")
            waitFor("KPH")
            // The row starts at "MPH", so a later "KPH" read can only come from the saved sheet.
            rule.onAllNodesWithText("KPH")[0].performScrollTo().performClick()
            click("Save")
            // The DAO read yields null until a row exists, and the ?. keeps the check false then
            // instead of throwing.
            until(5_000) {
                runBlocking(Dispatchers.IO) { db.settingsDao().getSettingsForUser("user-1") }?.measureUnit == "KPH"
            }
        }
    }
}
