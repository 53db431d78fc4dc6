package com.games.yikegames.ui.main.activity

import ads.AdManager
import ads.AdvertisingIdHelper
import ads.ImageLoader
import ads.LocationHelper
import ads.StoreLauncher
import ads.launchInActivity
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BannerBinding
import app.databinding.ListPageBaseBinding
import app.obdezo.ImageVideoFragment
import app.storage.LocalDataStore
import app.viewmodel.ActionViewModel
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PermissionUtils
import com.bumptech.glide.Glide
import com.games.yikegames.R
import com.games.yikegames.base.APP
import com.games.yikegames.base.BaseActivity
import com.games.yikegames.logic.model.CategoryBean
import com.games.yikegames.logic.model.ConfigBean
import com.games.yikegames.logic.model.VersionControlBean
import com.games.yikegames.logic.model.WebBean
import com.games.yikegames.logic.network.model.BaseResponse
import com.games.yikegames.logic.network.model.FailureResponse
import com.games.yikegames.logic.network.model.SuccessResponse
import com.games.yikegames.ui.login.activity.LoginPreActivity
import com.games.yikegames.ui.main.adapter.HomeAdapter
import com.games.yikegames.ui.search.activity.SearchActivity
import com.games.yikegames.widget.webview.RobustWebView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnBannerListener
import intent.IntentKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * The home screen: the categories and games from the server under the banners, with search and
 * the mine page. It also opens the game a link names (a widget, a push, a shared code), applies
 * the server's config and version check, and shows the server's splash image for what is left of
 * the splash time.
 */
class MainActivity : BaseActivity<ListPageBaseBinding>(R.layout.home_page) {

    private val viewModel: ActionViewModel by ViewModelLazy(
        ActionViewModel::class,
        ActivityStoreProvider(this),
        ActivityFactoryProvider(this),
        ActivityExtrasProvider(null, this)
    )

    /**
     * A main-looper handler also handed out through getUiHandler. onDestroy clears everything
     * posted on it, including the splash hide.
     */
    private val uiHandler = Handler(Looper.getMainLooper())

    /** A detail request is on its way; a second link is not followed until it is answered. */
    private var isLoading = false

    /** Where the link being opened came from ("widget", "push", "share", "banner"); "App" otherwise. */
    private var pageSource = "App"
    /** The home as a web page (H5 mode); the home here is the native list, so there is none. */
    private var webView: RobustWebView? = null
    private var versionControl: VersionControlBean? = null
    private var upgradeDialog: AlertDialog? = null
    private var configApplied = false

    /** How long the splash image may still show, handed on by the launcher (ms). */
    private var remainingTime = 0L

    private val categories = ArrayList<CategoryBean>()
    private val homeAdapter by lazy { HomeAdapter(categories) }
    private var bannerBinding: BannerBinding? = null

    /**
     * Only reconnects are broadcast; a disconnect posts nothing. The listener is removed in
     * onDestroy.
     */
    private val networkListener = object : NetworkUtils.OnNetworkStatusChangedListener {
        override fun onDisconnected() {}

        override fun onConnected(networkType: NetworkUtils.NetworkType) {
            LiveEventBus.get<NetworkUtils.NetworkType>("event_network_changed").post(networkType)
        }
    }

    override fun initView() {
        // This is zero when the launcher passed no time, and then showSplashImage shows nothing.
        remainingTime = intent.getLongExtra("remainingTime", 0L)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = homeAdapter
        // Pull-to-refresh reloads the first page only; the home has no paging.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { loadHome() }
        binding.emptyLayout.setOnClickListener { loadHome() }
        binding.searchInput.setOnClickListener {
            SearchActivity.start(this, "")
        }
        binding.avatarImage.setOnClickListener { LoginPreActivity.start(this) }
        ImageLoader.loadWithDefaultPlaceholder(binding.avatarImage, LocalDataStore.getUserAvatar())

        observeEvents()
        collectResponses()
        NetworkUtils.registerNetworkStatusChangedListener(networkListener)
    }

