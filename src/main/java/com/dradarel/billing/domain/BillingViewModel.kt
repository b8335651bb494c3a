/*
 * Runs subscription billing through the Play Billing client. At construction it connects the
 * BillingClient. Once setup reports OK, it loads details for three subscription products and then
 * the subscriptions the user already holds, and publishes both through state flows. A caller
 * passes a product id to launchBillingFlow, which opens the purchase sheet with that product's
 * first offer. Purchases reported back to the PurchasesUpdatedListener are acknowledged by
 * handlePurchase, and checkPurchases sends the first owned purchase to the server with the user's
 * access token. A disconnect is retried on a timer with a growing delay, counted in _retryAttempts
 * and reset by a successful setup.
 */
package com.dradarel.billing.domain

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.dradarel.billing.domain.interfaces.BillingRepository
import com.dradarel.data.network.Result
import com.dradarel.data.network.User
import com.dradarel.repository.UserDeviceAndSettingsRepository
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BillingViewModel @Inject constructor(
    private val billingRepository: BillingRepository,
    private val userDeviceAndSettingsRepository: UserDeviceAndSettingsRepository,
) : ViewModel() {

    /**
     * Product details from the last query callback. It stays Uninitialized until
     * getPurchaseOptions hears back, and launchBillingFlow only goes on when this is Success.
     */
    private val _billingState =
        MutableStateFlow<BillingAsyncState<List<ProductDetails>>>(BillingAsyncState.Uninitialized())
    val billingState: StateFlow<BillingAsyncState<List<ProductDetails>>> get() = _billingState

    /**
     * Outcome of the latest flow launch or acknowledgement. Error carries no response code, so
     * only a Success lets a collector read why.
     */
    private val _billingResult =
        MutableStateFlow<BillingAsyncState<BillingResult>>(BillingAsyncState.Uninitialized())
    val billingResult: StateFlow<BillingAsyncState<BillingResult>> get() = _billingResult

    /**
     * Subscriptions from the last queryPurchases, in the order Play returned them. It is empty
     * until that query finishes.
     */
    private val _purchases: MutableStateFlow<List<Purchase>> = MutableStateFlow(listOf())
    val purchases: StateFlow<List<Purchase>> get() = _purchases

    /**
     * Latest status emitted by recordPurchases in checkPurchases, starting at LOADING.
     */
    private val _purchaseResult = MutableStateFlow(Result.Status.LOADING)

    /**
     * Becomes true on the first product details callback and is never set back to false here.
     */
    private val _billingConnected = MutableStateFlow(false)
    val billingConnected: StateFlow<Boolean> get() =  _billingConnected

    /**
     * Count of consecutive reconnect attempts, which also multiplies the next retry delay.
     */
    private val _retryAttempts: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * True once a purchased item is known to be acknowledged: found acknowledged by queryPurchases
     * or acknowledged by handlePurchase. It is set before purchases emits, so a purchases collector
     * reads the matching value.
     */
    private val _isPurchaseAcknowledged = MutableStateFlow(false)
    val isPurchaseAcknowledged: StateFlow<Boolean> get() = _isPurchaseAcknowledged

    /**
     * The product name the server records a subscription under, as sent by checkPurchases.
     */
    val radarSku: String = PR_PLUS

    init {
        // Only PURCHASED entries are acknowledged; pending entries and a null list are skipped,
        // and billingResult is not read. Each purchase gets its own IO coroutine, so several
        // acknowledgements can run at once.
        val listener = PurchasesUpdatedListener { billingResult, purchases ->
            purchases?.forEach { element ->
                if(element.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    viewModelScope.launch(Dispatchers.IO) {
                        handlePurchase(element)
                    }
                }
            }
        }
        // The repository receives the listener here. The startConnection call below uses it only
        // to hand on to retryConnection, so every reconnect carries the same listener.
        billingRepository.startConnection(listener)

        startConnection(listener)
    }

    /**
     * A PURCHASED purchase that is already acknowledged only sets the flag to true, and other
     * states change nothing. After an acknowledgement, the flag follows whether the response code
     * was OK. _billingResult gets a Success wrapping the result whatever its code, so collectors
     * must check responseCode themselves.
     */
    suspend fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)

                // acknowledgePurchase is the suspending extension from the billing library, and
                // running it on IO keeps the caller's thread free while it waits.
                val ackPurchaseResult = withContext(Dispatchers.IO) {
                    billingRepository.getBillingClient().acknowledgePurchase(acknowledgePurchaseParams.build())
                }
                _isPurchaseAcknowledged.value =
                    ackPurchaseResult.responseCode == BillingClient.BillingResponseCode.OK
                _billingResult.emit(BillingAsyncState.Success(ackPurchaseResult))
            } else {
                _isPurchaseAcknowledged.value = true
            }
        }
    }

    /**
     * Acknowledges the given purchase through handlePurchase, which does nothing unless it is
     * PURCHASED. Recording it on the server needs the user's token and stays with checkPurchases.
     */
    fun savePurchases(purchase: Purchase) {
        viewModelScope.launch(Dispatchers.IO) {
            handlePurchase(purchase)
        }
    }

    /**
     * A setup code of OK clears the retry counter and loads products; any other setup code does
     * nothing more. On disconnect a retry is scheduled while the counter is at most MAX_RETRY.
     * Counter values 0 to 3 allow it, so four retries in a row are the most, after which the
     * client stays disconnected.
     */
    fun startConnection(purchasesUpdatedListener: PurchasesUpdatedListener) {
        billingRepository.getBillingClient().startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val responseCode = billingResult.responseCode
                if (responseCode ==  BillingClient.BillingResponseCode.OK) {
                    clearRetry()
                    // The BillingClient is setup successfully
                    viewModelScope.launch(Dispatchers.IO) {
                        getPurchaseOptions()
                    }
                }
            }
            override fun onBillingServiceDisconnected() {
                if (_retryAttempts.value <= MAX_RETRY) {
                    retryConnection(purchasesUpdatedListener)
                }
            }
        })
    }

    /**
     * The counter is raised before the delay is read, so attempts 1 to 4 wait 10, 20, 30 and 40
     * seconds. Each call makes a new Timer, whose own thread runs startConnection.
     */
    fun retryConnection(purchasesUpdatedListener: PurchasesUpdatedListener) {
        increaseRetry()
        Timer().schedule(object : TimerTask() {
            override fun run() {
                startConnection(purchasesUpdatedListener)
            }
        }, _retryAttempts.value.toLong() * 10000L)
    }

    private fun increaseRetry() {
        _retryAttempts.value++
    }

    private fun clearRetry() {
        _retryAttempts.value = 0
    }

    /**
     * All three subscription ids go in one request. Their order here does not matter, because
     * launchBillingFlow matches products by productId.
     */
    private fun buildListOfProducts(): List<QueryProductDetailsParams.Product> {
        return listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(PR_PLUS_INITIAL_FREE)
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(
                    PR_PLUS_YEARLY
                )
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(PR_PLUS_MONTHLY)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
    }

    private fun buildQueryProductParams(): QueryProductDetailsParams {
        return QueryProductDetailsParams.newBuilder()
            .setProductList(buildListOfProducts())
            .build()
    }

    /**
     * Whatever list comes back, even an empty one, becomes Success and marks the client connected.
     * queryPurchases launches its own coroutine, so owned subscriptions may be stored before or
     * after the product details.
     */
    fun getPurchaseOptions() {
        val productDetailsParams = buildQueryProductParams()

        billingRepository.getBillingClient().queryProductDetailsAsync(productDetailsParams) {
                billingResult: BillingResult,
                productDetailsList: MutableList<ProductDetails> ->
            queryPurchases()
            _billingState.value = BillingAsyncState.Success(productDetailsList)
            _billingConnected.value = true
        }

    }

    private fun buildBillingRequestParams(
        offerToken: String,
        selectedProductDetail: ProductDetails,
    ): List<BillingFlowParams.ProductDetailsParams> {
        return listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(selectedProductDetail)
                .setOfferToken(offerToken).build()
        )
    }

    /**
     * Error is emitted only when the client is not ready. If billingState is not Success, or no
     * product has this id, or the product has no offer, it returns without emitting anything.
     * Every product whose id matches and which has an offer launches a flow.
     */
    suspend fun launchBillingFlow(activity: Activity, productIdToLaunch: String) {
        val billingClient = billingRepository.getBillingClient()

        if (!billingClient.isReady) {
            _billingResult.emit(BillingAsyncState.Error())
            return
        }

        val state = billingState.value
        if (state is BillingAsyncState.Success) {
            state.value.forEach {
                // check if the product is available within the retrieved productDetail by checking the productId
                if (it.productId == productIdToLaunch) {
                    // then get the offerToken associated with the subscription
                    val offerToken = getOfferToken(it)
                    if (offerToken != null) {
                        // use the offerToken to build the list of billing params
                        val listOfBillingParams = buildBillingRequestParams(offerToken, it)
                        launchBillingFlow(listOfBillingParams, activity)
                    }
                }
            }
        }
    }

    /**
     * Only the first subscription offer is used; the result is null when the product lists no
     * subscription offers.
     */
    private fun getOfferToken(productDetail: ProductDetails): String? {
        return productDetail.subscriptionOfferDetails?.firstOrNull()?.offerToken
    }

    /**
     * Each result from the repository's flow becomes a _billingResult: OK maps to Success and
     * every other code to Error. The call suspends until that flow completes.
     */
    private suspend fun launchBillingFlow(
        listOfBillingParams: List<BillingFlowParams.ProductDetailsParams>,
        activity: Activity,
    ) {
        val billingFlowParams =
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOfBillingParams).build()

        billingRepository.launchBillingFlow(activity, billingFlowParams).collect { billingResult ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // Billing Flow was successfully launched, the Purchase should be available, will
                    // be handled by the PurchasesUpdatedListener `purchases`
                    _billingResult.emit(BillingAsyncState.Success(billingResult))
                }
                BillingClient.BillingResponseCode.USER_CANCELED, BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    // TODO need to handle these situations, handled it as an error for now
                    _billingResult.emit(BillingAsyncState.Error())
                }
                else -> {
                    _billingResult.emit(BillingAsyncState.Error())
                }
            }
        }
    }

    /**
     * Only SUBS are queried. The flag is true when any entry is both PURCHASED and acknowledged;
     * for example, one pending purchase plus one acknowledged purchase gives true.
     */
    fun queryPurchases() {
        viewModelScope.launch(Dispatchers.IO) {
            val billingClient = billingRepository.getBillingClient()
            val result =
                billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            _isPurchaseAcknowledged.value = result.purchasesList.any {
                it.purchaseState == Purchase.PurchaseState.PURCHASED && it.isAcknowledged
            }
            _purchases.emit(result.purchasesList)
        }
    }

    /**
     * Writes the subscribed flag for the user's id through the settings repository and leaves
     * billing state untouched.
     */
    suspend fun updatedUserSubscription(user: User, subscription: Boolean) {
        userDeviceAndSettingsRepository.updateConnectSubscribed(user.userId, subscription)
    }

    /**
     * Nothing happens while _purchases is empty, so this has an effect only after queryPurchases
     * has emitted. Only the first purchase is sent, always under PR_PLUS whichever product was
     * bought, with the quantity Play reported.
     */
    fun checkPurchases(user: User) {
        viewModelScope.launch(Dispatchers.IO) {
            if (_purchases.value.isEmpty()) {
                return@launch
            }

            val purchase = _purchases.value.first()
            billingRepository.recordPurchases(
                user.access_token,
                com.dradarel.data.Purchase(
                    purchase.purchaseToken,
                    PR_PLUS,
                    purchase.quantity
                )
            ).collect {
                _purchaseResult.emit(it.status)
            }
        }
    }

    companion object {

        /**
         * PR_PLUS is the name sent to the server; the other three are the Play product ids
         * queried.
         */
        const val PR_PLUS = "pocketradarplus"
        const val PR_PLUS_INITIAL_FREE = "pocket_radar_connect_initial_free"
        const val PR_PLUS_YEARLY = "pocket_radar_plus_yearly"
        const val PR_PLUS_MONTHLY = "pocket_radar_plus_monthly"

        /**
         * Reconnects are scheduled while _retryAttempts is at most this value.
         */
        const val MAX_RETRY = 3
    }

    /**
     * Uninitialized is the starting value of both flows, Error holds nothing, and Success wraps
     * the value.
     */
    sealed class BillingAsyncState<T> {
        class Uninitialized<T> : BillingAsyncState<T>()
        class Error<T> : BillingAsyncState<T>()
        class Success<T>(val value: T) : BillingAsyncState<T>()
    }
}
