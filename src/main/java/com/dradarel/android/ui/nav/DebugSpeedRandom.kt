/*
 * Picks a random speed from the user's stored speed range and pushes it, as a string, into the SDK
 * view model.
 */
package com.dradarel.android.ui.nav

import com.dradarel.data.SettingsEntity
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dorreria.DradaRelSdkViewModel
import kotlinx.coroutines.flow.first

suspend fun debugSpeedRandom(
    settingsViewModel: SettingsViewModel,
    dradaRelViewModel: DradaRelSdkViewModel
) {
    val settings = settingsViewModel.userSettings.first()
    // Each bound falls back on its own when settings or that value is null, giving 50..100 with no
    // settings.
    val min = settings?.minSpeed?.toInt() ?: 50
    val max = settings?.maxSpeed?.toInt() ?: 100
    val speed = (min..max).random()
    dradaRelViewModel.setLatestSpeed(speed.toString())
}
