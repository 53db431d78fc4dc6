/*
 * Shows a paged list of goods for the category passed in the intent, drawing first from a locally
 * cached list and then from network pages. initData shows the loading page, emits the cached list
 * for cacheKey on an IO thread into goodsList, and asks the view model for the current page.
 * collectLoadingState consumes the view model's response flow: on page 1 it replaces the list and
 * caches it, otherwise it appends, and page advances only when a page returned items.
 * Pull-to-refresh resets page to 1, load-more requests the current page, and a network change
 * refetches only while nothing is shown. Item clicks and the visible items are reported through
 * EventTracker.
 */
package com.games.yikegames.ui.mine.activity

import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.games.yikegames.R
import com.games.yikegames.base.APP
import com.games.yikegames.base.BaseActivity
import com.games.yikegames.logic.model.CategoryBean
import com.games.yikegames.logic.model.GoodsBean
import com.games.yikegames.logic.model.PlayBean
import com.games.yikegames.logic.model.ShenceDetailBean
import com.games.yikegames.logic.network.model.BaseResponse
import com.games.yikegames.logic.network.model.CompletionResponse
import com.games.yikegames.logic.network.model.EmptyResponse
import com.games.yikegames.logic.network.model.FailureResponse
import com.games.yikegames.logic.network.model.StartResponse
import com.games.yikegames.logic.network.model.SuccessResponse
import com.games.yikegames.ui.mine.adapter.MoreListAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import ads.DetailNavigator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.FlowCollector
import ads.EventTracker
import ads.launchInActivity
import app.databinding.LoadingRefreshBinding
import app.storage.LocalDataStore
import app.viewmodel.ActionViewModel
import app.error.AuthGuard
import java.lang.ref.WeakReference

