/*
 * Shows the signed-in user's game records as a paged list in one RecyclerView that the user can
 * switch between a vertical list and a three-column grid. Both adapters are backed by the same
 * goods list, so switching modes only swaps the layout manager and adapter and does not fetch
 * again. requestGoods asks ActionViewModel for the current page, and observeRecords collects the
 * result states and passes each success to bindList. bindList replaces the list on page 1 and
 * appends on later pages. A failure while nothing is loaded puts an empty view with a reload
 * button into both adapters.
 */
package com.games.yikegames.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RefreshListBinding3
import app.error.AuthGuard
import app.storage.LocalDataStore
import app.viewmodel.ActionViewModel
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.games.yikegames.R
import com.games.yikegames.base.APP
import com.games.yikegames.base.BaseActivity
import com.games.yikegames.logic.model.GoodsBean
import com.games.yikegames.logic.model.PlayBean
import com.games.yikegames.logic.model.ShenceDetailBean
import com.games.yikegames.logic.network.model.CompletionResponse
import com.games.yikegames.logic.network.model.EmptyResponse
import com.games.yikegames.logic.network.model.FailureResponse
import com.games.yikegames.logic.network.model.StartResponse
import com.games.yikegames.logic.network.model.SuccessResponse
import com.games.yikegames.ui.main.adapter.HomeListGameAdapter
import com.games.yikegames.ui.mine.adapter.MoreListAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import ads.DetailNavigator
import ads.EventTracker
import ads.launchInActivity
import intent.IntentKeys

class GamesListActivity : BaseActivity<RefreshListBinding3>(R.layout.refresh_list3) {

