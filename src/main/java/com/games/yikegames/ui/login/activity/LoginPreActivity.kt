/*
 * Shows a game history screen with profile fields, a login entry point and clickable terms links.
 * The list is filled first from the locally cached play records and then, when a uid is stored,
 * from paged network results. Those results arrive through two view-model flows, which the nested
 * callback classes collect. goodsList is the shared state: updateGoodsList rewrites it, the
 * adapter renders it, openGame and the popup menu read it by position, and DeleteCallback removes
 * entries after a confirmed delete. pageIndex decides whether a result replaces or extends the
 * list; it is reset to 1 before each fresh load and advanced only by network results.
 */
package com.games.yikegames.ui.login.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.ServerUrl
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.games.yikegames.R
import com.games.yikegames.base.APP
import com.games.yikegames.base.BaseActivity
import com.games.yikegames.logic.model.GoodsBean
import com.games.yikegames.logic.model.PlayBean
import com.games.yikegames.logic.model.ShenceDetailBean
import com.games.yikegames.logic.model.WebBean
import com.games.yikegames.logic.network.model.BaseResponse
import com.games.yikegames.logic.network.model.CompletionResponse
import com.games.yikegames.logic.network.model.EmptyResponse
import com.games.yikegames.logic.network.model.FailureResponse
import com.games.yikegames.logic.network.model.StartResponse
import com.games.yikegames.logic.network.model.SuccessResponse
import com.games.yikegames.ui.login.adapter.HistoryGameAdapter
import com.games.yikegames.ui.mine.activity.SettingActivity
import com.games.yikegames.widget.SafeLinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import ads.DetailNavigator
import ads.EventTracker
import ads.ImageLoader
import ads.launchInActivity
import app.databinding.AbstractMainBinding
import io.reactivex.rxjava3.disposables.Disposable
import app.error.AuthGuard
import intent.IntentKeys
import kotlinx.coroutines.flow.FlowCollector
import app.login.LoginDialogFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.storage.LocalDataStore
import app.viewmodel.ActionViewModel

/**
 * 登录页面
 */
class LoginPreActivity() : BaseActivity<AbstractMainBinding>(R.layout.abstract_main) {
    /**
     * Performs the history load and delete requests; their results reach this activity only
     * through the gameHistory and historyDeletion flows collected in loadFlows.
     */
    private val viewModel: ActionViewModel by viewModels()

    // 记录待删除的游戏（用于在删除成功后更新UI）
    private var pendingDeleteBean: GoodsBean? = null

    // 订阅管理，用于管理异步请求的生命周期
    private var historyDisposable: Disposable? = null
    /**
     * Each profile field has its own subscription, reassigned every time loadUserInfo runs;
     * onDestroy disposes whatever each field holds at that point.
     */
    private var uuidDisposable: Disposable? = null
    private var avatarDisposable: Disposable? = null
    private var userNameDisposable: Disposable? = null

    // 登录弹窗Fragment实例
    private var loginDialog: LoginDialogFragment? = null
    /**
     * Backing list for the adapter and the single source for position lookups in openGame and
     * showPopupMenu; updateGoodsList and DeleteCallback are the code paths that change it.
     */
    private var goodsList = ArrayList<GoodsBean>()
    /**
     * Phrases that buildLinkText turns into clickable spans, filled by setupTermsLinks.
     */
    private val linkTags: ArrayList<String> = ArrayList()


    // ========== RecyclerView适配器配置 ==========

