/*
 * Collects the billing state flow, cancelling handling of an older state when a newer one arrives,
 * and suspends while collecting.
 */
package com.dradarel.home.ui

import com.dradarel.billing.domain.BillingViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun DradaRelPlusIntro.observeBillingState() {
    billingViewModel.billingState.collectLatest { state ->
        val isLoading = state is BillingViewModel.BillingAsyncState.Success
    }
}
