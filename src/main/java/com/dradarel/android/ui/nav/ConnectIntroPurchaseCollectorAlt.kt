/*
 * Handles emitted purchase lists. If at least one is PURCHASED and the current settings lack the
 * subscribe-or-plus flag, Connect is set as subscribed and purchases are re-queried.
 */
package com.dradarel.android.ui.nav

import com.android.billingclient.api.Purchase
import com.dradarel.billing.domain.BillingViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.utils.ValidationUtils
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectIntroPurchaseCollectorAlt(
    private val settingsViewModel: SettingsViewModel,
    private val billingViewModel: BillingViewModel
) : FlowCollector<List<Purchase>> {
    override suspend fun emit(value: List<Purchase>) {
        // Lists with no PURCHASED entry, including empty ones, leave settings untouched.
        if (value.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }) {
            val settings = settingsViewModel.userSettings.value
            // When settings are null nothing happens. Users whose settings already pass the flag
            // check are left alone.
            if (settings != null && !ValidationUtils.checkForSubscribeOrPlusFlag(settings)) {
                settingsViewModel.changeConnectSubscribed(true, settings)
                billingViewModel.queryPurchases()
            }
        }
    }
}
