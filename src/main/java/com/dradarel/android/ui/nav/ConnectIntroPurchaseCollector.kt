/*
 * Reacts to purchase lists. When any purchase is PURCHASED and the loaded user settings lack the
 * subscribe-or-plus flag, it marks Connect as subscribed and queries purchases again.
 */
package com.dradarel.android.ui.nav

import com.android.billingclient.api.Purchase
import com.dradarel.billing.domain.BillingViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.utils.ValidationUtils
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectIntroPurchaseCollector(
    private val settingsViewModel: SettingsViewModel,
    private val billingViewModel: BillingViewModel
) : FlowCollector<List<Purchase>> {
    override suspend fun emit(value: List<Purchase>) {
        // An empty list, or one with only pending or other states, changes nothing.
        if (value.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }) {
            val settings = settingsViewModel.userSettings.value
            // Null settings skip the update. The flag check means a user already flagged is not
            // changed again.
            if (settings != null && !ValidationUtils.checkForSubscribeOrPlusFlag(settings)) {
                settingsViewModel.changeConnectSubscribed(true, settings)
                billingViewModel.queryPurchases()
            }
        }
    }
}
