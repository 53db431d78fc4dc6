/*
 * Binds each category to one block of the home list: a header with title, description and a "more"
 * link, above an inner RecyclerView. convert chooses that inner list's layout manager and adapter
 * by the holder's item type. Every game click ends in openGame, which goes to DetailNavigator. The
 * category-tab block works on the whole adapter data, through the isSelect flags that all
 * categories share.
 */
package com.games.yikegames.ui.main.adapter

import ads.DetailNavigator
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.games.yikegames.R
import com.games.yikegames.logic.model.CategoryBean
import com.games.yikegames.logic.model.GamesBean
import com.games.yikegames.logic.model.GoodsBean
import com.games.yikegames.ui.mine.activity.MoreListActivity

/**
 * The home screen's list: one block per category from the server, laid out by the item type that
 * ItemTypeDelegate gives it: a row of cards (types 3, 4), the top three (11), the category tabs
 * with the chosen category's games (5), or a grid of games (every other type).
 */
class HomeAdapter(data: MutableList<CategoryBean>) :
    BaseDelegateMultiAdapter<CategoryBean, BaseViewHolder>(data) {

    init {
        val delegate = ItemTypeDelegate()
        // All of these types share one layout; convert tells them apart by itemViewType.
        for (type in intArrayOf(-1, 1, 2, 3, 4, 10, 11, 12, 13, 14, 15, 16)) {
            delegate.addItemType(type, R.layout.home_block)
        }
        delegate.addItemType(TYPE_CATE, R.layout.home_block_cate)
        setMultiTypeDelegate(delegate)
    }

    override fun convert(holder: BaseViewHolder, item: CategoryBean) {
        // When title_class is empty, the category name is used as the title.
        holder.setText(R.id.itemTitle, item.title_class.ifEmpty { item.name })
        holder.setText(R.id.itemDesc, item.describe_class)
        holder.setGone(R.id.moreText, !item.isShowMoreRefresh())
        // The listener is set again on each bind because holders are reused; the current item
        // replaces the one bound before.
        holder.getView<View>(R.id.moreText).setOnClickListener { openMore(item) }

        val list = holder.getView<RecyclerView>(R.id.innerList)
        when (holder.itemViewType) {
            3, 4 -> {
                list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // toMutableList gives the inner adapter its own list, so its changes don't touch
                // item.list.
                list.adapter = HomeHorizontalGamesAdapter(item.list.toMutableList()).apply {
                    setOnItemClickListener { _, _, position -> openGame(getItem(position)) }
                }
            }
            11 -> {
                // The first three games, each with its own badge.
                val top = item.list.take(3)
                list.layoutManager = LinearLayoutManager(context)
                list.adapter = BannerGamesAdapter().apply {
                    setList(top.map { toGame(it) })
                    // The click indexes top, not the adapter, because the adapter holds converted
                    // GamesBean while openGame needs the original GoodsBean.
                    setOnItemClickListener { _, _, position -> openGame(top[position]) }
                }
            }
            TYPE_CATE -> bindCategories(holder, item, list)
            else -> {
                list.layoutManager = GridLayoutManager(context, 3)
                list.adapter = HomeListGameAdapter(item.list.toMutableList()).apply {
                    setOnItemClickListener { _, _, position -> openGame(getItem(position)) }
                }
            }
        }
    }

    /** The home's categories as tabs over the games of the chosen one; this block's own at first. */
    private fun bindCategories(holder: BaseViewHolder, item: CategoryBean, list: RecyclerView) {
        // If no category is selected yet, this block's category becomes the selected one. That
        // guarantees the first call below finds a match instead of throwing
        // NoSuchElementException.
        if (data.none { it.isSelect }) item.isSelect = true
        val tabs = ClassTitleAdapter()
        val games = ClassContentAdapter()
        tabs.setList(data)
        games.setList(data.first { it.isSelect }.list)
        tabs.setOnItemClickListener { _, _, position ->
            val chosen = tabs.getItem(position)
            // Uses an identity check, so exactly one category ends up selected even if two are
            // equal by value. Tapping the third tab leaves isSelect true only on that entry.
            data.forEach { it.isSelect = it === chosen }
            // Redraws every tab so the old one loses its highlight.
            tabs.notifyDataSetChanged()
            games.setList(chosen.list)
        }
        games.setOnItemClickListener { _, _, position -> openGame(games.getItem(position)) }

        val tabList = holder.getView<RecyclerView>(R.id.outerList)
        tabList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        tabList.adapter = tabs
        list.layoutManager = GridLayoutManager(context, 4)
        list.adapter = games
    }

    private fun openGame(goods: GoodsBean) {
        // Every game tapped in any block opens its detail with the same arguments.
        DetailNavigator.openDetail(goods, false, "home")
    }

    /** The category's full list, paged from the server. */
    private fun openMore(item: CategoryBean) {
        // Because putExtra accepts the item, CategoryBean must be Serializable or Parcelable; any
        // field added to it has to keep that true.
        context.startActivity(
            Intent(context, MoreListActivity::class.java)
                .putExtra("category", item)
                .putExtra("tabName", item.name)
        )
    }

    /**
     * Null title, icon and description become empty strings, and a null mark becomes an empty
     * list. code is passed on as it is.
     */
    private fun toGame(goods: GoodsBean) = GamesBean(
        game_title = goods.game_title ?: "",
        icon = goods.icon ?: "",
        game_describe = goods.game_describe ?: "",
        code = goods.code,
        game_type = goods.mark ?: emptyList()
    )

    companion object {
        // 5 is left out of the home_block types in init, so it alone maps to the tab layout.
        private const val TYPE_CATE = 5
    }
}