    override fun initData() {
        // The flag lives in the companion, so a second or recreated home screen skips this.
        if (!pushStarted) {
            pushStarted = true
            (application as APP).initPush()
        }
        // The home list that APP fetched at start; a new language drops it, and a failed or
        // missing fetch is asked again here.
        val prefetched = APP.preHomeList
        // With changeLanguage the cached list is skipped, and a fetch starts even while APP's own
        // fetch is still running.
        if (prefetched != null && !intent.hasExtra("changeLanguage")) {
            showHome(prefetched)
        } else if (!APP.homeListIsLoading || intent.hasExtra("changeLanguage")) {
            loadHome()
        } else {
            // APP's fetch is still running, so this waits for event_fetch_cate_result rather than
            // asking twice.
            binding.loadingBar.visibility = View.VISIBLE
        }
        APP.bannerList?.let { showBanners(it) }
        viewModel.loadConfig()
        viewModel.loadVersionConfig()
        // Handles a link in the launching intent. Links that arrive later come through
        // onNewIntent.
        openLink(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so getIntent returns this one from now on.
        setIntent(intent)
        openLink(intent)
    }

    override fun onResume() {
        super.onResume()
        // A forced update comes back each time the user returns without updating.
        if (upgradeDialog?.isShowing != true && "1" == versionControl?.upgrade_type) {
            applyVersionControl(versionControl)
        }
    }

    @Deprecated("Back goes to the image feed first while it is open.")
    override fun onBackPressed() {
        val feed = supportFragmentManager.findFragmentByTag(FEED_TAG) as? ImageVideoFragment
        // The feed takes Back while it is open. Only when it declines does the activity handle
        // Back.
        if (feed?.handleBackPress() == true) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener)
        uiHandler.removeCallbacksAndMessages(null)
    }

