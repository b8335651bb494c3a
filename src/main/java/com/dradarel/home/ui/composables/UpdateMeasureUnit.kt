/*
 * Copies the stored measure unit into a Compose state holder.
 */
package com.dradarel.home.ui.composables

import androidx.compose.runtime.MutableState
import com.dradarel.data.SettingsEntity

suspend fun updateMeasureUnit(unit: MutableState<String?>, settingsEntity: SettingsEntity?) {
    // A null settings record sets the state to null and clears any earlier unit.
    unit.value = settingsEntity?.measureUnit
}
