/*
 * Starts four collectors in the caller's scope that share the intro's view models. They observe
 * billing state, refresh purchases on each billing result, sync the subscription flag on each
 * purchase list, and move to the connect flow once settings carry a subscribe or plus flag.
 */
package com.dradarel.home.ui

import com.dradarel.utils.ValidationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class SetObserversScope(
    private val intro: DradaRelPlusIntro
) {
    fun observe(scope: CoroutineScope) {
        scope.launch { intro.observeBillingState() }

        scope.launch {
            intro.billingViewModel.billingResult.collectLatest {
                intro.getPurchases()
            }
        }

        scope.launch(Dispatchers.IO) {
            // This launch uses the scope of the IO coroutine above, so a newer purchase list does
            // not cancel an update already started.
            intro.billingViewModel.purchases.collectLatest { purchases ->
                val user = intro.homeViewModel.user.value ?: return@collectLatest
                val settings = intro.settingsViewModel.userSettings.value ?: return@collectLatest

                // Sync the user's subscription state with the current purchases
                launch(Dispatchers.IO) {
                    intro.billingViewModel.updatedUserSubscription(
                        user,
                        purchases.isNotEmpty()
                    )
                }
            }
        }

        scope.launch {
            intro.settingsViewModel.userSettings.collectLatest {
                // Null settings are ignored.
                if (it != null && ValidationUtils.checkForSubscribeOrPlusFlag(it))
                    intro.moveToConnect()
            }
        }
    }
}
