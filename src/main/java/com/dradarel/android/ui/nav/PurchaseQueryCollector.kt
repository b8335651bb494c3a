/*
 * Asks BillingViewModel to query purchases each time the product-details state flow emits, without
 * looking at the emitted value.
 */
package com.dradarel.android.ui.nav

import com.android.billingclient.api.ProductDetails
import com.dradarel.billing.domain.BillingViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseQueryCollector(
    private val billingViewModel: BillingViewModel,
) : FlowCollector<BillingViewModel.BillingAsyncState<List<ProductDetails>>> {
    override suspend fun emit(
        value: BillingViewModel.BillingAsyncState<List<ProductDetails>>,
    ) {
        // Runs for every emitted state, whatever it contains.
        billingViewModel.queryPurchases()
    }
}
