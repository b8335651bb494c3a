/*
 * Puts a Play Billing client and the purchase-recording data source behind BillingRepository.
 * startConnection must run before getBillingClient or launchBillingFlow, because only it assigns
 * the lateinit client, and earlier calls throw UninitializedPropertyAccessException. Both
 * Flow-returning methods are cold, so nothing runs until collection.
 */
package com.dradarel.billing.domain

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.dradarel.billing.domain.datasource.BillingDataSource
import com.dradarel.billing.domain.interfaces.BillingRepository
import com.dradarel.data.network.Result
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody

@Singleton
class BillingRepositoryImpl @Inject constructor(
    @ApplicationContext val context: Context,
    val datasource: BillingDataSource
) : BillingRepository {

    /**
     * Shared by every caller of this singleton; it is replaced whenever a new listener is
     * registered.
     */
    private lateinit var billingClient: BillingClient

    private fun initBillingClient(purchasesUpdatedListener: PurchasesUpdatedListener) {
        // Pending purchases must be enabled before build, or the Play Billing library refuses to
        // create the client.
        billingClient =
            BillingClient.newBuilder(context)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build()
    }

    /**
     * Only builds a new client around the listener, which then receives that client's purchase
     * updates.
     */
    override fun startConnection(purchasesUpdatedListener: PurchasesUpdatedListener) {
        initBillingClient(purchasesUpdatedListener)
    }

    override fun getBillingClient(): BillingClient {
        return billingClient
    }

    override fun launchBillingFlow(
        activity: Activity,
        billingFlowParams: BillingFlowParams
    ): Flow<BillingResult> {
        // The call to launchBillingFlow runs again on each collection, so collecting twice opens
        // the purchase screen twice.
        return flow {
            emit(
                billingClient.launchBillingFlow(activity, billingFlowParams)
            )
        }
    }

    override suspend fun recordPurchases(
        auth: String,
        purchase: com.dradarel.data.Purchase
    ): Flow<Result<ResponseBody>> {
        // Wraps the data source result without changing it, so callers get the same Result it
        // returned.
        return flow {
            emit(
                datasource.recordPurchases(auth, purchase)
            )
        }
    }
}
