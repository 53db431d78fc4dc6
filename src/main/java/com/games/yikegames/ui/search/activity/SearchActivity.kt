/*
 * Runs a game search screen where a keyword typed, picked from history or hot keywords, or passed
 * in by start() goes through submitSearch, which resets paging, stores the query in keyword and
 * asks ActionViewModel.searchGames for page 1. initRecommend collects two view-model flows:
 * SearchResultCollector fills the results list, the banner header and the empty or retry views,
 * and HotKeywordCollector refreshes the hot keyword grid and its cache. The fields keyword, page
 * and searchSource are shared by the submit, load-more, retry and analytics paths. flSearchContent
 * switches between the results panel (visible) and the input panel with history and hot keywords
 * (gone), driven by setSearchVisible.
 */
package com.games.yikegames.ui.search.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.games.yikegames.R
import com.games.yikegames.base.APP
import com.games.yikegames.base.BaseActivity
import com.games.yikegames.logic.model.DialogMsgBean
import com.games.yikegames.logic.model.GoodsBean
import com.games.yikegames.logic.model.HotKeyBean
import com.games.yikegames.logic.model.PlayBean
import com.games.yikegames.logic.model.SearchHotBean
import com.games.yikegames.logic.network.model.BaseResponse
import com.games.yikegames.logic.network.model.CompletionResponse
import com.games.yikegames.logic.network.model.EmptyResponse
import com.games.yikegames.logic.network.model.FailureResponse
import com.games.yikegames.logic.network.model.StartResponse
import com.games.yikegames.logic.network.model.SuccessResponse
import com.games.yikegames.ui.search.adapter.HistoryListAdapter
import com.games.yikegames.ui.search.adapter.HotListAdapter
import com.games.yikegames.ui.search.adapter.SearchResultAdapter
import com.games.yikegames.widget.ratio.RatioFrameLayout
import ads.AdManager
import ads.DetailNavigator
import ads.EventTracker
import ads.ImageLoader
import ads.RecyclerUtils
import ads.SimpleTextWatcher
import ads.launchInActivity
import app.databinding.SearchBinding
import app.dialog.MessageDialog
import app.storage.GameCache
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import decoration.GridSpacingDecoration
import app.error.AuthGuard
import intent.AdConfig
import intent.IntentKeys
import kotlinx.coroutines.flow.FlowCollector
import ratio.RatioDatum
import app.viewmodel.ActionViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.HashMap

class SearchActivity : BaseActivity<SearchBinding>(R.layout.search) {

    /**
     * Holds the Rx subscription from loadHotKeywords; onDestroy disposes it so a late cache read
     * is not delivered after the activity is gone.
     */
    private var searchDisposable: Disposable? = null
    private val gameViewModel: ActionViewModel by viewModels()

    /**
     * True when all history entries are listed instead of the first four; showHistory forces it
     * back to false when four or fewer remain.
     */
    private var historyExpanded = false
    /**
     * The list read from GameCache; history item clicks index into it, and since shortHistory is
     * its first four entries and fullHistory a copy of it, a position means the same entry in
     * either view.
     */
    private var historyList: MutableList<String> = mutableListOf()
    private var shortHistory: MutableList<String> = mutableListOf()
    private val fullHistory: MutableList<String> = mutableListOf()
    private val searchResults: MutableList<GoodsBean> = mutableListOf()
    private val hotKeywords: MutableList<String> = mutableListOf()
    /**
     * The last submitted query, not the live text in the box; load-more and retry reuse it through
     * performSearch.
     */
    private var keyword = ""
    /**
     * Analytics tag for how the current search started: "hot", "history", "auto" or empty.
     * CompletionResponse clears it.
     */
    private var searchSource = ""
    /**
     * Next page to request. It is 1 on a fresh search and goes up only when a page comes back with
     * items, e.g. page 1 with 20 items moves it to 2, while an empty page leaves it as is so the
     * next load-more asks for the same page.
     */
    private var page = 1
    private val pageSize = 20

    /**
     * Backed directly by searchResults, so changes to that list plus setList calls are what the
     * grid shows.
     */
    private val resultAdapter: SearchResultAdapter by lazy {
        SearchResultAdapter(searchResults).apply {
            animationEnable = false
        }
    }