    /**
     * 历史游戏列表适配器
     * 支持点击游戏卡片和更多按钮（显示删除菜单）
     */
    private val historyAdapter by lazy {
        val adapter = HistoryGameAdapter(goodsList)
        adapter.animationEnable = false
        // Both child views must be registered for the child click listener below to receive their
        // clicks; a tap on the card container opens the game without detail, the same as a tap on
        // the row itself.
        adapter.addChildClickViewIds(R.id.fl_more)
        adapter.addChildClickViewIds(R.id.shenyuan_game_container)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.fl_more -> {
                    // 点击更多按钮，显示删除菜单
                    showPopupMenu(position, view)
                }
                R.id.shenyuan_game_container -> {
                    // 点击游戏卡片，直接打开游戏
                    openGame(position, false)
                }
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            openGame(position, false)
        }
        adapter
    }

    // 分页大小，每次请求20条数据
    private val pageSize = 20
    // 当前页码
    private var pageIndex = 1


    /**
     * 收集游戏记录请求和删除请求的结果
     */
    private fun loadFlows() {
        // Each flow is collected in its own coroutine, so a pending history load does not hold up
        // delete results; of the two callbacks, only the delete one shows a loading indicator.
        launchInActivity {
            viewModel.gameHistory.collect(
                HistoryLoadCallback(false, "loading...", false, this@LoginPreActivity)
            )
        }
        launchInActivity {
            viewModel.historyDeletion.collect(
                DeleteCallback(true, "loading...", false, this@LoginPreActivity)
            )
        }
    }



    /**
     * Merges one page of games into goodsList. On page 1 the list is cleared and, for network
     * data, the page is written to the local cache. With isSaveCache false (cached data from
     * loadHistory), nothing is saved, pageIndex stays put and no show event is reported. Example:
     * pageIndex 1 and a 20-item network page give a 20-item list, pageIndex 2 and a delayed
     * report.
     */
    private fun updateGoodsList(list: List<GoodsBean>, isSaveCache: Boolean = true) {
        // 标记是否是第一页数据
        val isFirstPage = pageIndex == 1
        // Count taken before clearing; it decides below whether the adapter also gets a new
        // instance.
        val size = goodsList.size // 记录刷新前的数据量
        if (isFirstPage) {
            goodsList.clear() // 清空现有数据
            if(isSaveCache){
                LocalDataStore.savePlayRecordList(list)
            }

        }
        // 处理数据
        if(list.isNotEmpty()){
            // 递增页码，准备加载下一页
            if(isSaveCache){
                // Only network pages move the page cursor, so the next requestHistoryIfLoggedIn
                // asks for the following page, while reloading the cache keeps it at 1.
                pageIndex++
            }
          // Rebuilds each item's tracking parameters. The mid and group_name lists are joined with
          // commas (a null list stays null), and existing multlang and adseq values are kept,
          // empty when absent.
          list.forEachIndexed{index,data ->
              val gameName = data.name_en
              val cid =  data.cid
              val mid = data.mid?.joinToString(",")
              val groupNames =  data.group_name?.joinToString(",")
              val actionPosition = "historyPage" + "page"
              data.shenceParams = ShenceDetailBean(
                  cid,
                  "",

                  group_id = mid,
                  group_name = groupNames,
                  source = "",
                  current_page = actionPosition,

                  multlang = (data.shenceParams?.multlang ?: ""),
                  adseq = (data.shenceParams?.adseq ?: ""),
                  game_name = gameName

              )
          }

            goodsList.addAll(list)

        }else{
            // 如果是第一页且没有数据，显示空视图
            if (pageIndex == 1){
                // showEmptyView only acts when goodsList is empty, which holds here because a
                // first page clears the list above.
                showEmptyView()
            }
        }

        // 上报可见的游戏列表（延迟上报，等待 UI 稳定）
        if (isFirstPage && isSaveCache) {
            // Posted to the main looper 300 ms later so the RecyclerView has laid out the new rows
            // before visible positions are read.
            Handler(Looper.getMainLooper()).postDelayed({
                reportVisibleGames()
            }, 300) // 延迟 300ms 上报
        }


        // A first network page that replaces a non-empty list calls both setNewInstance and
        // setList; every other case, cached data included, only calls setList.
        if (isFirstPage && size > 0 && isSaveCache) {
            historyAdapter.setNewInstance(goodsList)
            historyAdapter.setList(goodsList)
        } else {
            // 更新适配器，通知数据变化
            historyAdapter.setList(goodsList)
        }


    }

    /**
     * 上报可见的游戏列表
     * 
     * 功能说明：
     * 1. 获取当前可见的游戏列表
     * 2. 将游戏ID和游戏名称上报到统计工具
     */
    private fun reportVisibleGames() {
        // Builds comma-separated game codes and names for the rows on screen and sends them as one
        // Gamehistory_show event. Example: rows 0 to 2 visible with codes A, B and C give game_id
        // "A,B,C". With an empty goodsList neither branch runs, and the event is sent with empty
        // strings. Any exception is printed, and no event is sent.
        try {
            val itemParams: HashMap<String, String> = HashMap()
            var gameIds = ""
            var gameNames = ""

            // 获取 RecyclerView 的 LayoutManager，判断布局类型
            val layoutManager = binding.recyclerView.getLayoutManager()
            when {
                layoutManager is LinearLayoutManager && goodsList.isNotEmpty() -> {
                    val firstVisible = layoutManager.findFirstVisibleItemPosition()
                    val lastVisible = layoutManager.findLastVisibleItemPosition()
                    // 收集所有可见的游戏代码
                    for (i in firstVisible..lastVisible) {
                        gameIds += goodsList[i].code
                        gameNames += EventTracker.gameName(goodsList[i])
                        // The separator is skipped after the last visible row so neither string
                        // ends with a comma.
                        if (i != lastVisible) {
                            gameIds += ","
                            gameNames += ","
                        }
                    }
                }

                layoutManager is GridLayoutManager && goodsList.isNotEmpty() -> {
                    val firstVisible = layoutManager.findFirstVisibleItemPosition()
                    val lastVisible = layoutManager.findLastVisibleItemPosition()

                    // 收集所有可见的游戏代码
                    for (i in firstVisible..lastVisible) {
                        gameIds += goodsList[i].code
                        gameNames += EventTracker.gameName(goodsList[i])
                        if (i != lastVisible) {
                            gameIds += ","
                            gameNames += ","
                        }
                    }
                }
            }

            itemParams["game_id"] = gameIds
            itemParams.put("game_name", gameNames)
            EventTracker.trackEvent("Gamehistory_show", itemParams)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The flow collectors are started before any network request is issued, and the cached history
     * is loaded before the network request.
     */
    override fun initData() {
        loadFlows()

        // priceText is the login entry; loadUserInfo shows it only while no session is stored.
        binding.priceText.setOnClickListener {
            openLoginDialog()
        }
        binding.backButton.setOnClickListener {
            finish()
            onLeavePage()
        }

        // The settings click event is sent with an empty parameter map before SettingActivity
        // opens.
        binding.moreButton.setOnClickListener {
            val itemParams: HashMap<String, String> = HashMap()
            EventTracker.trackEvent(
                "setting_click",
                itemParams
            )
            // 点击设置按钮打开SettingActivity
            SettingActivity.start(this)
        }
        pageIndex = 1
        // Shows the cached play records first, then asks the server for page 1 if a uid is stored;
        // both paths end in updateGoodsList.
        loadHistory()
        requestHistoryIfLoggedIn()
        // The observer is removed when this activity is destroyed. The cached list is only
        // reloaded if something is already shown.
        LiveEventBus.get<String>("event_synch_history").observe(this,
            Observer {
                if(goodsList.size > 0){
                    loadHistory()
                }

            }
        )


    }
    override fun initView() {

        // 为状态栏留出空间
        BarUtils.addMarginTopEqualStatusBarHeight(binding.container)

        // 设置带链接的文本
        setupTermsLinks()

        // ========== 下拉刷新和上拉加载功能 ==========
        binding.refreshLayout.apply {
            // Restarting at page 1 makes the next network result replace the list rather than
            // append to it.
            setOnRefreshListener {
                // 下拉刷新时，重置页码为1，重新加载数据
                pageIndex = 1
                requestHistoryIfLoggedIn()
            }
            // Would request the page pageIndex already points to, but load more is switched off
            // just below, so only pull to refresh triggers requests from this layout.
            setOnLoadMoreListener {
                 requestHistoryIfLoggedIn()
            }
            setEnableLoadMore(false)
        }

        // 设置RecyclerView的布局管理器和适配器
        binding.recyclerView.setLayoutManager(SafeLinearLayoutManager(this, RecyclerView.VERTICAL, false))
        // The divider uses the app drawable when it resolves; otherwise the decoration keeps its
        // default drawable.
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(
            this,
            R.drawable.material_list_divider
        )?.let {
            dividerItemDecoration.setDrawable(it)
        }
        binding.recyclerView.addItemDecoration(dividerItemDecoration)

        binding.recyclerView.adapter = historyAdapter

    }

    /**
     * Results reach loginDialog only after openLoginDialog has created one; before that the call
     * is skipped by the safe call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 将结果传递给登录弹窗Fragment处理
        loginDialog?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // 清理所有订阅，防止内存泄漏
        try {
            historyDisposable?.dispose() // 清理历史记录请求
            uuidDisposable?.dispose()    // 清理UUID请求
            avatarDisposable?.dispose()  // 清理头像请求
            userNameDisposable?.dispose() // 清理用户名请求
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        onLeavePage()
        return super.onKeyDown(keyCode, event)
    }



    /**
     * Profile fields are re-read on every new intent and every resume, so changes to the stored
     * session show when the activity comes back.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        loadUserInfo()
    }

    override fun onResume() {
        super.onResume()
        loadUserInfo()
    }

    /**
     * Reads the uuid, username and avatar from LocalDataStore on the IO scheduler and applies each
     * one on the main thread. If a read throws, nothing is emitted and that view keeps its
     * previous value. A null uuid is shown as "ID: " with nothing after it.
     */
    fun loadUserInfo(){
        binding.priceText.isVisible = !LocalDataStore.hasSession()
        uuidDisposable = Observable.create<String> { emitter ->
            try {
                // 获取用户的UUID，为空时使用空字符串
                val uuid = LocalDataStore.getConfig().uuid ?: ""
                emitter.onNext(uuid)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { data ->
                binding.countText.text = "ID: " + data
            }

        userNameDisposable = Observable.create<String> { emitter ->
            try {
                val value = LocalDataStore.getUsername()
                emitter.onNext(value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { data ->
                binding.nameText.text = data
            }
        avatarDisposable = Observable.create<String> { emitter ->
            try {
                val userAvatar = LocalDataStore.getUserAvatar()
                emitter.onNext(userAvatar)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            emitter.onComplete()
        }

            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { data ->
                ImageLoader.load(binding.ivLoginAvatar, data)
            }

    }
    /**
     * 设置条款和隐私政策链接
     */
    private fun setupTermsLinks() {
        val text = binding.subtitleText.text.toString()

        // 添加链接标签（英文和印尼文）
        linkTags.add("Terms of Service")
        linkTags.add("Privacy Policy")
        linkTags.add("Persyaratan Layanan")
        linkTags.add("Kebijakan pribadi")

        // 构建带链接的文本
        val linkText = buildLinkText(text, linkTags)

        // 设置到TextView
        binding.subtitleText.text = linkText
        // LinkMovementMethod is what lets the ClickableSpan instances receive taps; without it the
        // links render but do nothing.
        binding.subtitleText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 构建带链接的文本
     * 使用SpannableStringBuilder将文本中的特定词语设置为可点击链接
     */
    private fun buildLinkText(content: String, tag: ArrayList<String>): CharSequence {
        // Every occurrence of every tag gets its own LinkSpan, and tags absent from the text add
        // nothing. Example: "Terms of Service" starting at index 10 gets a span from 10 to 26.
        val stringBuilder = SpannableStringBuilder(content)

        // 遍历需要设置为链接的文本
        for (link in tag) {
            // 在原文本中查找链接文本的位置
            for (k in content.indices) {
                // Checks the tag at each start index with a case-sensitive comparison; a candidate
                // that would run past the end of the content fails rather than throwing.
                if (content.regionMatches(k, link, 0, link.length)) {
                    // 设置可点击的链接Span
                    stringBuilder.setSpan(
                        LinkSpan(link),
                        k,
                        k + link.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }
        }
        return stringBuilder
    }



    // ========== 数据加载和刷新功能 ==========

    /**
     * 仅在已登录时请求历史数据
     */
    private fun requestHistoryIfLoggedIn() {
        // A null uid counts as empty, so logged-out users never call the network, and a pull to
        // refresh stops at once.
        if (!TextUtils.isEmpty(LocalDataStore.getConfig().uid ?: "")) {
             // Requests the page pageIndex currently points to, with pageSize 20.
             viewModel.loadHistory(pageIndex, pageSize)
        } else {
            finishRefreshing()
        }
    }


    /**
     * 加载本地游戏记录
     */
    private fun loadHistory() {
        // Resetting to 1 makes the cached data count as a first page, so it replaces the list
        // instead of appending.
        pageIndex = 1
        historyDisposable = Observable.create<MutableList<GoodsBean>> { emitter ->
                try {
                    // If reading the cache throws, only onComplete runs and the list is left as it
                    // was.
                    emitter.onNext(LocalDataStore.getPlayRecordList())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                emitter.onComplete()
         }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                updateGoodsList(data,false)
            })
    }

    /**
     * 打开登录弹窗
     */
    private fun openLoginDialog() {
        // Each call creates a new LoginDialogFragment and adds it to frame_layout after making the
        // container visible. loginDialog always refers to the latest one, and that is the one that
        // receives activity results. Any failure in the transaction is printed.
        try {
            // 显示Fragment容器
            binding.frameLayout.visibility = View.VISIBLE

            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()

            loginDialog = LoginDialogFragment.newInstance(
                jumpMainPage = true,
                closeActivity = false
            )

            loginDialog?.let { dialog ->
                transaction.add(R.id.frame_layout, dialog)
                transaction.commit()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 打开游戏
     *
     * @param position 游戏在列表中的位置
     * @param passDetail 是否显示游戏详情
     *
     * 功能：
     * - 按位置取出游戏并设置神策参数
     * - 上报点击事件
     * - 打开游戏或游戏详情页面
     */
    private fun openGame(position: Int, passDetail: Boolean) {
        try {
            // An out-of-range position throws inside the try and is printed, so nothing opens.
            val goodsBean = goodsList[position]

            // 创建神策参数
            val shenceParams = ShenceDetailBean(
                category_id = goodsBean.cid,
                group_id = goodsBean.mid?.joinToString(","),
                group_name = goodsBean.group_name?.joinToString(","),
                search_query = "",
                current_page = "searchpage",
                tab_name = "",
                multlang = goodsBean.multlang ?: "",
                adseq = goodsBean.adseq ?: "",
                game_name = goodsBean.name_en,
                source = "historyList"
            )

            // The fresh parameters, tagged with source "historyList", replace those set in
            // updateGoodsList before the bean is handed to the navigator.
            goodsBean.shenceParams = shenceParams

            // Both callers in this class pass false, so the detail play click event is not sent
            // from here.
            if (passDetail) {
                EventTracker.trackGameEvent(
                    goodsBean,
                    "Gamedetail_play_click",
                    "list"
                )
            }
            val itemParams: HashMap<String, String> = HashMap()

            itemParams.put("game_name",EventTracker.gameName(goodsBean))
            itemParams.put("game_id",goodsBean.code)

            EventTracker.trackEvent(
                "Gamehistory_click",
                itemParams
            )
            DetailNavigator.openDetail(
                goodsBean,
                showDetail = passDetail,
                sourceName = "list"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示游戏更多操作菜单
     *
     * 菜单项：
     * - 删除：从游戏记录中删除
     *
     * 交互：
     * - 点击外部自动关闭
     */
    private fun showPopupMenu(position: Int, view: View) {
        try {
            // Inflated without a parent. The popup is focusable, so together with the background
            // set below it closes on outside touches.
            val inflate = layoutInflater.inflate(R.layout.item_history_more, null)
            val popupWindow = PopupWindow(
                inflate,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )

            // 删除按钮点击事件
            inflate.findViewById<View>(R.id.delete_button)!!.setOnClickListener {
                // The bean is looked up when the delete button is pressed, using the position
                // captured when the menu opened.
                val goodsBean = goodsList[position]

                // 上报删除事件
                val itemParams: HashMap<String, String> = HashMap()

                itemParams.put("game_name",EventTracker.gameName(goodsBean))
                itemParams.put("game_id",goodsBean.code)

                EventTracker.trackEvent(
                    "Gamehistory_delete",
                    itemParams
                )
                viewModel.deleteHistory(goodsBean.code)
                // Remembered so DeleteCallback knows which code to remove once the server
                // confirms; a later delete overwrites it.
                pendingDeleteBean = goodsBean
                popupWindow.dismiss()
            }

            // 设置弹窗背景透明，点击外部自动关闭
            popupWindow.setBackgroundDrawable(ColorDrawable( getResources().getColor(android.R.color.transparent)))
            // Shows below the anchor, shifted 61 dp left and 40 dp up, each converted to pixels
            // for the current density.
            popupWindow.showAsDropDown(view, -ConvertUtils.dp2px(61f), -ConvertUtils.dp2px(40f))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 列表为空时显示空视图
     */
    private fun showEmptyView() {
        if (goodsList.isEmpty()) {
            val emptyView = LayoutInflater.from(binding.recyclerView.context)
                .inflate(R.layout.view_empty, binding.recyclerView, false)
            val layoutParams = emptyView.layoutParams
            // The empty view is forced to the full screen width.
            layoutParams.width = ScreenUtils.getScreenWidth()
            emptyView.layoutParams = layoutParams
            historyAdapter.setEmptyView(emptyView)
            historyAdapter.setList(goodsList)
        }
    }

    /**
     * 结束下拉刷新和上拉加载动画
     */
    private fun finishRefreshing() {
        // Both calls run whichever gesture is active, so one helper serves refresh, load more,
        // empty responses and failures.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    // 离开页面时调用，目前不做任何处理
    private fun onLeavePage() {
    }

    /**
     * Maps each history flow response to the UI. It is built with showLoading and handleAuthErrors
     * false, so Start and Completion do nothing and AuthGuard is skipped. On success it stops the
     * refresh animation and passes the page to updateGoodsList, an empty list when null; that call
     * saves page 1 and advances pageIndex.
     */
    private class HistoryLoadCallback(
        private val showLoading: Boolean,
        private val loadingMessage: String,
        private val handleAuthErrors: Boolean,
        private val activity: LoginPreActivity
    ) : FlowCollector<BaseResponse> {

        override suspend fun emit(value: BaseResponse) {
            when (value) {
                is StartResponse -> {
                    if (showLoading) {
                        APP.eventViewModel.showLoading(loadingMessage)
                    }
                }
                is SuccessResponse -> {
                    val data = value.data as PlayBean
                    activity.finishRefreshing()
                    LogUtils.e("登录页面游戏记录请求成功")
                    activity.updateGoodsList(data.list ?: ArrayList<GoodsBean>())
                }
                is EmptyResponse -> {
                    // 关闭刷新和加载动画
                    activity.finishRefreshing()
                }
                is FailureResponse -> {
                    LogUtils.e("请求失败 = $value ")
                    // The failure info is passed to dismissLoading only when present.
                    value.info?.let { APP.eventViewModel.dismissLoading(it) }
                    if (handleAuthErrors) {
                        // A missing code is passed on as 1.
                        AuthGuard.handleUnauthorized(value.code ?: 1)
                    }
                    activity.finishRefreshing()
                    LogUtils.e("登录页面游戏记录请求失败！！! code:${(value.exception).code} message:${(value.exception).message}")
                }
                is CompletionResponse -> {
                    if (showLoading) {
                        APP.eventViewModel.dismissLoading(loadingMessage)
                    }
                }
            }
        }
    }

    /**
     * Maps each delete flow response to the UI and shows a loading indicator from Start until
     * Completion. On success it removes every goodsList item whose code matches pendingDeleteBean
     * and deletes each from the local store too. It then refreshes the adapter and shows the empty
     * view if nothing is left. With no pending bean or an empty list, success changes nothing.
     */
    private class DeleteCallback(
        private val showLoading: Boolean,
        private val loadingMessage: String,
        private val handleAuthErrors: Boolean,
        private val activity: LoginPreActivity
    ) : FlowCollector<BaseResponse> {
        override suspend fun emit(value: BaseResponse) {
            when (value) {
                is StartResponse -> {
                    if (showLoading) {
                        APP.eventViewModel.showLoading(loadingMessage)
                    }
                }
                is SuccessResponse -> {
                    value.data as Void?
                    LogUtils.e("游戏记录删除成功")
                    val pendingBean = activity.pendingDeleteBean
                    if (pendingBean != null) {
                        try {
                            if (activity.goodsList.size > 0) {
                                val iterator = activity.goodsList.iterator()
                                while (iterator.hasNext()) {
                                    // Removing through the iterator keeps the loop valid; removing
                                    // from goodsList directly while iterating would throw
                                    // ConcurrentModificationException.
                                    if (iterator.next().code == pendingBean.code) {
                                        iterator.remove()
                                        // Runs once per matching entry, so duplicate codes each
                                        // remove a stored record.
                                        LocalDataStore.removePlayRecord(pendingBean)
                                    }
                                }
                                activity.historyAdapter.setList(activity.goodsList)
                                activity.showEmptyView()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }
                is EmptyResponse -> { }
                is FailureResponse -> {
                    LogUtils.e("请求失败 = $value ")
                    value.info?.let { APP.eventViewModel.dismissLoading(it) }
                    if (handleAuthErrors) {
                        AuthGuard.handleUnauthorized(value.code ?: 1)
                    }
                    LogUtils.e("游戏记录删除失败！！! code:${(value.exception).code} message:${(value.exception).message}")
                }
                is CompletionResponse -> {
                    if (showLoading) {
                        APP.eventViewModel.dismissLoading(loadingMessage)
                    }
                }
            }
        }
    }

    /**
     * Declared inner so onClick can read the activity's resources for the page titles.
     */
    private inner class LinkSpan(
        private val linkText: String,

        ) : ClickableSpan() {

        override fun onClick(widget: View) {
            // Both the English and Indonesian terms phrases match here, so "Privacy Policy" and
            // "Kebijakan pribadi" fall to the else branch.
            if (linkText.contains("Terms of Service") || linkText.contains("Persyaratan")) {
                IntentKeys.ExtraKeys.openWeb(
                    WebBean(
                        title = resources.getString(R.string.agree_1),
                        content = ServerUrl.of("https://api.studio.example/game/about.html")
                    )
                )
            } else {
                IntentKeys.ExtraKeys.openWeb(
                    WebBean(
                        title = resources.getString(R.string.agree_2),
                        content = ServerUrl.of("https://api.studio.example/game/policy.html")
                    )
                )
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Links are drawn in the ConstantGreen1 color, resolved from the application context,
            // and underlined.
            ds.color = ContextCompat.getColor(APP.context, R.color.ConstantGreen1)
            ds.isUnderlineText = true
        }
    }

    companion object {
        fun start() {
            val intent = Intent(APP.context, LoginPreActivity::class.java)
            // Starting from the application context rather than an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            APP.context.startActivity(intent)
        }
        /**
         * 静态方法启动 LoginPreActivity
         *
         * @param context 上下文
         */
        fun start(context: Activity) {
            // Launching from an Activity joins that activity's task, so no flag is set.
            val intent = Intent(context, LoginPreActivity::class.java)
            context.startActivity(intent)
        }
    }
}
