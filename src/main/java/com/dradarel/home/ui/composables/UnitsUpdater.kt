/*
 * Copies the settings' measure unit into shared unit state, setting it to null when the settings
 * are null.
 */
package com.dradarel.home.ui.composables

import androidx.compose.runtime.MutableState
import com.dradarel.data.SettingsEntity

class UnitsUpdater(private val units: MutableState<String?>) {

    suspend operator fun invoke(settingsEntity: SettingsEntity?) {
        units.value = settingsEntity?.measureUnit
    }
}