    private val hotAdapter: HotListAdapter by lazy {
        HotListAdapter(hotKeywords).apply {
            animationEnable = false
            // Puts the tapped keyword in the box with the cursor at its end, then submits;
            // submitSearch reads the text back from the box, so setText has to come first.
            setOnItemClickListener { _, _, position ->
                try {
                    val query = hotKeywords[position]
                    binding.etSearchContent.setText(query)
                    binding.etSearchContent.setSelection(query.length)
                    val params = HashMap<String, Any?>()
                    params["query"] = query
                    EventTracker.trackEvent("Hot_click", params)
                    searchSource="hot"
                    submitSearch()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private val historyAdapter: HistoryListAdapter by lazy {
        HistoryListAdapter(historyList).apply {
            animationEnable = false
            // Same flow as a hot keyword click, but tagged "history" and tracked with empty
            // parameters.
            setOnItemClickListener { _, _, position ->
                try {
                    val query = historyList[position]
                    binding.etSearchContent.setText(query)
                    binding.etSearchContent.setSelection(query.length)
                    val params = HashMap<String, Any?>()
                    EventTracker.trackEvent("Searchhistory_click", params)
                    searchSource="history"
                    submitSearch()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        /**
         * The key travels as an intent extra; initData reads it and searches right away when it is
         * not empty.
         */
        fun start(context: Context, key: String) {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra(IntentKeys.ExtraKeys.extraKey(), key)
            context.startActivity(intent)
        }
    }

    private val toolbarClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.iv_search_back -> {
                // With results on screen, back returns to the input panel instead of closing the
                // screen.
                if (binding.flSearchContent.visibility == View.VISIBLE) {
                    setSearchVisible(true)
                } else {
                    dismissPending()
                    finish()
                }
            }

            R.id.iv_search_delete -> {
                // Clears the box; the text watcher also reacts to the empty text by hiding the
                // delete icon and greying the search button.
                binding.etSearchContent.text = Editable.Factory.getInstance().newEditable("")
                setSearchVisible(true)
            }

            R.id.tv_search -> {
                searchSource = ""
                submitSearch()
            }

            // showHistory replaces this view's click listener with the confirmation dialog, so
            // this direct clear runs only until showHistory has run.
            R.id.iv_clear_history -> {
                GameCache.clearHistory()
                showHistory()
            }
        }
    }

    /**
     * Attached as the results list scroll listener, so scrolling keeps the results panel up and
     * drops the keyboard.
     */
    private val hideKeyboardListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            setSearchVisible(false)
            hideKeyboard(binding.etSearchContent)
        }
    }

    /**
     * Both collectors run in the activity scope. The search collector's showLoading is computed
     * once, from page at build time, not per request.
     */
    private fun initRecommend() {
        launchInActivity {
            gameViewModel.hotkeys.collect(
                HotKeywordCollector(
                    showLoading = false,
                    message = "loading...",
                    enabled = true,
                    handleAuth = false,
                    activity = this@SearchActivity
                )
            )
        }
        launchInActivity {
            gameViewModel.searchResults.collect(
                SearchResultCollector(
                    showLoading = page == 1,
                    message = "loading...",
                    enabled = true,
                    handleAuth = false,
                    activity = this@SearchActivity
                )

            )
        }


    }


    /**
     * Reloads history from GameCache and shows it collapsed or expanded. Example: six entries
     * while collapsed give shortHistory the first four and show the expand arrow; tapping it shows
     * all six with the arrow turned 180 degrees.
     */
    private fun showHistory() {
        binding.llHistory.visibility = View.VISIBLE
        // Replaces the direct clear listener from initView so clearing history needs confirmation.
        binding.ivClearHistory.setOnClickListener { showDeleteHistoryDialog() }
        shortHistory.clear()
        fullHistory.clear()
        historyList.clear()
        // historyList now refers to the list GameCache returned; the adapter gets its data through
        // the setList calls below.
        historyList = GameCache.getHistory()
        binding.rvHistory.adapter = historyAdapter
        if (historyList.isEmpty()) {
            binding.llHistoryHeader.visibility = View.GONE
            binding.rvHistory.visibility = View.GONE
        } else {
            binding.llHistoryHeader.visibility = View.VISIBLE
            binding.rvHistory.visibility = View.VISIBLE
            val params = HashMap<String, Any?>()
            EventTracker.trackEvent("Searchhistory_show", params)
        }

        fullHistory.addAll(historyList)
        if (historyList.size > 4) {
            binding.ivHistoryExpand.visibility = View.VISIBLE
        } else {
            // Resetting here means that once history grows past four again it starts collapsed.
            historyExpanded = false
            binding.ivHistoryExpand.visibility = View.GONE
        }

        if (historyExpanded) {
            shortHistory = historyList.take(4).toMutableList()
            historyAdapter.setList(fullHistory)
        } else {
            if (historyList.size > 4) {
                for (i in 0 until 4) {
                    shortHistory.add(historyList[i])
                }
            } else {
                // With four or fewer entries the short view is the same list as historyList.
                shortHistory = historyList
            }
            historyAdapter.setList(shortHistory)
        }

        // Set again on every showHistory call; the lambda reads the shortHistory and fullHistory
        // fields when tapped, so it always swaps between the lists built by the latest call.
        binding.ivHistoryExpand.setOnClickListener {
            historyExpanded = !historyExpanded
            if (historyExpanded) {
                binding.ivHistoryExpand.rotation = 180f
                historyAdapter.setList(fullHistory)
            } else {
                binding.ivHistoryExpand.rotation = 0f
                historyAdapter.setList(shortHistory)
            }
        }
    }

    /**
     * Reads cached hot keywords on the io scheduler and handles them on the main thread. Each
     * emitted result also starts a fresh fetch through loadHotkeys, whose answer reaches
     * HotKeywordCollector. The cached list is shown only when it is not empty.
     */
    private fun loadHotKeywords() {
        searchDisposable = Observable.create<List<HotKeyBean>> { emitter ->
            fetchHotKeywords(emitter)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                apply {
                    gameViewModel.loadHotkeys()
                    if (result.isNotEmpty()) {
                        hotKeywords.clear()
                        for (hot in result) {
                            hot.name?.let { hotKeywords.add(it) }
                        }
                        binding.rvHot.adapter = hotAdapter
                        hotAdapter.setList(hotKeywords)
                    }
                }
            }
    }

    /**
     * A failing cache read is swallowed and the stream only completes, so no result reaches the
     * subscriber and loadHotkeys is not called on that path.
     */
    private fun fetchHotKeywords(emitter: ObservableEmitter<List<HotKeyBean>>) {
        try {
            emitter.onNext(GameCache.getHotKeywords())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        emitter.onComplete()
    }

    /**
     * Confirming clears stored history and redraws the panel; cancelling leaves everything
     * unchanged.
     */
    private fun showDeleteHistoryDialog() {
        EventTracker.trackEvent("Searchhistory_delete")
        val dialog: MessageDialog = MessageDialog.Factory.newInstance(
            DialogMsgBean("Yes", "No", "Sure you want to delete all history?")
        )
        dialog.setListener(object : MessageDialog.Listener {
            override fun onConfirm(dialogMsgBean: DialogMsgBean) {
                EventTracker.trackEvent("Searchhistory_delete_success")
                GameCache.clearHistory()
                showHistory()
            }

            override fun onCancel(dialogMsgBean: DialogMsgBean) {
            }
        })
        dialog.show(supportFragmentManager, "APP_DIALOG")

    }

    /**
     * Used for the keyword passed in by start(); submitting through the box keeps the keyword and
     * history logic in one place.
     */
    private fun fillSearchKeyword(content: String) {
        binding.etSearchContent.text = Editable.Factory.getInstance().newEditable(content)
        binding.etSearchContent.setSelection(content.length)
        searchSource="auto"
        submitSearch()
    }

    /**
     * Page 1 replaces the list and later pages append to it. The banner header is rebuilt from
     * each response. The exposure event describes only this page's games but counts all loaded
     * results, e.g. a second page with codes 7 and 9 after 20 earlier items sends game_id "7,9"
     * and result_count 22.
     */
    private fun showSearchResults(playBean: PlayBean) {
        binding.flSearchContent.visibility = View.VISIBLE
        binding.tvResultTitle.text = getString(R.string.search_result) + keyword
        if (page == 1) {
            searchResults.clear()
        }
        searchResults.addAll(playBean.list)
        if (playBean.list.isNotEmpty()) {
            page++
        }
        // Lets the empty layout show together with a banner header when a search returns nothing.
        resultAdapter.headerWithEmptyEnable = true
        resultAdapter.setEmptyView(R.layout.search_empty)
        resultAdapter.setList(searchResults)
        showHeaderBanner(playBean)

        val params = HashMap<String, Any?>()
        params["search_query"] = keyword
        params["query"] = keyword
        params["is_search_result"] = searchResults.isNotEmpty()
        params["result_count"] = searchResults.size
        var ids = ""
        var names = ""
        playBean.list.forEachIndexed { index, item ->
            ids += item.code
            names += EventTracker.gameName(item)
            if (index != playBean.list.size - 1) {
                ids += ","
                names += ","
            }
        }
        params["game_id"] = ids
        params["game_name"] = names
        EventTracker.trackEvent("SearchResultExposure", params)
        if (searchSource == "hot") {
            EventTracker.trackEvent("HotResult_show", params)
        }
    }


    /**
     * Called on failure. It builds the retry view only when nothing has loaded yet for the first
     * page; otherwise it just pushes the current list so earlier pages stay on screen.
     */
    private fun buildEmptyView() {
        if (searchResults.isEmpty() && page == 1) {
            val emptyView = LayoutInflater.from(binding.rvResult.context)
                .inflate(R.layout.search_result_empty, binding.rvResult, false)
            val params = emptyView.layoutParams
            // The inflated layout is sized to the full screen width.
            params.width = ScreenUtils.getScreenWidth()
            emptyView.layoutParams = params
            emptyView.findViewById<View>(R.id.btn_retry)!!.setOnClickListener {
                resultAdapter.setEmptyView(R.layout.search_result_loading)
                // Retry restarts from the first page with the last submitted keyword, not the text
                // currently in the box.
                page = 1
                performSearch()
            }
            resultAdapter.setEmptyView(emptyView)
        }
        resultAdapter.setList(searchResults)

    }

    /**
     * Clears the old header on every response. flag 0 allows the empty view; flag 1 with style "1"
     * adds a titled banner with a button, and style "2" adds an image-only banner that is tapped
     * as a whole. Any other flag or style adds no header. Missing banner sizes give a 16:9 ratio,
     * and any exception while building leaves the list with no header.
     */
    private fun showHeaderBanner(playBean: PlayBean) {
        try {
            resultAdapter.removeAllHeaderView()
            resultAdapter.isUseEmpty = playBean.flag == 0
            if (playBean.flag == 1) {
                if (playBean.banner?.style == "1") {
                    @SuppressLint("InflateParams") val bannerView = LayoutInflater.from(this)
                        .inflate(R.layout.header_banner, null, false)
                    bannerView.findViewById<TextView>(R.id.tv_title)!!.text = keyword
                    bannerView.findViewById<RatioFrameLayout>(R.id.fl_root)!!.apply(
                        RatioDatum.DATUM_WIDTH,
                        playBean.banner?.width?.toFloat() ?: 16f,
                        playBean.banner?.height?.toFloat() ?: 9f,
                    )
                    ImageLoader.loadWithDefaultPlaceholder(
                        bannerView.findViewById(R.id.iv_banner)!!,
                        playBean.banner?.img
                    )
                    bannerView.findViewById<View>(R.id.tv_topup_now)!!
                        .setOnClickListener {
                            // Any exception from parsing the link or starting the view intent is
                            // ignored, so a bad link does nothing on tap.
                            trackBannerClick(keyword)
                            try {
                                ActivityUtils.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(playBean.banner?.link)
                                    )
                                )
                            } catch (_: Exception) {
                            }
                        }
                    resultAdapter.setHeaderView(bannerView)
                } else if (playBean.banner?.style == "2") {
                    @SuppressLint("InflateParams") val bannerView = LayoutInflater.from(this)
                        .inflate(R.layout.layout_common_banner, null, false)
                    ImageLoader.loadWithDefaultPlaceholder(
                        bannerView.findViewById(R.id.iv_banner_common)!!,
                        playBean.banner?.img
                    )
                    bannerView.findViewById<RatioFrameLayout>(R.id.fl_root_common)!!.apply(
                        RatioDatum.DATUM_WIDTH,
                        playBean.banner?.width?.toFloat() ?: 16f,
                        playBean.banner?.height?.toFloat() ?: 9f,
                    )
                    bannerView.findViewById<View>(R.id.fl_root_common)!!
                        .setOnClickListener {
                            trackBannerClick(keyword)
                            try {
                                ActivityUtils.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(playBean.banner?.link)
                                    )
                                )
                            } catch (_: Exception) {
                            }
                        }
                    resultAdapter.setHeaderView(bannerView)
                }
            }
        } catch (_: Exception) {
        }

    }

