/*
 * Shows a list of feedback categories. When one is tapped, it opens the submission screen with
 * that category's label and a numeric type code. The launch intent sets the mode. A "type" extra
 * of "function" gives feature-suggestion categories; anything else gives app-problem categories.
 * In problem mode, the app icon and name extras are passed on. The list built in initData depends
 * on isFunction, which is set in initView.
 */
package com.games.yikegames.ui.mine.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.games.yikegames.R
import com.games.yikegames.base.BaseActivity
import com.games.yikegames.ui.search.adapter.FeedBackTypeListAdapter
import app.databinding.RecyclerBaseBinding

class FeedBackTypeListActivity : BaseActivity<RecyclerBaseBinding>(R.layout.activity_recycler_base) {
    /**
     * Set only in initView. It is true when the "type" extra equals "function", and it picks the
     * list contents, the title and which submit screen opens.
     */
    private var isFunction = false

    companion object{
        /**
         * Puts "function" under the "type" key, which initView checks to switch on function mode.
         */
        fun startFunction(context: Context){
            val intent = Intent(context,FeedBackTypeListActivity::class.java)
            intent.putExtra("type","function")
            context.startActivity(intent)
        }

        /**
         * Adds no "type" extra, so the screen opens in problem mode. The icon and name are read
         * back from the intent when forwarding to the complaint screen.
         */
        fun startWithAppInfo(context: Context,appIcon:String,appName:String){
            val intent = Intent(context,FeedBackTypeListActivity::class.java)
            intent.putExtra("appIcon",appIcon)
            intent.putExtra("appName",appName)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        // The click handler indexes this same list by position, so each row's label must stay in
        // its matching slot.
        val list = arrayListOf<String>()
        if (isFunction){
            list.apply {
                add(resources.getString(R.string.new_need))
                add(resources.getString(R.string.search_function))
                add(resources.getString(R.string.classification_function))
                add(resources.getString(R.string.rank_function))
                add(resources.getString(R.string.download_function))
                add(resources.getString(R.string.appinfo_function))
                add(resources.getString(R.string.performance_function))
                add(resources.getString(R.string.other_function))
            }
        } else{
            list.apply {
                add(resources.getString(R.string.download_problem))
                add(resources.getString(R.string.install_problem))
                add(resources.getString(R.string.activation_problem))
                add(resources.getString(R.string.update_problem))
                add(resources.getString(R.string.uninstall_problem))
                add(resources.getString(R.string.function_problem))
                add(resources.getString(R.string.version_problem))
                add(resources.getString(R.string.account_problem))
                add(resources.getString(R.string.error_report))
                add(resources.getString(R.string.system_problem))
                // other_function also ends the function list. Its "6" code is shared with the
                // fallback branch below.
                add(resources.getString(R.string.other_function))
            }
        }

        val adapter = FeedBackTypeListAdapter(list)
        adapter.animationEnable = true
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        // The tapped label is found by position and then mapped back to a code by comparing it
        // with the resource strings. For example, in problem mode the second row, install_problem,
        // gives "16".
        adapter.setOnItemClickListener { _, _, position ->
            try {
                val s = list[position]
                // Branches are tried in order with string equality. If two resources had the same
                // text, the earlier branch's code would win. A label that matches no branch gets
                // "6".
                val type = when(s){
                    resources.getString(R.string.new_need) ->{
                        "7"
                    }
                    resources.getString(R.string.search_function) ->{
                        "8"
                    }
                    resources.getString(R.string.classification_function) ->{
                        "9"
                    }
                    resources.getString(R.string.rank_function) ->{
                        "10"
                    }
                    resources.getString(R.string.download_function) ->{
                        "11"
                    }
                    resources.getString(R.string.appinfo_function) ->{
                        "12"
                    }
                    resources.getString(R.string.performance_function) ->{
                        "13"
                    }
                    resources.getString(R.string.download_problem) ->{
                        "15"
                    }
                    resources.getString(R.string.install_problem) ->{
                        "16"
                    }
                    resources.getString(R.string.activation_problem) ->{
                        "17"
                    }
                    resources.getString(R.string.update_problem) ->{
                        "18"
                    }
                    resources.getString(R.string.uninstall_problem) ->{
                        "19"
                    }
                    resources.getString(R.string.function_problem) ->{
                        "20"
                    }
                    resources.getString(R.string.version_problem) ->{
                        "21"
                    }
                    resources.getString(R.string.account_problem) ->{
                        "22"
                    }
                    resources.getString(R.string.error_report) ->{
                        "23"
                    }
                    resources.getString(R.string.system_problem) ->{
                        "24"
                    }
                    resources.getString(R.string.other_function) ->{
                        "6"
                    }
                    else ->{
                        "6"
                    }
                }


                // Function mode forwards only the label and code. Problem mode also forwards the
                // app info passed at launch.
                if (isFunction){
                    FeedBackSubmitActivity.startFunction(this,s,type)
                }else{
                    // Missing icon or name extras are sent as empty strings rather than null.
                    FeedBackSubmitActivity.startComplaint(
                            this,
                            intent?.getStringExtra("appIcon") ?: "",
                            intent?.getStringExtra("appName") ?: "",
                            s,
                            type
                    )
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    override fun initView() {
        // A missing intent, a missing extra, or any other value all give problem mode.
        isFunction = intent?.getStringExtra("type") == "function"
        // Adds top margin equal to the status bar height so the title row sits below the status
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleInclude.titleText)
        if (isFunction){
            // The title text follows the same mode flag as the category list.
            binding.titleInclude.tvTitleContent.text = resources.getString(R.string.function_title)
        }else{
            binding.titleInclude.tvTitleContent.text = resources.getString(R.string.problem_title)
        }

        // The close button only finishes this activity. Nothing is returned to the caller.
        binding.titleInclude.imgTitleClose.setOnClickListener {
            finish()
        }
    }


}