    private fun observeEvents() {
        LiveEventBus.get<Boolean>("event_fetch_cate_result").observe(this) { success ->
            if (success) showHome(APP.preHomeList) else loadHome()
        }
        LiveEventBus.get<Boolean>("FETCH_BANNER_LOAD_RESULT").observe(this) { success ->
            if (success) showBanners(APP.bannerList)
        }
        LiveEventBus.get<ConfigBean>("event_app_config").observe(this) { config -> applyConfig(config) }
        LiveEventBus.get<String>("event_open_img").observe(this) {
            // The feed closes itself, on its menu's close or on Back (onBackPressed).
            if (supportFragmentManager.findFragmentByTag(FEED_TAG) == null) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.home_page_body_frame, ImageVideoFragment.newInstance(), FEED_TAG)
                    .commit()
            }
        }
        // Back from the background: the app-open ad when one is due, else a due interstitial.
        LiveEventBus.get<Boolean>("event_app_state_change").observe(this) { inBackground ->
            if (inBackground) return@observe
            if (LocalDataStore.isOpenAdDue()) {
                APP.appOpenManager?.showAdIfAvailable(AppOpenListener())
            } else if (LocalDataStore.isTriggerAdDue()) {
                AdManager.showInterstitial(this, "", "appResume", InterstitialAdListener())
            }
        }
    }

    private fun collectResponses() {
        launchInActivity { viewModel.appConfig.collect(ConfigCollector(false, null, false, false, this@MainActivity)) }
        launchInActivity { viewModel.versionConfig.collect(VersionControlCollector(false, null, false, false, this@MainActivity)) }
        // Only the detail collector is built with true as its first argument.
        launchInActivity {
            viewModel.gameInfo.collect(
                DetailPageCollector(true, null, false, false, this@MainActivity)
            )
        }
        launchInActivity { viewModel.paymentMethods.collect(PayMethodCollector(false, "", false, false)) }
        launchInActivity { viewModel.deviceReport.collect(AddDevicesCollector(false, null, false, false)) }
        launchInActivity {
            viewModel.categories.collect(object : FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    // Start, empty and completion states are ignored. Only success updates
                    // APP.preHomeList, so a failure keeps the previous cache.
                    if (value is SuccessResponse) {
                        @Suppress("UNCHECKED_CAST")
                        val list = value.data as List<CategoryBean>?
                        APP.preHomeList = list
                        showHome(list)
                    } else if (value is FailureResponse) {
                        showHome(null)
                    }
                }
            })
        }
    }

    private fun loadHome() {
        binding.loadingBar.visibility = View.VISIBLE
        binding.emptyLayout.visibility = View.GONE
        // This always asks for page 1 of HOME_PAGE_SIZE (10) categories.
        viewModel.loadCategories(1, HOME_PAGE_SIZE)
    }

    /** A null or empty list shows the retry view, unless games are already shown. */
    private fun showHome(list: List<CategoryBean>?) {
        binding.loadingBar.visibility = View.GONE
        binding.refreshLayout.finishRefresh()
        if (list.isNullOrEmpty()) {
            binding.emptyLayout.visibility = if (categories.isEmpty()) View.VISIBLE else View.GONE
            return
        }
        binding.emptyLayout.visibility = View.GONE
        homeAdapter.setList(list)
    }

    private fun showBanners(banners: List<com.games.yikegames.logic.model.Banner>?) {
        if (banners.isNullOrEmpty()) return
        // The header is inflated and attached once. Later calls only swap the banner adapter and
        // the click listener.
        val header = bannerBinding ?: DataBindingUtil.inflate<BannerBinding>(
            layoutInflater, R.layout.home_banner, binding.recyclerView, false
        ).also {
            bannerBinding = it
            it.banner.addBannerLifecycleObserver(this)
            it.banner.setIndicator(it.indicator, false)
            homeAdapter.setHeaderView(it.root)
        }
        header.banner.setAdapter(object : BannerImageAdapter<com.games.yikegames.logic.model.Banner>(banners) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: com.games.yikegames.logic.model.Banner,
                position: Int,
                size: Int
            ) {
                ImageLoader.loadWithDefaultPlaceholder(holder.imageView, data.url)
            }
        })
        // A game code wins over a web link. A banner with neither does nothing.
        header.banner.setOnBannerListener(OnBannerListener<Any> { data, _ ->
            val banner = data as com.games.yikegames.logic.model.Banner
            if (!banner.game_code.isNullOrEmpty()) {
                openDetail(banner.game_code!!, "banner")
            } else if (!banner.link.isNullOrEmpty()) {
                IntentKeys.ExtraKeys.openWeb(WebBean(banner.name, banner.link))
            }
        })
    }

    /**
     * The widget's "url" extra (a page, or "/page/detail?code=CODE"), a push's data path, or a game
     * code that a share link left behind.
     */
    private fun openLink(intent: Intent) {
        val url = intent.getStringExtra("url")
        val data = intent.data
        when {
            // One source is followed per intent, in this order: the widget url, then the data uri,
            // then a saved share code.
            !url.isNullOrEmpty() -> openUrl(url, "widget")
            data != null -> openUrl(data.toString(), "push")
            !LocalDataStore.getShareGameCode().isNullOrEmpty() ->
                openDetail(LocalDataStore.getShareGameCode()!!, "share")
        }
    }

    private fun openUrl(url: String, source: String) {
        // For example "/page/detail?code=g1" opens game g1. A detail url with no code is dropped,
        // and any other url opens as a web page.
        if (url.contains(DETAIL_PATH)) {
            val code = Uri.parse(url).getQueryParameter("code")
            if (!code.isNullOrEmpty()) openDetail(code, source)
        } else {
            IntentKeys.ExtraKeys.openWeb(WebBean("", url))
        }
    }

    /** Asks the server for the game; DetailPageCollector opens it. */
    private fun openDetail(code: String, source: String) {
        // A link that arrives while another is loading is dropped, not queued, and pageSource
        // keeps the first link's source.
        if (isLoading) return
        isLoading = true
        pageSource = source
        viewModel.loadDetail(code)
    }

    private fun applyConfig(config: ConfigBean?) {
        // Config is applied once per activity even if the event fires again. A null config does
        // not use up that once.
        if (config == null || configApplied) return
        configApplied = true
        LocalDataStore.saveConfig(config)
        // The payment method of this user, kept for the game pages.
        val uid = config.uid
        if (!uid.isNullOrEmpty()) viewModel.loadPaymentMethods(uid)
        reportDevice()
        val cover = config.app_init_cover
        if (!cover.isNullOrEmpty()) {
            // downloadOnly fetches the file without showing it. Showing is left to the listener,
            // which is given the url and this activity.
            Glide.with(this).downloadOnly().load(cover).listener(SplashImageListener(cover, this)).preload()
        }
    }

    /** The update dialog: "1" upgrade types can't be put off, the others can. */
    private fun applyVersionControl(version: VersionControlBean?) {
        // Does nothing unless is_upgrade is "1", and never stacks a second dialog.
        if (version == null || "1" != version.is_upgrade || upgradeDialog?.isShowing == true) return
        val forced = "1" == version.upgrade_type
        val builder = AlertDialog.Builder(this)
            .setTitle(version.title)
            .setMessage(version.content)
            .setCancelable(!forced)
            .setPositiveButton(R.string.upgrade_now) { _, _ -> StoreLauncher.jumpToAppStore(this) }
        if (!forced) builder.setNegativeButton(R.string.upgrade_later, null)
        upgradeDialog = builder.show()
    }

    /** Tells the server about a device that came through a promoter, once, with where it is. */
    private fun reportDevice() {
        if (!LocalDataStore.isPromoterActive()) return
        // Without location permission the report goes out at once, with whatever coordinates were
        // saved earlier, if any.
        if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            sendDevice()
            return
        }
        LocationHelper().requestLocation(this, object : LocationHelper.LocationCallback {
            override fun onLocation(location: Location) {
                LocalDataStore.saveLongLat(location.longitude, location.latitude)
                sendDevice()
            }

            override fun onFailure() {
                sendDevice()
            }
        })
    }

    private fun sendDevice() {
        launchInActivity {
            // The advertising id is fetched off the main thread. Any failure sends an empty id
            // rather than dropping the report.
            val gaid = withContext(Dispatchers.IO) {
                try {
                    AdvertisingIdHelper.getGaid(applicationContext)
                } catch (e: Exception) {
                    ""
                }
            }
            val longLat = LocalDataStore.getLongLat()
            viewModel.reportDevice(
                LocalDataStore.getPromoter(), gaid, (System.currentTimeMillis() / 1000).toString(),
                DeviceUtils.getModel(), DeviceUtils.getAndroidID(),
                longLat?.getOrNull(0) ?: "", longLat?.getOrNull(1) ?: ""
            )
        }
    }

    /** Shows the server's splash image over the home for the rest of the splash time. */
    fun showSplashImage(path: String, imageUrl: String) {
        // Runs at most once, because remainingTime is zeroed after the first show.
        if (remainingTime <= 0 || isFinishing) return
        val splash = binding.backImage
        ImageLoader.loadNoPlaceholder(splash, path)
        splash.visibility = View.VISIBLE
        // The hide is posted on uiHandler so that onDestroy can cancel it.
        uiHandler.postDelayed({ splash.visibility = View.GONE }, remainingTime)
        remainingTime = 0
    }

    companion object {
        private const val HOME_PAGE_SIZE = 10
        private const val DETAIL_PATH = "/page/detail"
        private const val FEED_TAG = "image_feed"

        /** Push is set up once per process, by the first home screen. */
        private var pushStarted = false

        /** From the launcher: its extras (the splash time left) and link go along. */
        @JvmStatic
        fun start(context: Context, type: String, intent: Intent) {
            val main = Intent(context, MainActivity::class.java)
            // Copies every extra, including remainingTime and url, and also the data uri, so
            // openLink sees the launcher's link.
            intent.extras?.let { main.putExtras(it) }
            main.data = intent.data
            context.startActivity(main)
        }

        @JvmStatic
        fun start(context: Context, type: String) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }

        /** Back to the home screen that is already open, closing what is above it. */
        @JvmStatic
        fun open(activity: Activity, type: String) {
            val intent = Intent(activity, MainActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses the existing instance and delivers this intent to
            // onNewIntent instead of recreating the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun setLoading(activity: MainActivity, loading: Boolean) {
            activity.isLoading = loading
        }

        @JvmStatic
        fun getUiHandler(activity: MainActivity): Handler = activity.uiHandler

        @JvmStatic
        fun getPageSource(activity: MainActivity): String = activity.pageSource

        @JvmStatic
        fun setSourceTag(activity: MainActivity, tag: String) {
            activity.pageSource = tag
        }

        /** The home's web page has gone on from its first page to a game's detail. */
        @JvmStatic
        fun isDetailPageOpened(activity: MainActivity): Boolean = activity.webView?.canGoBack() == true

        @JvmStatic
        fun getWebView(activity: MainActivity): RobustWebView? = activity.webView

        @JvmStatic
        fun setVersionControl(activity: MainActivity, version: VersionControlBean?) {
            activity.versionControl = version
        }

        @JvmStatic
        fun applyVersionControl(activity: MainActivity, version: VersionControlBean?) {
            activity.applyVersionControl(version)
        }

        @JvmStatic
        fun applyConfig(activity: MainActivity, config: ConfigBean?) {
            activity.applyConfig(config)
        }
    }
}