    /**
     * Stamps the tapped result with the search context (source, keyword, the shenceParams bean)
     * before DetailNavigator.openDetail gets it. Both click listeners in initView pass pay =
     * false, so the play-click event is sent only from other callers.
     */
    private fun openResultItem(position: Int, pay: Boolean) {
        try {
            val item = searchResults[position]
            item.gaSource = "search"
            item.gaParams = keyword
            item.shenceParams = com.games.yikegames.logic.model.ShenceDetailBean(
                category_id = item.cid,
                group_id = item.mid?.joinToString(","),
                group_name = item.group_name?.joinToString(","),
                is_from_search = true,
                search_query = keyword,
                current_page = "searchpage",
                previous_page = "",
                multlang = item.multlang ?: "",
                adseq = item.adseq ?: "",
                game_name = item.name_en,
                source = "search"
            )
            val params = HashMap<String, Any?>()
            params["game_id"] = item.code
            params["game_name"] = EventTracker.gameName(item)
            params["category_id"] = item.cid ?: ""
            params["group_id"] = item.mid?.joinToString(",") ?: ""
            params["group_rank_position"] = ""
            params["category_rank_position"] = ""
            params["search_query"] = keyword
            // screen 0 gets the landscape label; any other value gets the portrait label.
            params["game_orientation"] = if (item.screen == 0) "横屏" else "竖屏"
            params["current_page"] = "searchpage"
            params["previous_page"] = ""
            EventTracker.trackEvent("SearchResultClick", params)
            if (pay) EventTracker.trackGameEvent(
                item,
                "Gamedetail_play_click",
                "list"
            )
            DetailNavigator.openDetail(
                item, pay, "list"
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the start() key and searches at once when it is not empty, then loads history, cached
     * hot keywords and the flow collectors.
     */
    override fun initData() {
        keyword = "${intent.getStringExtra(IntentKeys.ExtraKeys.extraKey())}"
        if (ObjectUtils.isNotEmpty(keyword)) {
            fillSearchKeyword(keyword)
        }
        showHistory()
        loadHotKeywords()
        initRecommend()
        // The banner ad loads into its container only when AdConfig turns ads on.
        if (AdConfig.isAdEnabled()) {
            AdManager.loadBanner(
                APP.context, "", "searchPage", binding.flSearchAdContainer
            )
        }
    }

    override fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.headerLayout)
        binding.ivSearchBack.setOnClickListener(toolbarClickListener)
        binding.ivSearchBack.setOnClickListener(toolbarClickListener)
        binding.ivSearchDelete.setOnClickListener(toolbarClickListener)
        binding.ivClearHistory.setOnClickListener(toolbarClickListener)
        binding.tvSearch.setOnClickListener(toolbarClickListener)
        // History and hot keywords both use two-column grids with spacing converted from dp.
        binding.rvHistory.layoutManager = GridLayoutManager(this, 2)
        binding.rvHistory.addItemDecoration(GridSpacingDecoration(2, SizeUtils.dp2px(6f)))
        binding.rvHot.layoutManager = GridLayoutManager(this, 2)
        binding.rvHot.addItemDecoration(GridSpacingDecoration(2, SizeUtils.dp2px(4f)))
        // Replaces the shared listener set on tvSearch just above; both clear searchSource and
        // submit.
        binding.tvSearch.setOnClickListener {
            searchSource=""
            submitSearch()
        }
        // Returning true consumes the search or done key so the IME takes no further action.
        binding.etSearchContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                searchSource=""
                submitSearch()
                true
            } else {
                false
            }
        }
        // The delete icon shows only while there is text. Clearing the box returns to the input
        // panel and greys the search button.
        binding.etSearchContent.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                binding.ivSearchDelete.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
                if (s.isEmpty()) {
                    setSearchVisible(true)
                    binding.tvSearch.setTextColor(Color.parseColor("#C4BCAC"))
                } else {
                    binding.tvSearch.setTextColor(resources.getColor(R.color.white))
                }
            }
        })
        // Focusing the box redraws history, so entries saved by earlier searches show up.
        binding.etSearchContent.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showHistory()
            }
        }
        binding.rvResult.adapter = resultAdapter
        binding.rvResult.overScrollMode = View.OVER_SCROLL_ALWAYS
        // Tapping a row and tapping its tv_start child both open the detail without pay.
        resultAdapter.setOnItemClickListener { _, _, position -> openResultItem(position, false) }
        resultAdapter.addChildClickViewIds(R.id.tv_start)
        resultAdapter.setOnItemChildClickListener { _, _, position -> openResultItem(position, false) }
        RecyclerUtils.setScrollListener(binding.rvResult, hideKeyboardListener)

        // Pull-up is the only way to fetch more; onLoadMore asks for the page held in page with
        // the stored keyword.
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                performSearch()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
            }
        })
    }

    /**
     * Unlike submitSearch, this neither saves history nor sends events, and it keeps page as it
     * is; an empty keyword sends no request.
     */
    private fun performSearch() {
        if (ObjectUtils.isNotEmpty(keyword)) {
            gameViewModel.searchGames(keyword, page, pageSize)
        }
    }

    /**
     * Ends both refresh and load-more states, because the layout may be in either when a response
     * arrives.
     */
    private fun finishRefresh() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    private fun dismissPending() {
    }

    /**
     * Disposing before super.onDestroy stops the hot keyword subscriber from touching the binding
     * afterwards.
     */
    override fun onDestroy() {
        searchDisposable?.dispose()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        try {
            // A back key down while results are visible returns to the input panel and is
            // consumed; every other key goes to the default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN && binding.flSearchContent.visibility == View.VISIBLE) {
                setSearchVisible(true)
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dismissPending()
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Always restarts from page 1 with the box text. A non-empty query sends the goSearch and
     * SearchSubmit events, requests results, saves history, hides the keyboard and shows the
     * results panel. An empty box only hides the result title.
     */
    private fun submitSearch() {
        page = 1
        keyword = binding.etSearchContent.text.toString()
        if (ObjectUtils.isNotEmpty(keyword)) {
            val param: MutableMap<String, Any?> = HashMap()
            param["key"] = keyword
            EventTracker.trackEvent(
                "goSearch", param
            )
            gameViewModel.searchGames(keyword, page, pageSize)
            GameCache.saveHistory(keyword)
            KeyboardUtils.hideSoftInput(this)
            binding.tvResultTitle.visibility = View.VISIBLE
            val params = HashMap<String, Any?>()
            params["search_query"] = keyword
            EventTracker.trackEvent("SearchSubmit", params)
            setSearchVisible(false)
        } else {
            binding.tvResultTitle.visibility = View.GONE
        }
    }

    /**
     * 隐藏软键盘
     */
    private fun hideKeyboard(v: View) {
        v.clearFocus()
        try {
            val imm: InputMethodManager? =
                getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
            // HIDE_NOT_ALWAYS leaves a keyboard that was forced open by the user.
            imm?.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * show = true brings back the input panel (results gone), focuses the box, asks for the
     * keyboard and redraws history; false only shows the results panel.
     */
    fun setSearchVisible(show: Boolean) {
        binding.flSearchContent.visibility = if (show) View.GONE else View.VISIBLE
        if (show) {
            try {
                binding.etSearchContent.requestFocus()
                val imm: InputMethodManager? =
                    getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.showSoftInput(
                    binding.etSearchContent, InputMethodManager.SHOW_IMPLICIT
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            showHistory()
        }
    }

    /**
     * Turns hotkeys flow events into UI updates. A success caches the keywords and refills the hot
     * list; failures are logged and any message is shown through dismissLoading.
     */
    private inner class HotKeywordCollector(
        private val showLoading: Boolean,
        private val message: String?,
        private val enabled: Boolean,
        private val handleAuth: Boolean,
        private val activity: SearchActivity
    ) : FlowCollector<BaseResponse> {
        override suspend fun emit(value: BaseResponse) {
            when (value) {
                is StartResponse -> {
                    if (showLoading) APP.eventViewModel.showLoading(message)
                }

                is SuccessResponse -> {
                    // This cast assumes the hotkeys flow's success payload is a SearchHotBean. Any
                    // other type throws inside the collector.
                    val response = value.data as SearchHotBean
                    LogUtils.d("搜索热词：$response")
                    response.hotKey?.let { hotKey ->
                        GameCache.cacheHotKeywords(hotKey)
                        hotKeywords.clear()
                        hotKey.forEach { item ->
                            item.name?.let { hotKeywords.add(it) }
                        }
                        binding.rvHot.adapter = hotAdapter
                        hotAdapter.setList(hotKeywords)
                    }
                }

                is EmptyResponse -> {}
                is FailureResponse -> {
                    LogUtils.e("请求失败 = $value ")
                    value.info?.let { APP.eventViewModel.dismissLoading(it) }
                    // initRecommend passes handleAuth = false, so this branch is not taken for
                    // this collector as built there.
                    if (handleAuth) {
                        AuthGuard.handleUnauthorized(
                            value.code ?: 1
                        )
                    }
                    LogUtils.d("搜索热词失败：${value.exception}")
                }

                is CompletionResponse -> {
                    if (showLoading) APP.eventViewModel.dismissLoading(message)
                }
            }
        }
    }

    /**
     * Turns searchResults flow events into the result list, empty state, retry view and
     * refresh-state updates.
     */
    private inner class SearchResultCollector(
        private val showLoading: Boolean,
        private val message: String?,
        private val enabled: Boolean,
        private val handleAuth: Boolean,
        private val activity: SearchActivity
    ) : FlowCollector<BaseResponse> {
        override suspend fun emit(value: BaseResponse) {
            when (value) {
                is StartResponse -> {
                    if (showLoading) APP.eventViewModel.showLoading(message)
                }

                is SuccessResponse -> {
                    // This cast assumes the searchResults flow's success payload is a PlayBean.
                    val response = value.data as PlayBean
                    try {
                        // Stops the refresh or load-more indicator before rendering, so it stops
                        // even if rendering throws.
                        finishRefresh()
                        showSearchResults(response)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                is EmptyResponse -> {
                    // An empty response clears every loaded page, whatever page was requested.
                    finishRefresh()
                    searchResults.clear()
                    resultAdapter.setList(searchResults)
                }

                is FailureResponse -> {
                    LogUtils.e("请求失败 = $value ")
                    value.info?.let { APP.eventViewModel.dismissLoading(it) }
                    if (handleAuth) {
                        AuthGuard.handleUnauthorized(
                            value.code ?: 1
                        )
                    }
                    // Failure keeps loaded pages; buildEmptyView shows the retry view only when
                    // the first page never loaded.
                    finishRefresh()
                    buildEmptyView()
                }

                is CompletionResponse -> {
                    if (showLoading) APP.eventViewModel.dismissLoading(message)
                    // Clearing the tag after each request means later load-more pages of a hot
                    // keyword search do not send HotResult_show again.
                    searchSource = ""
                    finishRefresh()
                }
            }
        }
    }

    /**
     * Tracking errors are swallowed so a banner tap still tries to open its link.
     */
    private fun trackBannerClick(text: String) {
        try {
            val params = HashMap<String, Any?>()
            params["search_query"] = text
            EventTracker.trackEvent("TopUpBannerClick", params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
