/*
 * Gathers debug tools on one screen: it keeps an analytics URL in shared preferences, shows device
 * and push IDs, opens test pages and ads, posts a test notification, and zips or restores the
 * WebView data folder. Two payment tests go through ApiClient. createCheckout creates an order,
 * opens its checkout URL and queries that order three seconds later. createOrderTest creates an
 * order and passes its order number to launchBilling, which starts the billing flow and sends each
 * purchase token to verifyPayment. The buttons set up in initView can only be tapped after
 * initView has called initBilling, so billingClientLifecycle is always set before launchBilling
 * reads it.
 */
package com.games.yikegames.ui.mine.activity

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.databinding.ActivityInfoPageBinding
import detail.DetailFragment
import ads.AdManager
import ads.AdManager.InterstitialCallback
import ads.AdManager.RewardListener
import ads.DetailNavigator
import ads.ShareHelper
import com.applovin.sdk.AppLovinSdk
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ZipUtils
import com.games.yikegames.R
import com.games.yikegames.base.APP
import com.games.yikegames.base.BaseActivity
import com.games.yikegames.iap.billing.BillingClientLifecycle
import com.games.yikegames.logic.model.AdObject
import com.games.yikegames.logic.model.AppConfigBean
import com.games.yikegames.logic.model.GoodsBean
import com.games.yikegames.logic.model.OrderBean
import com.games.yikegames.logic.model.OrderQueryBean
import com.games.yikegames.logic.model.OrderRequestBean
import com.games.yikegames.logic.model.WebBean
import com.games.yikegames.logic.network.model.ApiResponse
import com.games.yikegames.ui.main.activity.MainActivity
import com.games.yikegames.ui.web.UrlWebActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.safedk.android.utils.Logger
import intent.AdConfig
import java.io.File
import org.json.JSONObject
import pub.devrel.easypermissions.AppSettingsDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import pub.devrel.easypermissions.EasyPermissions
import push.PushHelper
import ads.JsonUtils
import app.feedback.ApiClient
import app.storage.LocalDataStore

/**
 * Debug activity bound to ActivityInfoPageBinding. It implements PermissionCallbacks so that
 * EasyPermissions can hand camera permission results back to onPermissionsGranted and
 * onPermissionsDenied.
 */
