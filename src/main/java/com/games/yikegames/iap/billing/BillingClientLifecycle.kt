package com.games.yikegames.iap.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.blankj.utilcode.util.LogUtils
import java.util.concurrent.atomic.AtomicInteger

/**
 * The one Google Play Billing client of the app, for one-time products (INAPP). The screens that
 * sell add it to their lifecycle: it connects when the screen is created and disconnects when it
 * is destroyed. Once connected it loads the SkuDetails of [goodsIds] (the server config's
 * google_goods_list) and the purchases not yet consumed.
 */
class BillingClientLifecycle private constructor(
    private val app: Application
) : DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {

    companion object {
        private const val TAG = "BillingLifecycle"

        /** Product ids to load SkuDetails for, filled from the server config's google_goods_list. */
        val goodsIds: MutableList<String> = mutableListOf()

        /** The product ids Google Play returned SkuDetails for in the last load. */
        var gsidList: List<String?> = emptyList()
            private set

        @Volatile
        private var INSTANCE: BillingClientLifecycle? = null

        /**
         * app is used only by the first call. Later calls return the existing instance whatever
         * they pass.
         */
        fun getInstance(app: Application): BillingClientLifecycle =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: BillingClientLifecycle(app).also { INSTANCE = it }
            }
    }

    /**
     * Purchases from the billing flow and the unconsumed ones found by [queryPurchases]. null means
     * the billing flow ended without a purchase (cancelled, unavailable, failed). An observer only
     * gets what is posted after it started observing, so a new screen never sees the answer meant
     * for an earlier one.
     */
    val purchaseLiveData: LiveData<List<Purchase>?> = PurchaseEvents()

    /** SkuDetails by product id. */
    val skuDetailsLiveData = MutableLiveData<Map<String, SkuDetails>>()

    /**
     * Null until the first onCreate. It is kept after onDestroy in a disconnected state.
     */
    private var billingClient: BillingClient? = null

    override fun onCreate(owner: LifecycleOwner) {
        // Only a ready client is reused, so a second selling screen does not open another
        // connection. Otherwise a new client is built and connected.
        if (billingClient?.isReady == true) {
            return
        }
        LogUtils.d(TAG, "startConnection")
        // The library requires enablePendingPurchases before build. Pending purchases then arrive
        // with state PENDING.
        billingClient = BillingClient.newBuilder(app)
            .setListener(this)
            .enablePendingPurchases()
            .build()
            .also { it.startConnection(this) }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The client is shared, so ending it when any selling screen is destroyed disconnects it
        // for all screens. The next onCreate builds a new one.
        billingClient?.let {
            if (it.isReady) {
                LogUtils.d(TAG, "endConnection")
                it.endConnection()
            }
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        LogUtils.d(TAG, "onBillingSetupFinished", billingResult.responseCode, billingResult.debugMessage)
        // Only a successful setup runs the queries. Nothing here retries after a failed setup; the
        // next onCreate does.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            queryPurchases()
        }
    }

    override fun onBillingServiceDisconnected() {
        // No reconnect happens here. The client stays not ready until a screen's onCreate replaces
        // it.
        LogUtils.d(TAG, "onBillingServiceDisconnected")
    }

    /**
     * Loads the SkuDetails of [goodsIds] and the purchases not yet consumed. Does nothing until the
     * client is connected; connecting runs it again.
     */
    fun queryPurchases() {
        val client = billingClient
        if (client == null || !client.isReady) {
            LogUtils.e(TAG, "queryPurchases: BillingClient is not ready")
            return
        }
        // With no product ids only purchases are queried, and skuDetailsLiveData and gsidList keep
        // their last values.
        if (goodsIds.isNotEmpty()) {
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(goodsIds.toList())
                .setType(BillingClient.SkuType.INAPP)
                .build()
            client.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
                LogUtils.d(TAG, "onSkuDetailsResponse", billingResult.responseCode, billingResult.debugMessage)
                // A failed or null answer leaves the previous map and gsidList unchanged.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                    // Ids unknown to Play are left out. goodsIds [a, b] with only a on Play gives
                    // [a].
                    gsidList = skuDetailsList.map { it.sku }
                    skuDetailsLiveData.postValue(skuDetailsList.associateBy { it.sku })
                }
            }
        }
        val purchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        // Unconsumed purchases go out through the same LiveData as new ones, so observers handle
        // both alike.
        client.queryPurchasesAsync(purchasesParams) { billingResult, purchases ->
            LogUtils.d(TAG, "onQueryPurchasesResponse", billingResult.responseCode, purchases.size)
            // An empty result posts nothing, so this path never posts an empty list or null.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases.isNotEmpty()) {
                (purchaseLiveData as PurchaseEvents).postValue(purchases)
            }
        }
    }

    /**
     * Opens Google Play's purchase sheet for [skuDetails]. [orderNo], the app's order number, goes
     * with the purchase as its obfuscated account id so the purchase can be matched to the order.
     * Returns the library's response code; the outcome arrives on [purchaseLiveData].
     */
    fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails, orderNo: String?): Int {
        val client = billingClient
        // Only null is checked here. A client that exists but is not ready goes to the library,
        // which reports the failure in its result code.
        if (client == null) {
            LogUtils.e(TAG, "launchBillingFlow: no BillingClient")
            return BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
        }
        val builder = BillingFlowParams.newBuilder().setSkuDetails(skuDetails)
        // A null or empty orderNo is left out rather than sent as an empty id.
        if (!orderNo.isNullOrEmpty()) {
            builder.setObfuscatedAccountId(orderNo)
        }
        val billingResult = client.launchBillingFlow(activity, builder.build())
        LogUtils.d(TAG, "launchBillingFlow", billingResult.responseCode, billingResult.debugMessage)
        // OK only means the sheet opened. The purchase itself arrives in onPurchasesUpdated.
        return billingResult.responseCode
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        LogUtils.d(TAG, "onPurchasesUpdated", billingResult.responseCode, billingResult.debugMessage)
        val events = purchaseLiveData as PurchaseEvents
        // Any other code, or OK with null purchases, is posted as null.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            events.postValue(purchases)
        } else {
            events.postValue(null)
        }
    }

    /** Consumes [purchase] so the product can be bought again. */
    fun consumePurchase(purchase: Purchase) {
        LogUtils.d(TAG, "consumePurchase", purchase.purchaseToken)
        val client = billingClient
        if (client == null) {
            LogUtils.e(TAG, "consumePurchase: no BillingClient")
            return
        }
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // The result is only logged. Callers get no sign of whether the consume succeeded.
        client.consumeAsync(params) { billingResult, purchaseToken ->
            LogUtils.d(TAG, "onConsumeResponse", billingResult.responseCode, billingResult.debugMessage, purchaseToken)
        }
    }

    /** The purchases LiveData: each observer gets only the values posted after it started observing. */
    private class PurchaseEvents : MutableLiveData<List<Purchase>?>() {
        /**
         * Counts posts, not deliveries.
         */
        private val posted = AtomicInteger()

        /**
         * setValue is not overridden, so only postValue calls are counted. Every post in this
         * class goes through postValue.
         */
        override fun postValue(value: List<Purchase>?) {
            // The counter is raised before the post, so it already includes the value by the time
            // that value is dispatched.
            posted.incrementAndGet()
            super.postValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in List<Purchase>?>) {
            // seen is read before subscribing because LiveData hands its current value to a new
            // observer. That stale value is filtered out since posted has not grown. With posted
            // at 3 when observing, the redelivered value is skipped; the next post makes it 4, and
            // 4 > 3 passes.
            val seen = posted.get()
            // LiveData holds this wrapper, not observer, so removeObserver(observer) does not find
            // it. Removal through the owner's lifecycle still works.
            super.observe(owner) { value ->
                if (posted.get() > seen) {
                    observer.onChanged(value)
                }
            }
        }
    }
}
