/*
 * Asks the billing view model to fetch the purchase options.
 */
package com.dradarel.android.ui.nav

import com.dradarel.billing.domain.BillingViewModel

fun requestPurchaseOptions(billingViewModel: BillingViewModel) {
    billingViewModel.getPurchaseOptions()
}
