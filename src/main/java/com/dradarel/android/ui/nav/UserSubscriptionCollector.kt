/*
 * Updates the current user's subscription flag from each emitted purchase list, counting any
 * purchase as subscribed.
 */
package com.dradarel.android.ui.nav

import com.android.billingclient.api.Purchase
import com.dradarel.billing.domain.BillingViewModel
import com.dradarel.data.network.User
import com.dradarel.home.ui.viewModels.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class UserSubscriptionCollector(
    private val homeViewModel: HomeViewModel,
    private val billingViewModel: BillingViewModel,
) : FlowCollector<List<Purchase>> {

    override suspend fun emit(value: List<Purchase>) {
        // Reads the user at each emission, and the list is dropped while there is no user.
        val currentUser = homeViewModel.user.value
        if (currentUser != null) {
            withContext(Dispatchers.IO) {
                // Runs on the IO dispatcher; an empty list passes false, and one purchase passes
                // true.
                billingViewModel.updatedUserSubscription(currentUser, value.isNotEmpty())
            }
        }
    }
}
