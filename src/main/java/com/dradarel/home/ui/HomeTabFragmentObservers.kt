/*
 * Starts two main-thread collectors in the caller's scope. A billing state change triggers a
 * purchase query. Each purchases emission updates the current user's subscription on the IO
 * dispatcher.
 */
package com.dradarel.home.ui

import com.dradarel.data.network.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class HomeTabFragmentObservers(val fragment: HomeTabFragment) {
    suspend fun CoroutineScope.invoke() {
        launch(Dispatchers.Main) {
            fragment.billingViewModel.billingState.collectLatest {
                fragment.billingViewModel.queryPurchases()
            }
        }
        launch(Dispatchers.Main) {
            fragment.billingViewModel.purchases.collectLatest { purchases ->
                val activeUser: User = fragment.homeViewModel.user.value ?: return@collectLatest
                val userSettings = fragment.settingsViewModel.userSettings.value ?: return@collectLatest
                launch(Dispatchers.IO) {
                    fragment.billingViewModel.updatedUserSubscription(
                        activeUser,
                        purchases.isNotEmpty()
                    )
                }
            }
        }
    }
}