    private val gameViewModel by viewModels<ActionViewModel>()
    /**
     * Only used to pick the title in initView; any value other than "game_record" shows the
     * custom_record title.
     */
    private var pageType = "game_record"
    private val pageSize = 20
    /**
     * Page to request next, starting at 1. Pull-to-refresh, and a network change while the list is
     * empty, reset it to 1, and bindList advances it only after a non-empty page.
     */
    private var page = 1
    /**
     * Shared by both adapters and changed in place by bindList, so the adapter not on screen still
     * has current data when the mode is switched.
     */
    private var goods: MutableList<GoodsBean> = mutableListOf()
    /**
     * false means the linear list with moreAdapter; true means the 3-column grid with homeAdapter.
     */
    private var gridMode: Boolean = false
    private var lastQuery = ""
    private val homeAdapter by lazy { HomeListGameAdapter(goods).apply { animationEnable = true } }
    private val moreAdapter by lazy { MoreListAdapter(goods).apply { animationEnable = false } }

    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.backImage -> finish()
            R.id.iconImage -> {
                // Each switch hands the items already in goods to the adapter being shown; grid
                // mode shows list_icon and list mode shows grid_icon.
                gridMode = !gridMode
                if (gridMode) {
                    binding.iconImage.setImageResource(R.drawable.list_icon)
                    binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
                    binding.recyclerView.adapter = homeAdapter
                    homeAdapter.setList(goods)
                } else {
                    binding.iconImage.setImageResource(R.drawable.grid_icon)
                    binding.recyclerView.layoutManager =
                        androidx.recyclerview.widget.LinearLayoutManager(
                            this,
                            androidx.recyclerview.widget.RecyclerView.VERTICAL,
                            false
                        )
                    binding.recyclerView.adapter = moreAdapter
                    moreAdapter.setList(goods)
                }
            }
        }
    }

    override fun initData() {
        // Load more is turned off before its listener is set below, so new pages come from
        // refresh, network change or reload.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.iconImage.setImageResource(R.drawable.grid_icon)
        binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
            this,
            androidx.recyclerview.widget.RecyclerView.VERTICAL,
            false
        )
        binding.recyclerView.adapter = moreAdapter
        binding.recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_ALWAYS

        // Both ids are registered, but only a gameItemFrameHint click opens the detail; an
        // optionImg click does nothing here.
        moreAdapter.addChildClickViewIds(R.id.optionImg, R.id.gameItemFrameHint)
        moreAdapter.setOnItemChildClickListener { adapter, view, position ->
            val id = view.id
            if (id == R.id.gameItemFrameHint) {
                openGoodsDetail(position, false)
            }
        }
        // Both adapters index the same goods list, so the clicked position maps straight to
        // goods[position] in openGoodsDetail.
        moreAdapter.setOnItemClickListener { adapter, view, position ->
            openGoodsDetail(position, false)
        }
        homeAdapter.setOnItemClickListener { adapter, view, position ->
            openGoodsDetail(position, false)
        }

        // The collector is started before the first request is sent.
        observeRecords()
        requestGoods()

        binding.refreshLayout.setOnRefreshListener {
            page = 1
            requestGoods()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            requestGoods()
        }
        // Reloads from page 1 only while nothing is loaded, so a list already shown is not reset
        // by a network change.
        LiveEventBus.get<Any>("event_network_changed").observe(this) {
            if (goods.isEmpty()) {
                page = 1
                requestGoods()
            }
        }
    }

    /**
     * 跳转到游戏详情页面
     */
    private fun openGoodsDetail(position: Int, passDetail: Boolean) {
        try {
            // A position past the end of goods throws here; the catch below prints it and the tap
            // does nothing.
            val item: GoodsBean = goods[position]
            item.apply {
                // Tracking params are rebuilt on every tap, keeping the earlier multlang and adseq
                // or falling back to "" when there were none.
                shenceParams = ShenceDetailBean(
                    source = "list",
                    game_name = name_en,
                    category_id = cid,
                    group_id = mid?.joinToString(","),
                    group_name = group_name?.joinToString(","),
                    multlang = shenceParams?.multlang ?: "",//语种
                    adseq = shenceParams?.adseq ?: ""//广告流量渠道
                )
            }
            // Every call in this class passes false, so the play-click event is never tracked from
            // here.
            if (passDetail) {
                EventTracker.trackGameEvent(item, "Gamedetail_play_click", "list")
            }
            DetailNavigator.openDetail(item, passDetail, "list")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks for page number page with pageSize 20; the result arrives through the collector in
     * observeRecords.
     */
    private fun requestGoods() {
        //是否登录
        val userId = LocalDataStore.getConfig().uid
        // Without a user id no request is sent, and the refresh spinner and loading page stop here.
        if (TextUtils.isEmpty(userId)) return finishRefresh()
        //开始请求游戏记录
        gameViewModel.loadHistory(page, pageSize)
    }

    private fun observeRecords() {
        //游戏记录的请求结果
        launchInActivity {
            gameViewModel.gameHistory.collect {
                when (it) {
                    is StartResponse -> {
                        if (false) {
                            APP.eventViewModel.showLoading("loading...")
                        }
                    }
                    is SuccessResponse -> {
                        // data is cast to PlayBean, and a null list is handled as an empty page.
                        val data = it.data as PlayBean
                        finishRefresh()
                        LogUtils.e("登录页面游戏记录请求成功")
                        bindList(data.list ?: arrayListOf())
                    }
                    is EmptyResponse -> finishRefresh()
                    is FailureResponse -> {
                        LogUtils.e("请求失败 = $it ")
                        // If the failure carries a message, that message is passed to
                        // dismissLoading.
                        it.info?.let { msg -> APP.eventViewModel.dismissLoading(msg) }
                        if (false) {
                            AuthGuard.handleUnauthorized(it.code ?: 1)
                        }
                        finishRefresh()
                        LogUtils.e("登录页面游戏记录请求失败！！! code:${it.exception.code} message:${it.exception.message}")
                        // showEmptyState acts only when nothing is loaded and page is still 1, so
                        // a failed later page keeps the items already shown.
                        showEmptyState()
                    }
                    is CompletionResponse -> if (false) {
                        APP.eventViewModel.dismissLoading("loading...")
                    }
                }
            }
        }
    }

    private fun bindList(list: List<GoodsBean>) {
        // On page 1 the old items are cleared, so a refresh replaces the list instead of adding to
        // it.
        if (page == 1) {
            goods.clear()
        }
        if (list.isNotEmpty()) {
            // Example: the first request returns 20 games, so page becomes 2 and those 20 are
            // shown. An empty first page leaves page at 1 and shows an empty list.
            ++page
            list.forEach {
                it.apply {
                    shenceParams = ShenceDetailBean(
                        category_id = cid,//游戏标签id
                        mark_name = "",//游戏标签名称
                        group_name = group_name?.joinToString(","),
                        group_id = mid?.joinToString(","),
                        current_page = "historyPage" + "page",
                        previous_page = "",
                        multlang = shenceParams?.multlang ?: "",//语种
                        adseq = shenceParams?.adseq ?: "",//广告流量渠道
                        game_name = name_en
                    )
                }
            }
            goods.addAll(list)
        }
        // In either branch the adapter for the current mode gets the whole goods list again.
        if (page == 1) {
            if (gridMode) {
                homeAdapter.setList(goods)
            } else
                moreAdapter.setList(goods)
        } else if (gridMode) {
            homeAdapter.setList(goods)
        } else {
            moreAdapter.setList(goods)
        }
    }

    /**
     * Called on success, empty, failure and missing user id, so the loading page is hidden and
     * both the refresh and load-more spinners stop.
     */
    private fun finishRefresh() {
        binding.refreshLayout.visibility = View.VISIBLE
        binding.loadingPage.visibility = View.GONE
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    private fun showEmptyState() {
        if (goods.isEmpty() && page == 1) {
            val layoutInflater = LayoutInflater.from(binding.recyclerView.context)
            // Each call inflates a new view sized to the full screen width, with its own reload
            // listener.
            val newEmpty = {
                val empty = layoutInflater.inflate(
                    R.layout.empty_layout33,
                    binding.recyclerView,
                    false
                )
                val newLayoutParams = empty.layoutParams
                newLayoutParams.width = ScreenUtils.getScreenWidth()
                empty.layoutParams = newLayoutParams
                empty.findViewById<View>(R.id.reloadBtn)!!.setOnClickListener {
                    // Reload shows the loading page, gives both adapters anal_empty_layout as
                    // their empty view, then requests page 1 again.
                    showLoadingState()
                    moreAdapter.setEmptyView(R.layout.anal_empty_layout)
                    homeAdapter.setEmptyView(R.layout.anal_empty_layout)
                    requestGoods()
                }
                empty
            }
            // Each adapter gets its own copy of the view (a view has one parent), so switching
            // between grid and list keeps the empty state.
            moreAdapter.setEmptyView(newEmpty())
            moreAdapter.setList(goods)
            homeAdapter.setEmptyView(newEmpty())
            homeAdapter.setList(goods)
        }
    }

    private fun showLoadingState() {
        binding.loadingPage.visibility = View.VISIBLE
        binding.refreshLayout.visibility = View.GONE
    }

    override fun initView() {
        // A missing extra becomes the string "null" here, which leads to the custom_record title.
        pageType = intent.getStringExtra(IntentKeys.ExtraKeys.typeKey()).toString()
        BarUtils.addMarginTopEqualStatusBarHeight(binding.rootLayout)
        binding.titleText.text = if (pageType == "game_record") {
            resources.getString(R.string.game_record)
        } else {
            resources.getString(R.string.custom_record)
        }
        binding.backImage.setOnClickListener(clickListener)
        binding.iconImage.setOnClickListener(clickListener)
    }

    companion object {
        /**
         * The type goes in under typeKey and initView reads it back to choose the title.
         */
        fun start(context: Context, type: String) {
            val intent = Intent(context, GamesListActivity::class.java)
            intent.putExtra(IntentKeys.ExtraKeys.typeKey(), type)
            context.startActivity(intent)
        }
    }
}
