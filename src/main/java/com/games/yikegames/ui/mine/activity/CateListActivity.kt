/*
 * Reads the mark from the launching intent, shows it as the title and asks the view model for
 * games with that mark, up to PAGE_SIZE at once. The collector started just before the request
 * fills the four-column grid from each successful response. start() is the entry that puts the
 * mark into the intent.
 */
package com.games.yikegames.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.DetailNavigator
import ads.launchInActivity
import app.viewmodel.ActionViewModel
import com.games.yikegames.R
import com.games.yikegames.logic.model.GoodsBean
import com.games.yikegames.logic.model.PlayBean
import com.games.yikegames.logic.network.model.SuccessResponse
import com.games.yikegames.ui.main.adapter.HomeListGameAdapter
import intent.IntentKeys

/**
 * The games that carry one mark (game/getList by mark), as a grid; a tap opens the game.
 */
class CateListActivity : AppCompatActivity() {

    private val viewModel: ActionViewModel by viewModels()
    private val adapter = HomeListGameAdapter(mutableListOf())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cate_list_page)
        // A missing extra yields an empty mark, and both the title and the request use it as is.
        val mark = intent.getStringExtra(IntentKeys.ExtraKeys.extraKey()).orEmpty()
        findViewById<TextView>(R.id.title_name)!!.text = mark
        findViewById<android.view.View>(R.id.title_back)!!.setOnClickListener { finish() }
        val list = findViewById<RecyclerView>(R.id.cate_list)!!
        list.layoutManager = GridLayoutManager(this, 4)
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            DetailNavigator.openDetail(adapter.getItem(position))
        }
        launchInActivity {
            viewModel.gameList.collect { response ->
                if (response is SuccessResponse) {
                    // Anything other than a PlayBean, or a null list, shows an empty grid; setList
                    // replaces whatever was shown before.
                    val games: List<GoodsBean> = (response.data as? PlayBean)?.list.orEmpty()
                    adapter.setList(games)
                }
            }
        }
        // Page 1 with PAGE_SIZE 100 fetches a single page of at most 100 games, and no further
        // page is ever requested.
        viewModel.loadGamesByMark(mark, 1, PAGE_SIZE)
    }

    companion object {
        private const val PAGE_SIZE = 100

        fun start(context: Context, mark: String) {
            context.startActivity(
                Intent(context, CateListActivity::class.java)
                    .putExtra(IntentKeys.ExtraKeys.extraKey(), mark)
            )
        }
    }
}