class MoreListActivity : BaseActivity<LoadingRefreshBinding>(R.layout.loading_refresh) {
    /**
     * Filled from the intent's category in initView; they stay empty if reading the intent fails.
     */
    private var titleClass:String = ""
    private var tabName:String = ""
    private var rule:String = ""
    private var categoryId:String = ""
    /**
     * Sent with every request; the adapter list grows by at most this many per successful page.
     */
    private val pageSize = 20
    /**
     * Next page to request; while it is 1, the next success replaces goodsList instead of
     * appending.
     */
    private var page = 1
    private var category: CategoryBean? = null
    /**
     * Single backing list shared by the cache load, the network collector and the click/report
     * code; the adapter is built on it.
     */
    private val goodsList = mutableListOf<GoodsBean>()
    /**
     * Built from rule and categoryId, e.g. rule "hot" and id 12 give "hot12"; the same key is used
     * to read and to save the cached list.
     */
    private var cacheKey = ""
    private val gameViewModel: ActionViewModel by viewModels()
    /**
     * Kept so onDestroy can stop a cache load that has not finished.
     */
    private var disposable: Disposable? = null
    private val adapter: MoreListAdapter by lazy {
        MoreListAdapter(goodsList).apply {
            animationEnable = false
        }
    }
    /**
     * Used only to post the delayed page-show report; onDestroy clears its queue.
     */
    private val innerHandler: Handler by lazy { WeakHandler(this) }
    private class WeakHandler(activity: MoreListActivity) : Handler() {
        private val activityRef = WeakReference(activity)
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            val activity = activityRef.get() ?: return
        }
    }
    override fun initView() {
        try {
            // A missing or wrongly typed extra makes this cast throw, which the catch swallows,
            // leaving the title, rule and id empty; a null id becomes the text "null".
            category = intent.getSerializableExtra("category") as CategoryBean
            titleClass = category?.title_class ?:""
            rule = category?.rule ?:""
            categoryId = category?.id.toString()
            tabName = intent?.getStringExtra("tabName") ?:""

        }catch (e:Exception){
            e.printStackTrace()
        }
        // Computed outside the try, so it still gets a value ("" plus "") when the intent could
        // not be read.
        cacheKey = rule+categoryId
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBinding.llTitle)
        binding.titleBinding.btnBack.setOnClickListener {
            finish()
        }
        binding.titleBinding.tvName.text = titleClass

        binding.rvList.adapter = adapter
        binding.rvList.overScrollMode = View.OVER_SCROLL_ALWAYS
        adapter.addChildClickViewIds(R.id.item_container , R.id.btn_go)
        // Only btn_go is handled here; it opens the item without showing the game detail.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if(view.id == R.id.btn_go) {
                reportGoodsClick(position, needShowGameDetail = false, reportImmediately = false)
            }
        }
        // A tap on the whole item opens it with the game detail shown.
        adapter.setOnItemClickListener { adapter, view, position ->
            reportGoodsClick(position , needShowGameDetail = true , reportImmediately = false)
        }

        // Started once; every later requestGoods call delivers its result through this collector.
        collectLoadingState()
        binding.refreshLayout.setOnRefreshListener {
            // Resetting to 1 makes the next success clear and replace the list and refresh the
            // cache.
            page = 1
            requestGoods()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // page was already advanced by the last non-empty success, so this requests the
            // following page.
            requestGoods()
        }

        LiveEventBus.get<NetworkUtils.NetworkType>("event_network_changed").observe(this) {
            // Refetches after a connectivity change only when nothing is on screen.
            if (goodsList.isEmpty()) {
                requestGoods()
            }
        }

    }
    private fun subscribeGoodsList() {
        try {
            // Reads the cache on an IO thread; if the read throws, nothing is emitted but the
            // stream still completes.
            disposable = Observable.create<List<GoodsBean>> { emitter ->
                try {
                    emitter.onNext(LocalDataStore.getSearchMoreList(cacheKey))
                }catch (e:Exception){
                    e.printStackTrace()
                }
                emitter.onComplete()
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { value ->
                    try {
                        goodsList.clear()
                        goodsList.addAll(value)
                        adapter.setList(goodsList)
                        // An empty cache leaves the loading page up until the network answers.
                        if(value.size > 0) finishRefreshing()
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }
    private fun requestGoods() {
        // Does not change page itself; the result arrives through gameViewModel.gameList in
        // collectLoadingState.
        gameViewModel.loadGamesByMid(categoryId, rule, page, pageSize)
    }
    private fun reportGoodsClick(position: Int, needShowGameDetail: Boolean ,reportImmediately:Boolean) {
        try {
            // position indexes goodsList directly; an out-of-range index throws into the catch
            // below and nothing opens.
            val bean = goodsList[position]
            val gameName = bean.name_en
            val id= bean.cid
            val mids = bean.mid?.joinToString(",")
            val group_names = bean.group_name?.joinToString(",")
            val multlang = bean.shenceParams?.multlang ?:""
            val adseq = bean.shenceParams?.adseq ?:""
            val rule_name = category?.rule ?: ""
            // Replaces the tracking params, keeping the previous multlang and adseq, tagging the
            // source as "list" and using the category rule as group_id.
            bean.shenceParams = ShenceDetailBean(
                category_id = id ,
                group_name = group_names,
                multlang = multlang,
                adseq = adseq,
                game_name = gameName,
                source = "list",
                group_id = rule_name
            )
            // Both callers pass false, so the click event is not tracked here.
            if (reportImmediately){
                EventTracker.trackGameEvent(bean, "Gamedetail_play_click", "list")
            }
            DetailNavigator.openDetail(bean, needShowGameDetail, "list")

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Swaps the loading page for the list and ends both the refresh and load-more animations,
     * whichever is running.
     */
    private fun finishRefreshing() {
        binding.refreshLayout.visibility = View.VISIBLE
        binding.loadingPage.visibility = View.GONE
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }
    private fun reportPageShow(){
        try {

            var start = ""
            var end = ""
            // Joins the codes and names of the visible rows, e.g. rows 2 to 4 give "c2,c3,c4" for
            // game_id and the three names likewise.
            val layoutManager = binding.rvList.layoutManager
            if(goodsList.isNotEmpty() &&layoutManager is LinearLayoutManager) {
                val first = layoutManager.findFirstVisibleItemPosition()
                val last = layoutManager.findLastVisibleItemPosition()
                for (i in first..last) {
                    start += goodsList[i].code
                    end += EventTracker.gameName(goodsList[i])
                    if (i != last) {
                        start += ","
                        end += ","
                    }
                }
            }

            val params: MutableMap<String, Any?> = HashMap()
            // Falls back to an empty string when the intent carried no category.
            params["group_id"] = category?.id ?:""
            params["group_name"] = EventTracker.getGroupName(category)
            params["group_position"] = category?.groupPosition ?:""
            params["game_id"] = start
            params["game_name"] = end
            EventTracker.trackEvent("More_page_show", params)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    private fun showLoadingState(){
        binding.loadingPage.visibility = View.VISIBLE
        binding.refreshLayout.visibility = View.GONE
    }
    private fun showEmptyState() {

        // Only a first page with no items gets the empty view, so a failed load-more keeps the
        // items already shown.
        if (goodsList.isEmpty() && page == 1) {
            val emptyView = LayoutInflater.from(binding.rvList.context).inflate(R.layout.no_data, binding.rvList, false)
            val lp = emptyView.layoutParams
            // The inflated view is stretched to the full screen width.
            lp.width = ScreenUtils.getScreenWidth()
            emptyView.layoutParams = lp
            // Tapping the empty message shows the loading page, swaps in a loading placeholder and
            // requests again.
            emptyView.findViewById<View>(R.id.text_no_data)!!.setOnClickListener {
                showLoadingState()
                adapter.setEmptyView(R.layout.no_data_loading)
                requestGoods()
            }
            adapter.setEmptyView(emptyView)
            adapter.setList(goodsList)
        }
    }
     private fun collectLoadingState() {
        launchInActivity {
            // no loading dialog for this list; failure codes go through the auth handler
            val showLoading = false
            val loadingMessage = "loading..."
            val handleAuth = true
            gameViewModel.gameList.collect(object : FlowCollector<BaseResponse> {
                override suspend fun emit(response: BaseResponse) {
                    when (response) {
                        is StartResponse -> {
                            if (showLoading) {
                                APP.eventViewModel.showLoading(loadingMessage)
                            }
                        }
                        is SuccessResponse -> {
                            // The success payload is expected to be a PlayBean; a different type
                            // throws here, before the refresh animations are ended.
                            val data = response.data as PlayBean
                            finishRefreshing()
                            try {
                                // A first page clears old items, schedules the page-show report
                                // 1200 ms later so the rows have been laid out, and overwrites the
                                // cache.
                                if(page == 1) {
                                    goodsList.clear()
                                    innerHandler.postDelayed({
                                        reportPageShow()
                                    } , 1200)
                                    LocalDataStore.saveSearchMoreList(cacheKey , data.list)
                                }
                                // E.g. page 1 returning 20 items moves page to 2; an empty page
                                // leaves page unchanged, so the next load-more asks for the same
                                // page again.
                                if (data.list.isNotEmpty()) {
                                    page++
                                }
                                goodsList.addAll(data.list)
                                adapter.setList(goodsList)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        is EmptyResponse -> {
                            finishRefreshing()
                        }

                        is FailureResponse -> {
                            LogUtils.e("请求失败 = $response ")
                            response.info?.let { APP.eventViewModel.dismissLoading(it) }
                            if (handleAuth) {
                                // A missing code is passed on as 1.
                                AuthGuard.handleUnauthorized(response.code ?: 1)
                            }
                            finishRefreshing()
                            showEmptyState()
                            // A failed first page still reports the page show, with empty game_id
                            // and game_name.
                            if (page == 1) reportPageShow()
                        }

                        is CompletionResponse -> {
                            if (showLoading) APP.eventViewModel.dismissLoading(loadingMessage)
                        }
                    }
                }
            })
        }
    }
    override fun initData() {
        // The loading page stays up until the cache or the network delivers items, or a failure
        // ends the loading animations.
        showLoadingState()
        subscribeGoodsList()
        requestGoods()
    }
    override fun onDestroy() {
        super.onDestroy()
        try {
            // Stops a pending cache emission from touching the adapter after destruction.
            disposable?.dispose()
        }catch (e:Exception){
            e.printStackTrace()
        }
        // Drops the delayed page-show report if the activity closes within 1200 ms.
        innerHandler.removeCallbacksAndMessages(null)
    }

    companion object

}