class InfoPageActivity : BaseActivity<ActivityInfoPageBinding>(R.layout.activity_info_page),
    EasyPermissions.PermissionCallbacks {
    /**
     * prefsName and urlKey name the SharedPreferences file and the key under which initData reads
     * and saves the analytics URL.
     */
    private val prefsName = "shence_data"
    private val urlKey = "shence_url_key"
    /**
     * Tags the camera permission request. onPermissionsGranted reacts only to results that carry
     * this code.
     */
    private val permissionRequestCode = 1001
    /**
     * Set in initBilling from the application object. Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var billingClientLifecycle: BillingClientLifecycle

    private fun logWithTime(type: String, log: String) {
    }

    /**
     * Uses replace rather than add, so repeated taps leave one DetailFragment in fragmentContainer
     * and drop the old one. commit() is asynchronous, so the fragment appears on a later frame.
     */
    private fun showFragment() {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        ft.replace(R.id.fragmentContainer, DetailFragment.newInstance())
        ft.commit()
    }

    /**
     * Builds a test order from the first gsid in the static BillingClientLifecycle.gsidList and
     * posts it through ApiClient.createOrder. Only a reply with code 1 and a non-empty
     * mch_order_no goes on to launchBilling. Any exception thrown while the call is built is
     * printed and swallowed.
     */
    private fun createOrderTest() {
        try {

            val size = BillingClientLifecycle.gsidList.size
            // The list is checked first because indexing an empty list at 0 would throw
            // IndexOutOfBoundsException.
            if (size <= 0) {
                ToastUtils.showLong("没有获取到gsid list ,列表为空！！！")
                return
            }

            val gsid_str = BillingClientLifecycle.gsidList[0]

            val goods_id_str = "test_goods_1"
            val goods_name_str = "test goods"
            val params = gsid_str == null || TextUtils.isEmpty(goods_id_str) || TextUtils.isEmpty(goods_name_str)
            if (params) {
                JsonUtils.errorResult("params is null")
                LogUtils.e("createOrder params is null")
                return
            }
            // The fields are positional. The goods id "test_goods_1" is also the key that
            // launchBilling looks up in skuDetailsLiveData, so it must match a product the billing
            // client has loaded.
            val orderData = OrderRequestBean(
                2, "", 1, gsid_str, goods_id_str, "", "", 2000F, 1,
                "TEST1970010100000000", "test goods", "", "en"
            )
            var call: Call<ApiResponse<OrderBean>> = ApiClient.createOrder(orderData)
            // enqueue runs the request off the main thread. Retrofit's default Android executor
            // then delivers onResponse or onFailure on the main thread.
            call.enqueue(object : Callback<ApiResponse<OrderBean>> {
                override fun onResponse(
                    call: Call<ApiResponse<OrderBean>>,
                    response: Response<ApiResponse<OrderBean>>
                ) {
                    try {
                        // response.body() is null for non-2xx replies. In that case data and
                        // status are both null and the success branch is skipped.
                        val data: OrderBean? = response.body()?.data
                        val status: Int? = response.body()?.code
                        LogUtils.d("createOrder onResponse", data)

                        val logData = JsonUtils.toJson(data)
                        logWithTime("createOrder onResponse", logData)
                        if (status == 1 && data != null && !TextUtils.isEmpty(data?.mch_order_no)) {
                            val order_no = data?.mch_order_no
                            // TextUtils.isEmpty returns true for null, so passing that check means
                            // mch_order_no is non-null here.
                            launchBilling(order_no!!, orderData)
                            val resultObj = JsonUtils.successResult()
                            resultObj.put("msg", JsonUtils.toJsonObject(data))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Retrofit calls onFailure only for transport or conversion errors. An HTTP error
                // status still arrives in onResponse.
                override fun onFailure(call: Call<ApiResponse<OrderBean>>, t: Throwable) {
                    LogUtils.e("createOrder", "onFailure:" + t.message)
                    logWithTime("createOrder", "onFailure:" + t.message)
                    // A network failure leaves an empty result.
                    JsonUtils.emptyResult()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Creates a checkout order for the logged-in user with amount 200 * 100F = 20000F. When the
     * reply has code 1 and a checkout_url, it opens that URL in UrlWebActivity and schedules a
     * single status query.
     */
    private fun createCheckout() {

        // With no stored login, the uid sent is an empty string.
        val uid = LocalDataStore.getLoginInfo()?.id ?: ""
        val orderData_req = OrderRequestBean(
            1, uid, 1, "1", "xxx", "xxx",
            "xxx", 200 * 100F, 1, "TEST1970010100000000", "xxxx", "", "en"
        )

        val call = ApiClient.createOrder(orderData_req)
        call.enqueue(object : Callback<ApiResponse<OrderBean>> {
            override fun onResponse(
                call: Call<ApiResponse<OrderBean>>,
                response: Response<ApiResponse<OrderBean>>
            ) {
                val data: OrderBean? = response.body()?.data
                val resultObj = JsonUtils.successResult()
                resultObj.put("msg", JsonUtils.toJsonObject(data))
                val status: Int? = response.body()?.code
                LogUtils.d("createOrder onResponse", status, data)
                LogUtils.d("createOrder resultObj", resultObj)
                if (status == 1 && data != null && !TextUtils.isEmpty(data?.checkout_url)) {
                    val webBean = WebBean(
                        "", data.checkout_url, false
                    )
                    UrlWebActivity.start(this@InfoPageActivity, webBean)
                    // The query runs once, 3000 ms after the web page is started, whether or not
                    // the user has finished paying by then. The handler is on the main looper and
                    // is not tied to this activity's lifecycle.
                    val mainHandle = Handler(Looper.getMainLooper())
                    mainHandle.postDelayed({
                        queryOrder(data.mch_order_no!!)
                    }, 3000L)
                }
            }

            override fun onFailure(call: Call<ApiResponse<OrderBean>>, t: Throwable) {
                LogUtils.e("createOrder", "onFailure:" + t.message)

            }
        })
    }

    /**
     * Fetches the status of one order by its number. A code of 1 with data counts as success. Any
     * other reply becomes an error result carrying the server's info text, or "" when the body or
     * info is missing.
     */
    private fun queryOrder(order_no: String) {
        val call: Call<ApiResponse<OrderQueryBean>> = ApiClient.queryOrder(order_no)
        call.enqueue(object : Callback<ApiResponse<OrderQueryBean>> {
            override fun onResponse(
                call: Call<ApiResponse<OrderQueryBean>>,
                response: Response<ApiResponse<OrderQueryBean>>
            ) {
                try {
                    val data: OrderQueryBean? = response.body()?.data
                    val status: Int? = response.body()?.code
                    LogUtils.d("createOrder onResponse", data)

                    val logData = JsonUtils.toJson(data)
                    logWithTime("createOrder onResponse", logData)
                    if (status == 1 && data != null) {
                        val resultObj = JsonUtils.successResult()
                        resultObj.put("msg", data)
                    } else {
                        JsonUtils.errorResult(response.body()?.info ?: "")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ApiResponse<OrderQueryBean>>, t: Throwable) {
                LogUtils.e("createOrder", "onFailure:" + t.message)
                logWithTime("createOrder", "onFailure:" + t.message)
                JsonUtils.emptyResult()
            }
        })
    }

    /**
     * Looks up the SkuDetails for bean.goods_id in the map held by skuDetailsLiveData. If the map
     * has not loaded yet or lacks that id, it logs and returns without starting a purchase.
     */
    private fun launchBilling(orderNo: String, bean: OrderRequestBean) {
        val skuDetails = billingClientLifecycle.skuDetailsLiveData.value?.get(bean.goods_id)
        if (null == skuDetails) {
            val errorLog =
                "Could not find SkuDetails to make purchase."
            LogUtils.e("Billing", errorLog)
            logWithTime("Billing", errorLog)
            return
        }
        // The order number goes into the billing flow together with the product. The returned
        // response code is only logged; the outcome arrives later through purchaseLiveData.
        val responseCode =
            billingClientLifecycle.launchBillingFlow(this, skuDetails, orderNo)
        LogUtils.d("调起支付成功后", responseCode)
        logWithTime("调起支付成功后", responseCode.toString())

        //订阅 购买状态变化
        billingClientLifecycle.purchaseLiveData.observe(this) {
            it?.let { purchases ->
                for (purchase in purchases) {
                    val sku = purchase.skus[0]
                    val token = purchase.purchaseToken
                    LogUtils.d("createOrder 收到支付状态变化")
                    logWithTime("createOrder", " 收到支付状态变化")
                    // Each purchase's token is written into the same bean before it is verified,
                    // so the bean holds the token of the purchase handled last.
                    bean.payment_token = token
                    verifyPayment(bean)
                }
            }
        }
    }


    /**
     * Appends the request JSON to requestLogText, sends the bean to
     * ApiClient.verifyGooglePayState, then appends the returned data JSON. The text view grows
     * with every call and is never cleared here.
     */
    private fun verifyPayment(bean: OrderRequestBean) {

        binding.requestLogText.text =
            binding.requestLogText.text.toString() + "\n请求参数：\n" + JsonUtils.toJson(bean)
        val call = ApiClient.verifyGooglePayState(bean)
        call.enqueue(object : Callback<ApiResponse<OrderBean>> {
            override fun onResponse(call: Call<ApiResponse<OrderBean>>, response: Response<ApiResponse<OrderBean>>) {
                try {

                    val data: OrderBean? = response.body()?.data
                    val status: Int? = response.body()?.code
                    LogUtils.d("createOrder verityGooglePayState onResponse", data)

                    val logData = JsonUtils.toJson(data)
                    logWithTime("createOrder verityGooglePayState onResponse", logData)
                    // This runs in the main-thread callback, which is what allows the view to be
                    // updated directly.
                    binding.requestLogText.text =
                        binding.requestLogText.text.toString() + "\n返回结果：\n${JsonUtils.toJson(data)}"

                    if (status == 1 && data != null && !TextUtils.isEmpty(data?.mch_order_no)) {
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ApiResponse<OrderBean>>, t: Throwable) {
                LogUtils.e("createOrder", "onFailure:" + t.message)
                logWithTime("createOrder", "onFailure:" + t.message)
            }
        })
    }

    /**
     * Clears focus first, then hides the soft keyboard using the view's window token. With
     * HIDE_NOT_ALWAYS the keyboard stays up if the user opened it explicitly. A null service
     * returns early.
     */
    private fun hideKeyboard(view: View) {
        view.clearFocus()
        try {
            val imm: InputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initData() {
        val sp = getSharedPreferences(prefsName, MODE_PRIVATE)
        val url = sp.getString(urlKey, "http://analytics.gamesite.example/sa?project=ina_production")
        binding.etShenceUrl.setText(url)
        binding.saveShenceButton.setOnClickListener {
            val text = binding.etShenceUrl.text.toString().trim()
            if (text.startsWith("http")) {
                // apply() writes to disk asynchronously, but the new value is visible to readers
                // of these preferences at once.
                getSharedPreferences(prefsName, MODE_PRIVATE).edit()
                    .putString(urlKey, text).apply()
                ToastUtils.showLong("Save successfully")
                hideKeyboard(binding.etShenceUrl)
            } else {
                ToastUtils.showLong("Please check url")
            }
        }

        binding.deviceIdText.text = "devicesId:" + DeviceUtils.getUniqueDeviceId()
    }

    override fun initView() {
        binding.openImgButton.setOnClickListener {
            openImage()

        }

        binding.notifyButton.setOnClickListener {
            pushTest()
        }

        binding.fragmentButton.setOnClickListener {
            showFragment()
        }

        binding.gamesListButton.setOnClickListener {
            GamesListActivity.start(this, "")
        }

        BarUtils.addMarginTopEqualStatusBarHeight(binding.toolbar.toolbarLayout)
        binding.toolbar.titleText.text = "DebugMode"
        binding.toolbar.backButton.setOnClickListener {
            finish()
        }


        // The push external user id is set even when uid is missing and the id is an empty string.
        // The copy button only appears when the id is non-empty.
        val signalId = LocalDataStore.getConfig().uid ?: ""
        PushHelper.setExternalUserId(signalId)
        binding.pushIdLayout.visibility = View.VISIBLE
        binding.externalIdText.text = "onsignal ExternalUserId:$signalId"
        if (!TextUtils.isEmpty(signalId)) {
            binding.copyIdButton.visibility = View.VISIBLE
            binding.copyIdButton.setOnClickListener {
                ToastUtils.showLong("Copied")
                copyToClipboard(signalId)
            }
        }

        binding.resetButton.setOnClickListener {
            backup()
        }
        binding.restoreButton.setOnClickListener {
            restoreFromBackup()
        }

        binding.testOrderButton.setOnClickListener {
            // The URL must start with "http". The entered link is placed in a GoodsBean with fixed
            // code, name, images and cid, and DetailNavigator.openDetail opens it.
            val text = binding.urlInput.text.toString().trim()
            if (!text.startsWith("http")) {

                ToastUtils.showLong("请输入正确的http链接")
                return@setOnClickListener
            }
            if (!TextUtils.isEmpty(text)) {
                val goods = GoodsBean()
                goods.code = "GM202308312515988533";
                goods.name = "TEST";
                goods.logo = "https://www.gamesite.example/upload/c7/681c869974b49a299e76cb61d2276b.png"
                goods.cover = "https://www.gamesite.example/upload/c7/681c869974b49a299e76cb61d2276b.png"
                goods.cid = "31";
                goods.link = text
                // A checked test-mode box gives screen 0 (landscape); unchecked gives 1 (portrait).
                goods.screen = if (binding.testModeCheck.isChecked) {
                    0
                } else {
                    1
                }
                DetailNavigator.openDetail(goods)
            }
        }

        binding.openDetailButton.setOnClickListener {
            val text = binding.urlInput.text.toString().trim()
            if (!text.startsWith("http")) {

                ToastUtils.showLong("请输入正确的http链接")
                return@setOnClickListener
            }
            if (!TextUtils.isEmpty(text)) {
                // pendingUrl lives in the companion object, so it outlives this activity. It is
                // passed to MainActivity as the "url" extra with mode "1".
                pendingUrl = text
                MainActivity.start(this, "1", Intent().putExtra("url", pendingUrl))
            }
        }

        binding.appIdButton.setOnClickListener {
            val text = binding.appIdInput.text.toString().trim()
            onAppIdResult(text)
        }

        binding.cameraButton.setOnClickListener {
            if (hasCameraPermission()) {
                onCameraGranted()
            } else {
                requestCameraPermission()
            }
        }

        binding.webButton.setOnClickListener {
            val webBean = WebBean(
                "", "", false
            )
            UrlWebActivity.start(this, webBean)
        }
        // config is read once when the view is set up. Saving mutates this same object and writes
        // it back whole. When the JSON fails to parse, the stored config is left unchanged.
        val config = LocalDataStore.getConfig()
        binding.appConfigInput.setText(JsonUtils.toJson(config.app_config))
        binding.saveConfigButton.setOnClickListener {
            val jsonData = JsonUtils.fromJson(
                binding.appConfigInput.text.toString().trim(),
                AppConfigBean::class.java
            )
            if (null != jsonData) {
                config.app_config = jsonData
                LocalDataStore.saveConfig(config)
                ToastUtils.showLong("保存成功，请重启应用测试")
            } else {
                ToastUtils.showLong("请输入json格式")
            }
        }

        binding.testAdButton.setOnClickListener {
            // Shows the progress bar, then requests an interstitial on placement "test" with a
            // callback that only logs.
            binding.pbAdLoad.visibility = View.VISIBLE
            AdManager.showInterstitial(this, "", "test", InterstitialTestCallback())
        }

        binding.testBannerButton.setOnClickListener {
            AdManager.showBanner(this, "", "")
        }

        binding.testInterstitialButton.setOnClickListener {
            AdManager.showInterstitial(this, "", "testInterstitial", null)
        }

        binding.testNativeButton.setOnClickListener {
            AdManager.showAd(this, "", "", null)
        }

        binding.testRewardButton.setOnClickListener {
            AdManager.showRewardAd(this, "", "testRewardAd", InfoRewardCallback())
        }

        binding.mediationDebuggerButton.setOnClickListener {
            // Opens the ad SDK's built-in mediation debugger for this context.
            AppLovinSdk.getInstance(this).showMediationDebugger()
        }

        binding.shareButton.setOnClickListener {
            ShareHelper.share(this, "")
        }

        // The label names the mode a tap switches to. In fragment mode it offers dialog, otherwise
        // fragment.
        binding.togglePageButton.text = if (AdConfig.isFragmentMode()) {
            "修改dialog"
        } else {
            "修改fragment"
        }
        binding.togglePageButton.setOnClickListener {
            // Flips the stored mode first, then relabels from the new value, so the label always
            // matches what the next tap will do.
            AdConfig.setFragmentMode(!AdConfig.isFragmentMode())
            binding.togglePageButton.text = if (AdConfig.isFragmentMode()) {
                "修改dialog"
            } else {
                "修改fragment"
            }
        }

        binding.crashLogButton.setOnClickListener {
            // Looks in filesDir/crash. listFiles() returns null when the folder is missing or is
            // not a directory, which skips the block.
            val crashDir = File(filesDir.toString() + File.separator + "crash" + File.separator)
            if (crashDir.listFiles() != null && !crashDir.listFiles()!!.isEmpty()) {
                // Shows the number of crash logs, then shares the first file. listFiles() gives no
                // ordering guarantee, so that file is not necessarily the newest.
                binding.crashLogCount.text = "共${crashDir.listFiles()?.size ?: 0}个崩溃日志"
                val files = crashDir.listFiles()
                if (files != null) {
                    val file = files.first();
                    if (file != null) {
                        ShareHelper.shareFile(this, file)
                    }
                }
            }
        }



        binding.createOrderButton.setOnClickListener {
            createCheckout()
        }

        binding.payButton.setOnClickListener {
            createOrderTest()
        }


        // Unlike the other URL buttons, this one accepts any non-empty text without an "http"
        // check. It lets the system pick a handler for ACTION_VIEW, and any exception is printed.
        binding.openLinkButton.setOnClickListener {
            try {
                val url = binding.urlInput.text.toString().trim()
                if (url.isNotEmpty()) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    }
                    startActivitySafely(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // prepare runs before initBilling. initBilling must come before any payment button is
        // used, because launchBilling reads billingClientLifecycle.
        prepare()
        initBilling()



        try {
            // Shows where LogUtils is currently writing its log file. A failure to get the path is
            // printed and the text is left unset.
            val curLogPath = LogUtils.getCurrentLogFilePath();
            val tag = "日志路径：$curLogPath"
            LogUtils.e(tag)
            binding.logPathText.text = "日志路径：" + File(curLogPath)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Posts an empty string on the "event_open_img" LiveEventBus channel for observers elsewhere,
     * then closes this screen.
     */
    private fun openImage() {
        LiveEventBus.get<String>("event_open_img").post("")
        finish()
    }

    /**
     * Takes the shared BillingClientLifecycle from the APP instance and adds it as an observer, so
     * it follows this activity's lifecycle. Every delivered purchase is then verified with a newly
     * built test order.
     */
    private fun initBilling() {
        billingClientLifecycle = (application as APP).getBillingClientLifecycle();
        lifecycle.addObserver(billingClientLifecycle)
        billingClientLifecycle.purchaseLiveData.observe(this) { purchases ->
            for (purchase in purchases ?: emptyList()) {
                val sku = purchase.skus[0]
                val token = purchase.purchaseToken
                LogUtils.d("createOrder 收到支付状态变化")
                logWithTime("createOrder", " 收到支付状态变化")
                val goods_id_str = "test_goods_1"
                val goods_name_str = "test goods"
                val params = TextUtils.isEmpty(goods_id_str) || TextUtils.isEmpty(goods_name_str)
                if (params) {
                    JsonUtils.errorResult("params is null")
                    LogUtils.e("createOrder params is null")
                    return@observe
                }
                // A new OrderRequestBean is built for each purchase, so each token is sent in its
                // own request object. Its gsid is empty, unlike the order built in
                // createOrderTest.
                val orderData = OrderRequestBean(
                    2, "", 1, "", goods_id_str, "", "", 2000F, 1,
                    "TEST1970010100000000", "test goods", "", "en"
                )
                orderData.payment_token = token
                verifyPayment(orderData)
            }
        }
    }




    /**
     * Reports whether CAMERA is already granted. The camera button uses it to choose between
     * onCameraGranted and requestCameraPermission.
     */
    private fun hasCameraPermission(): Boolean {
        return EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)
    }

    /**
     * EasyPermissions shows the rationale text when the system asks for one. The result comes back
     * through onRequestPermissionsResult.
     */
    private fun requestCameraPermission() {
        LogUtils.e("requestPermission")
        EasyPermissions.requestPermissions(
            this,
            "In order to scan the qrcode, please turn on camera.",
            permissionRequestCode,
            Manifest.permission.CAMERA
        )
    }

    private fun onCameraGranted() {
    }

    /**
     * Wired to resetButton. It only zips the current WebView data and clears nothing.
     */
    private fun backup() {
        backupWebView()
    }

    private fun restoreFromBackup() {
        doRestore()
    }

    private fun onAppIdResult(appId: String) {
    }

    /**
     * Reads a "result" string extra from any returning activity, whatever the request or result
     * code. A non-null value is passed to onAppIdResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val stringExtra = data?.getStringExtra("result")
        LogUtils.d("stringExtra", stringExtra)
        if (stringExtra != null) {
            onAppIdResult(stringExtra)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The result is passed to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogUtils.e("权限获取")
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Only results for permissionRequestCode are handled. The first CAMERA entry found calls
     * onCameraGranted once and stops the loop.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String?>) {
        when (requestCode) {
            permissionRequestCode -> {
                for (perm in perms) {
                    if (Manifest.permission.CAMERA == perm) {
                        onCameraGranted()
                        return
                    }
                }
            }
        }
    }

    /**
     * The settings dialog appears only when a permission was denied with "don't ask again". An
     * ordinary denial does nothing, and the request code is not checked.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String?>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                    .setRationale(R.string.camera_permission_deny)
                    .build().show()
        }
    }

    private fun pushTest() {
        showPushNotification(this)

    }

    /**
     * zipFile returns false when zipping fails, and that result picks the toast text. Exceptions
     * are printed without a toast.
     */
    private fun backupWebView() {
        try {
            // This zips the whole app_webview folder to record.zip in the app's own files folder,
            // which other apps can't read. doRestore later reads that same file back.
            val dataPath = File(PathUtils.getInternalAppDataPath(), "app_webview")
            val appPath = File(PathUtils.getInternalAppFilesPath(), "record.zip")
            val result = ZipUtils.zipFile(dataPath, appPath)
            ToastUtils.showLong(if (result) "复制成功" else "复制失败")
            LogUtils.d("result:$result")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs only when record.zip exists, and works in this order: the current app_webview folder is
     * zipped to a timestamped file, then deleted, then record.zip is unzipped into the app data
     * folder. Zipping first keeps the current state recoverable. Success means the unzip returned
     * at least one file. Without record.zip, only a toast is shown.
     */
    private fun doRestore() {
        try {
            val appPath = File(PathUtils.getInternalAppDataPath(), "app_webview")
            val dataPath = File(PathUtils.getInternalAppFilesPath(), "record.zip")
            if (dataPath.exists()) {
                //备份
                ZipUtils.zipFile(
                    appPath,
                    File(PathUtils.getInternalAppFilesPath(), "record" + TimeUtils.getNowString() + ".zip")
                )
                //删除
                FileUtils.delete(appPath)
                //恢复
                val result: Boolean = ZipUtils.unzipFile(dataPath, File(PathUtils.getInternalAppDataPath())).size > 0
                ToastUtils.showLong( if (result) "恢复成功" else "恢复失败")
                LogUtils.d("result:$result")
            } else {
                ToastUtils.showLong("暂无记录，无法恢复")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns false for a null intent. Otherwise it returns ActivityUtils.startActivity's result,
     * which reports whether the start succeeded.
     */
    private fun startActivitySafely(intent: Intent?): Boolean {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/blankj/utilcode/util/ActivityUtils;->startActivity(Landroid/content/Intent;)Z")
        if (intent == null) return false
        return ActivityUtils.startActivity(intent)
    }

    /**
     * The clip has a null label. A failure to set the clip is printed, and the toast was already
     * shown by the caller.
     */
    private fun copyToClipboard(data: String?) {
        try {
            val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, data))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Nested rather than inner, so it keeps no reference to the activity. It only logs show, close
     * and video-error events and ignores load, loaded and click.
     */
    class InterstitialTestCallback : InterstitialCallback {
        override fun onAdLoadFailed(errorCode: Int, errorMsg: String) {

        }

        override fun onAdLoaded(adObject: Int, placement: String) {
        }

        override fun onInterstitialAdShow(result: JSONObject) {
            LogUtils.e("Interstitial test onInterstitialAdShow")
        }

        override fun onInterstitialAdClicked() {
        }

        override fun onInterstitialAdClose(adObject: AdObject) {
            LogUtils.d("Interstitial test onAdClose")
        }

        override fun onInterstitialAdVideoError() {
            LogUtils.e("Interstitial test onInterstitialAdVideoError")
        }
    }

    /**
     * Logs each reward event with its JSON result where one is given. It performs no other action.
     */
    class InfoRewardCallback : RewardListener {
        override fun onRewardResult(result: JSONObject) {
            LogUtils.d("showReward result", result)
        }

        override fun onRewardAdClose(adObject: AdObject) {
            LogUtils.d("showReward onAdClose result")
        }

        override fun onRewardFailed(result: JSONObject) {
            LogUtils.d("showReward onRewardFailed result", result)
        }

        override fun onAdClicked() {
            LogUtils.d("showReward onAdClicked result")

        }
    }

    companion object {
        /**
         * Held in the companion object, so its value is shared across instances and kept after
         * this activity finishes.
         */
        private var pendingUrl = ""

        /**
         * Makes sure the channel exists, then builds a notification that opens MainActivity with a
         * detail-path URI. NEW_TASK with CLEAR_TASK clears the existing task when tapped.
         * FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with request code 0, and
         * FLAG_IMMUTABLE is required on Android 12 and above.
         */
        private fun showPushNotification(activity: InfoPageActivity) {
            activity.ensureChannel()

            val intent = Intent(activity, MainActivity::class.java).apply {
                data = Uri.parse("/page/detail?code=GM202407195104352172")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            val pendingIntent: PendingIntent = PendingIntent.getActivity(
                activity,
                0,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // The channel id must match the one ensureChannel creates. On Android 8 and above a
            // notification posted to a missing channel is not shown.
            val builder = NotificationCompat.Builder(activity, "oppo_notification")
                .setSmallIcon(R.drawable.ic_empty_app)
                .setContentTitle("test push ")
                .setContentText("click open main page")
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)

            val notificationManager = NotificationManagerCompat.from(activity)
            // Without a granted POST_NOTIFICATIONS permission the method returns silently and
            // posts nothing.
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            // Id 1002 is fixed, so each tap replaces the earlier test notification instead of
            // adding another.
            notificationManager.notify(1002, builder.build())
        }

        /**
         * On Android 8 and above, looks up the fixed channel id and creates the channel from the
         * given id, name and importance only when that lookup finds nothing. Any exception is
         * printed.
         */
        private fun createNotificationChannel(
            context: InfoPageActivity,
            channelId: String,
            name: String,
            importance: Int
        ) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val notificationManager =
                        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    val notificationChannel: NotificationChannel? =
                        notificationManager.getNotificationChannel("oppo_notification")
                    if (notificationChannel == null) {
                        val notificationChannel =
                            NotificationChannel(
                                channelId,
                                name,
                                importance
                            )
                        notificationChannel.description = ""
                        notificationChannel.enableLights(false) // 关闭灯光
                        notificationChannel.enableVibration(false) // 关掉震动
                        notificationChannel.setShowBadge(false) // 关闭通知小红点
                        notificationChannel.lightColor = Color.GREEN // 通知出现时的闪灯（如果 android 设备支持的话）
                        notificationManager.createNotificationChannel(notificationChannel)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        /**
         * Extension on the activity that requests the push channel at minimum importance. Below
         * Android 8 channels do not exist, so nothing happens.
         */
        private fun InfoPageActivity.ensureChannel() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel(this, "oppo_notification", "Game Push", NotificationManager.IMPORTANCE_MIN)
            }
        }

        fun prepare() {
        }
    }

}
