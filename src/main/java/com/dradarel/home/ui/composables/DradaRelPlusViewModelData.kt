/*
 * Bundles the home, settings and billing view models into one value, so a single parameter can
 * carry all three.
 */
package com.dradarel.home.ui.composables

import com.dradarel.billing.domain.BillingViewModel
import com.dradarel.home.ui.viewModels.HomeViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel

data class DradaRelPlusViewModelData(
    val homeViewModel: HomeViewModel,
    val settingsViewModel: SettingsViewModel,
    val billingViewModel: BillingViewModel,
)
