/*
 * Runs one Google Play purchase for an order handed in by the launching activity and returns the
 * outcome through setResult. initView starts a config fetch when product ids are missing, then
 * subscribes to the billing lifecycle's purchase stream, then reads the order from the intent and
 * launches the billing flow for its goods_id. Each purchase the stream delivers is posted to the
 * server with createOrder. A success code with a merchant order number leads to consuming the
 * purchase and result 200; other outcomes give -200. Each path that sets a result also posts a
 * finish 300 ms later on a main-thread handler, so the result is in place before the activity
 * closes.
 */
package com.games.yikegames.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.Observer
import app.databinding.BaseViewBinding
import app.feedback.ApiClient
import app.storage.LocalDataStore
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.LogUtils
import com.games.yikegames.R
import com.games.yikegames.base.APP
import com.games.yikegames.base.BaseActivity
import com.games.yikegames.iap.billing.BillingClientLifecycle
import com.games.yikegames.logic.model.ConfigBean
import com.games.yikegames.logic.model.OrderBean
import com.games.yikegames.logic.model.OrderRequestBean
import com.games.yikegames.logic.network.model.ApiResponse
import com.safedk.android.utils.Logger
import ads.JsonUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no view logic of its own; the shown code only uses it as a host for billing callbacks and
 * the result it returns to its caller.
 */
