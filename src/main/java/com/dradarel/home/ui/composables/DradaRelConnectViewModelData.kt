/*
 * Pairs the home and settings view models so both travel as one value.
 */
package com.dradarel.home.ui.composables

import com.dradarel.home.ui.viewModels.HomeViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel

data class DradaRelConnectViewModelData(
    val homeViewModel: HomeViewModel,
    val settingsViewModel: SettingsViewModel,
)
