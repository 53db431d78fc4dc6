package com.games.yikegames.ui.activity

import android.app.Activity
import android.os.Looper
import app.network.StandInServer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.games.yikegames.base.APP
import com.games.yikegames.iap.billing.BillingClientLifecycle
import com.games.yikegames.logic.model.OrderRequestBean
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog

/**
 * PayActivity as BaseMiniActivity starts it for a Google order: the billing library finds no Play
 * Store here, so every purchase ends unpaid and the caller gets the failure result with its order.
 */
@RunWith(RobolectricTestRunner::class)
class PayActivityTest {

    private lateinit var billing: BillingClientLifecycle
    /**
     * Host and pay controllers are both kept so tearDown destroys every screen a test built.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        // startApp returns the running APP; the billing client is the app's own.
        val app = StandInServer.startApp() as APP
        billing = app.getBillingClientLifecycle()
        // An empty map means no product details are loaded, unless a test sets its own.
        billing.skuDetailsLiveData.value = emptyMap()
    }

    @After
    fun tearDown() {
        screens.forEach { it.destroy() }
    }

    /** The order as BaseMiniActivity sends it once the server has numbered it. */
    private fun order() = OrderRequestBean(
        type = 2, userId = "", buy_num = 1, goods_id = "coins_100", goods_name = "100 coins",
        goods_category = "puzzle", goods_sub_category = "coins", goods_price = 0.99f, goods_type = 1,
        game_code = "g1001", goods_desc = "", language = "en", gsOrderId = "YK00000001"
    )

    /**
     * The pay screen is built from the intent the host started for result, with request code
     * 20001.
     */
    private fun startPay(order: OrderRequestBean): PayActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().also { screens.add(it) }.get()
        PayActivity.startForResult(host, order, 20001)
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(PayActivity::class.java, intent).setup().also { screens.add(it) }.get()
    }

    /**
     * The order comes back under "orderInfo"; null when no result has been set.
     */
    private fun resultOrder(pay: PayActivity): OrderRequestBean? =
        shadowOf(pay).resultIntent?.getSerializableExtra("orderInfo") as OrderRequestBean?

    @Test
    fun withoutProductDetailsThePayPageGetsTheFailureWithItsOrder() {
        // goodsIds lives on the class and outlives a test, so it is cleared for the await below to
        // see the config's ids.
        BillingClientLifecycle.goodsIds.clear()
        val pay = startPay(order())

        // The product ids come from the server's config.
        StandInServer.awaitMain { BillingClientLifecycle.goodsIds.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("coins_100", "coins_500"), BillingClientLifecycle.goodsIds)

        assertEquals(PayActivity.failureResult, shadowOf(pay).resultCode)
        assertEquals(order(), resultOrder(pay))
        // The screen finishes only after a delay; 300 ms of looper time covers it here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(pay.isFinishing)
    }

    @Test
    fun theBillingFlowsUnpaidAnswerReachesTheCaller() {
        // The test's own call gives the product details Play would have loaded; launching the
        // flow then gets the library's own answer, which has no purchase.
        billing.skuDetailsLiveData.value = mapOf(
            "coins_100" to SkuDetails("""{"productId":"coins_100","type":"inapp","title":"100 coins","price":"$0.99"}""")
        )
        val pay = startPay(order())

        // Waits until the result carries data, which happens once the flow's answer has been
        // handled.
        val data = StandInServer.awaitMain { shadowOf(pay).resultIntent?.getStringExtra("data") }
        assertEquals(PayActivity.failureResult, shadowOf(pay).resultCode)
        assertEquals(order(), resultOrder(pay))
        // The data string carries the order as well.
        assertTrue(data.contains("orderInfo"))
    }

    @Test
    fun aPurchaseTheServerDoesNotConfirmIsNotConsumed() {
        val pay = startPay(order())
        // Startup logs are dropped, so the check below sees only what the purchase handling
        // logged.
        ShadowLog.clear()

        // The test's own call stands for the library reporting a purchase.
        val purchase = Purchase(
            """{"orderId":"GPA.1","packageName":"com.games.yikegames","productId":"coins_100","purchaseTime":1,"purchaseState":0,"purchaseToken":"token-1","quantity":1}""",
            "signature"
        )
        billing.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
            mutableListOf(purchase)
        )

        // The server gets the page's order with the purchase's token, and refuses it.
        val sent = StandInServer.awaitMain { resultOrder(pay)?.takeIf { it.payment_token == "token-1" } }
        assertEquals(PayActivity.failureResult, shadowOf(pay).resultCode)
        assertEquals("YK00000001", sent.gsOrderId)
        assertEquals("g1001", sent.game_code)
        // The refused order comes back without a merchant order number.
        assertEquals("", sent.mch_order_no)
        // No consumePurchase log means the refused purchase was left unconsumed.
        assertTrue(ShadowLog.getLogs().none { it.msg.contains("consumePurchase") })
    }
}
