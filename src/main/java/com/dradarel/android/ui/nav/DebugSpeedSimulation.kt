/*
 * Takes one snapshot of the user settings and sends one random speed, as a string, to the SDK view
 * model.
 */
package com.dradarel.android.ui.nav

import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dorreria.DradaRelSdkViewModel

import kotlinx.coroutines.flow.first

// Reports a random speed within the user's configured range (50..100 without settings).
internal suspend fun debugSpeedSimulation(
    settingsViewModel: SettingsViewModel,
    dradaRelViewModel: DradaRelSdkViewModel
) {
    // first() waits for a single settings value and then stops collecting, so later settings
    // changes do not affect this call.
    val settings = settingsViewModel.userSettings.first()
    val minSpeed = settings?.minSpeed?.toInt() ?: 50
    val maxSpeed = settings?.maxSpeed?.toInt() ?: 100
    // An empty range, such as min 80 and max 60, makes random() throw.
    val randomSpeed = (minSpeed..maxSpeed).random()
    dradaRelViewModel.setLatestSpeed(randomSpeed.toString())
}
