/*
 * Declares the billing contract: exposing the BillingClient, starting its connection with a
 * purchases-updated listener, launching a purchase flow whose BillingResult arrives as a Flow, and
 * recording a Purchase with an auth string, yielding a Flow of Result.
 */
package com.dradarel.billing.domain.interfaces

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.dradarel.data.Purchase
import com.dradarel.data.network.Result
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

interface BillingRepository {
    fun getBillingClient(): BillingClient
    fun startConnection(purchasesUpdatedListener: PurchasesUpdatedListener)
    fun launchBillingFlow(activity: Activity, billingFlowParams: BillingFlowParams): Flow<BillingResult>
    suspend fun recordPurchases(auth: String, purchase : Purchase): Flow<Result<ResponseBody>>
}