class PayActivity : BaseActivity<BaseViewBinding>(R.layout.pay_main_layout) {
    companion object {
        /**
         * Key under which the Serializable OrderRequestBean travels in; extractOrderRequest reads
         * it back with the same key.
         */
        val EXTRA_ORDER_REQUEST = "order_request_info"
        /**
         * Result codes given to setResult: 200 comes only from finishVerification after the server
         * confirms, and -200 from every other path that sets a result.
         */
        val successResult = 200
        val failureResult = -200

        /**
         * The caller gets successResult or failureResult in onActivityResult under the requestCode
         * passed here.
         */
        fun startForResult(context: Activity, orderRequestBean: OrderRequestBean, requestCode: Int) {
            val intent = Intent(context, PayActivity::class.java).apply {
                putExtra(EXTRA_ORDER_REQUEST, orderRequestBean)
            }
            context.startActivityForResultSafe(intent, requestCode)
        }

        /**
         * A null intent returns without launching anything, so the caller then gets no result for
         * that request.
         */
        fun Activity.startActivityForResultSafe(intent: Intent?, requestCode: Int) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) {
                return
            }
            startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Set only by extractOrderRequest; it stays null when the extra is absent or the cast fails,
     * and the purchase observer later reads it to build results.
     */
    var orderRequest: OrderRequestBean? = null
        private set
    /**
     * Taken from APP in observePurchases; when that gives null, every billing call below is
     * skipped through the safe calls.
     */
    private var billingLifecycle: BillingClientLifecycle? = null
    /**
     * Bound to the main looper, so the delayed finish always runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun initView() {
        // The observer is registered before launchPurchase, so purchases produced by the flow
        // reach verifyGooglePurchase. The config fetch is asynchronous, and its response
        // re-queries purchases later.
        fetchConfigIfNeeded()
        observePurchases()
        extractOrderRequest()

        // With no order nothing is launched; the caller gets -200 with a null orderInfo and the
        // emptyResult JSON carrying that null.
        orderRequest?.let { order ->
            launchPurchase(this, order)
        } ?: run {
            val resultData = JsonUtils.emptyResult().apply {
                put("orderInfo", orderRequest)
            }
            val result = Intent().apply {
                putExtra("orderInfo", orderRequest)
                putExtra("data", resultData.toString())
            }
            setResult(failureResult, result)
            scheduleFinish()
        }
    }

    override fun initData() {

    }

    private fun extractOrderRequest() {
        try {
            // A wrong extra type throws ClassCastException, which is caught here; orderRequest
            // then stays null and initView takes the failure branch.
            orderRequest = intent.getSerializableExtra(EXTRA_ORDER_REQUEST) as OrderRequestBean?
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun fetchConfigIfNeeded() {
        // goodsIds is shared on BillingClientLifecycle, so once it is filled, later openings of
        // this page skip the request.
        if (BillingClientLifecycle.goodsIds.isEmpty()) {
            fetchConfigInfo()
        }
    }

    private fun fetchConfigInfo() {
        ApiClient.fetchConfig().enqueue(object : Callback<ApiResponse<ConfigBean>> {
            override fun onResponse(call: Call<ApiResponse<ConfigBean>>, response: Response<ApiResponse<ConfigBean>>) {
                try {
                    val apiResponse = response.body()
                    val config = apiResponse?.data
                    LogUtils.d("fetchConfigInfo onResponse", config)

                    if (config != null) {
                        // A null config is not saved, but goodsIds is still cleared below; a
                        // response with no body leaves it empty, so the next opening fetches
                        // again.
                        LocalDataStore.saveConfig(config)
                    }
                    BillingClientLifecycle.goodsIds.clear()
                    // Entries whose goods_id is null are skipped.
                    config?.google_goods_list?.forEach { goodsInfo ->
                        goodsInfo.goods_id?.let {
                            BillingClientLifecycle.goodsIds.add(it)
                        }
                    }
                    // Now that the product ids are known, the billing lifecycle is asked to query
                    // purchases again.
                    billingLifecycle?.queryPurchases()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ApiResponse<ConfigBean>>, t: Throwable) {
                // The failure is only logged: goodsIds stays empty and this page sets no result
                // from here.
                LogUtils.e("fetchConfigInfo", "onFailure:" + t.message)
            }
        })
    }

    private fun observePurchases() {
        try {
            val application = application as APP
            // Adding the billing lifecycle as an observer ties it to this activity's lifecycle
            // events.
            billingLifecycle = application.getBillingClientLifecycle().also {
                it?.let { lifecycle.addObserver(it) }
            }
            // LiveData hands its current value to a newly active observer, so a list posted before
            // this page opened is delivered and verified as well.
            billingLifecycle?.purchaseLiveData?.observe(this, object : Observer<List<Purchase>?> {
                override fun onChanged(purchases: List<Purchase>?) {
                    LogUtils.d("调用joy下放奖励通知三方接口，等三方服务器返回成功后，接口成功之后，关闭订单")
                    // A null list is treated as a failed purchase and returns -200.
                    if (purchases == null) {
                        val resultData = JsonUtils.emptyResult().apply {
                            put("orderInfo", orderRequest)
                        }
                        val result = Intent().apply {
                            putExtra("orderInfo", orderRequest)
                            putExtra("data", resultData.toString())
                        }
                        setResult(failureResult, result)
                        scheduleFinish()
                    } else {
                        // Each purchase gets its own server request, and each response sets a
                        // result; the caller receives whichever result is set last before the
                        // activity finishes.
                        for (purchase in purchases) {
                            LogUtils.d(
                                "createOrder 支付完成 收到支付状态变化",
                                purchase.skus[0]
                            )
                            logWithTime("createOrder", " 收到支付状态变化")
                            verifyGooglePurchase(purchase)
                        }
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun scheduleFinish() {
        // Posts are never deduplicated, so several result paths can each queue a finish 300 ms
        // out.
        handler.postDelayed({ finishActivity() }, 300)
    }

    private fun finishActivity() {
        finish()
        cleanup()
    }

    private fun cleanup() {
    }

    private fun launchPurchase(activity: Activity, orderRequestBean: OrderRequestBean) {
        // The map is keyed by product id; until the billing lifecycle has loaded it, the value is
        // null and the lookup below fails.
        val skuDetailsMap = billingLifecycle?.skuDetailsLiveData?.value
        val skuDetails = skuDetailsMap?.get(orderRequestBean.goods_id)
        if (skuDetails == null) {
            LogUtils.e("Billing", "Could not find SkuDetails to make purchase.")
            logWithTime("Billing", "Could not find SkuDetails to make purchase.")
            // Purchases are re-queried before returning -200, so purchases the billing client
            // still holds can be delivered to the observer again.
            billingLifecycle?.queryPurchases()
            val resultData = JsonUtils.emptyResult().apply {
                put("orderInfo", orderRequestBean)
            }
            val result = Intent().apply {
                putExtra("orderInfo", orderRequestBean)
                putExtra("data", resultData.toString())
            }
            setResult(failureResult, result)
            scheduleFinish()
            return
        }

        val gsOrderId = orderRequestBean.gsOrderId
        // gsOrderId goes into the billing flow; the returned code is only logged, and the purchase
        // outcome arrives later through purchaseLiveData.
        val responseCode = billingLifecycle?.launchBillingFlow(activity, skuDetails, gsOrderId)
        LogUtils.d("调起支付成功后", responseCode)
        logWithTime("调起支付成功后", responseCode.toString())
    }

    private fun verifyGooglePurchase(purchase: Purchase) {
        try {
            LogUtils.d(
                "verityGooglePayState",
                purchase.orderId,
                purchase.quantity,
                purchase.originalJson,
                purchase.signature
            )
            logWithTime("验证支付状态", " 开始验证")
            LogUtils.d("验证支付 请求参数", purchase.skus)

            val skuDetailsMap = billingLifecycle?.skuDetailsLiveData?.value
            // Only the first product id is used; an empty skus list throws here and is caught at
            // the bottom, so no result is set for that purchase.
            val skuDetails = skuDetailsMap?.get(purchase.skus[0])
            // Missing details do not stop verification; they only matter for the goods_name
            // fallback below.
            if (skuDetails == null) {
                LogUtils.e("验证支付", "Could not find SkuDetails to make purchase.")
                logWithTime("验证支付", "Could not find SkuDetails to make purchase.")
            }

            // The order the page asked for, with the purchase's product, quantity and token, so
            // the caller gets back its game_code and gsOrderId; built from the purchase alone when
            // there is no order. Each purchase in a delivered list gets its own server request.
            val orderRequestBean = orderRequest?.copy(
                buy_num = purchase.quantity,
                goods_id = purchase.skus[0],
                payment_token = purchase.purchaseToken,
                package_name = purchase.packageName
            ) ?: OrderRequestBean(
                type = 2,
                userId = "",
                buy_num = purchase.quantity,
                goods_id = purchase.skus[0],
                goods_name = skuDetails?.title ?: "test123",
                goods_category = "",
                goods_sub_category = "",
                goods_price = 0F,
                goods_type = 1,
                game_code = "",
                goods_desc = "",
                gsOrderId = "",
                mch_order_no = "",
                language = "en",
                payment_token = purchase.purchaseToken,
                package_name = purchase.packageName
            )

            ApiClient.createOrder(orderRequestBean).enqueue(object : Callback<ApiResponse<OrderBean>> {
                override fun onResponse(call: Call<ApiResponse<OrderBean>>, response: Response<ApiResponse<OrderBean>>) {
                    // Becomes true only after the server accepts and consumption is requested; the
                    // finally block reads it, so a thrown exception still yields a failure result.
                    var shouldFinalize = false
                    try {
                        val orderResponse = response.body()
                        val data = orderResponse?.data
                        val statusCode = response.body()?.code
                        LogUtils.d("createOrder verityGooglePayState onResponse", response.body())
                        // All three checks must pass: for example, code 1 with an empty
                        // mch_order_no gives -200 and leaves the purchase unconsumed.
                        if (statusCode == 1 && data != null && !TextUtils.isEmpty(data.mch_order_no)) {
                            logWithTime("支付验证成功", "执行谷歌商品消耗")
                            LogUtils.d("支付验证成功，执行谷歌商品消耗")
                            shouldFinalize = true
                            // The merchant number goes into the returned order, so the caller sees
                            // it under "orderInfo".
                            orderRequestBean.mch_order_no = data.mch_order_no
                            billingLifecycle?.consumePurchase(purchase)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // Runs after any body, bad code or exception, so every server response
                        // ends with a result and a scheduled finish.
                        finishVerification(shouldFinalize, orderRequestBean)
                        scheduleFinish()
                    }
                }

                override fun onFailure(call: Call<ApiResponse<OrderBean>>, t: Throwable) {
                    LogUtils.e("createOrder", "onFailure:" + t.message)
                    val failureData = JsonUtils.emptyResult().apply {
                        put("orderInfo", orderRequestBean)
                        // The Purchase object itself goes into the JSON next to the order.
                        put("message", purchase)
                    }
                    val result = Intent().apply {
                        putExtra("orderInfo", orderRequestBean)
                        putExtra("data", failureData.toString())
                    }
                    this@PayActivity.setResult(failureResult, result)
                    logWithTime("支付验证成功", " 验证失败 未知")
                    scheduleFinish()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun finishVerification(success: Boolean, orderRequestBean: OrderRequestBean) {
        if (success) {
            logWithTime("支付验证", " 验证成功")
        } else {
            logWithTime("支付验证", " 验证失败")
        }

        val result = Intent().apply {
            // Every path returns the order as a Serializable under "orderInfo"; the failure paths
            // also return a JSON string under "data".
            putExtra("orderInfo", orderRequestBean)
        }
        // On success only "orderInfo" is returned, with no "data" string.
        setResult(if (success) successResult else failureResult, result)
    }

    override fun finish() {
        super.finish()
        // Closes without a transition animation.
        overridePendingTransition(0, 0)
    }

    override fun onStart() {
        super.onStart()
        // The pause time is cleared while this page is visible and saved again in onStop, so
        // LocalDataStore records when it was last hidden.
        LocalDataStore.clearPauseTime()
    }

    override fun onStop() {
        super.onStop()
        LocalDataStore.savePauseTime()
    }

    /**
     * Whatever animation ids are passed, zero is used for both, so no caller can add a transition.
     */
    override fun overridePendingTransition(enterAnim: Int, exitAnim: Int) {
        super.overridePendingTransition(0, 0)
    }
    private fun logWithTime(log: String, message: String) {

    }
}
