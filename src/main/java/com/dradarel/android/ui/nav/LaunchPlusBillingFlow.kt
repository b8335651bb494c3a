/*
 * Starts the Plus subscription purchase. It uses the monthly product ID when subscriptionLength
 * equals the localized "monthly" string, and the yearly one for any other value.
 */
package com.dradarel.android.ui.nav

import android.app.Activity
import android.content.Context
import com.dradarel.android.R
import com.dradarel.billing.domain.BillingViewModel

suspend fun launchPlusBillingFlow(context: Context, subscriptionLength: String, billingViewModel: BillingViewModel) {
    // A context that is not an Activity launches nothing, since launchBillingFlow is given an
    // Activity.
    val activity = context as? Activity
    activity?.let {
        val productId = when (subscriptionLength) {
            context.getString(R.string.monthly) -> "pocket_radar_plus_monthly"
            else -> "pocket_radar_plus_yearly"
        }
        billingViewModel.launchBillingFlow(it, productId)
    }
}
