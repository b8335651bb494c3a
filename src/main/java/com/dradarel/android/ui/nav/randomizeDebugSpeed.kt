/*
 * Sets the radar SDK view model's latest speed to a random whole number within the stored speed
 * range, reading settings once from their flow.
 */
package com.dradarel.android.ui.nav

import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dorreria.DradaRelSdkViewModel
import kotlinx.coroutines.flow.first

suspend fun randomizeDebugSpeed(
    settingsViewModel: SettingsViewModel,
    dradaRelViewModel: DradaRelSdkViewModel
) {
    val userSettings = settingsViewModel.userSettings.first()
    // Without stored settings the random speed is taken from 50..100
    val from = userSettings?.minSpeed?.toInt() ?: 50
    val to = userSettings?.maxSpeed?.toInt() ?: 100
    // Both ends are inclusive, so with the defaults any value from 50 through 100 may be chosen.
    val speed = (from..to).random()
    dradaRelViewModel.setLatestSpeed(speed.toString())
}
