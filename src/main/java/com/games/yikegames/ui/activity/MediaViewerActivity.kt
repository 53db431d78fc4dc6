/*
 * Shows a swipeable pager of strings passed in through the "list" and "index" intent extras, with
 * a "current/total" label above it. start packs the list and the starting index into an Intent,
 * and initView reads them back. initView then attaches MediaPagerAdapter, jumps to the starting
 * page and keeps the label in step with each page selection. If the "list" extra is absent, no
 * adapter or listener is set up.
 */
package com.games.yikegames.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.viewpager.widget.ViewPager

import app.databinding.SearchBarBaseBinding

import adapter.MediaPagerAdapter

import com.games.yikegames.R
import com.games.yikegames.base.BaseActivity

class MediaViewerActivity : BaseActivity<SearchBarBaseBinding>(R.layout.activity_card_js) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
    }

    override fun initView() {
        val list: ArrayList<String>? = intent?.getStringArrayListExtra("list")
        // getIntExtra falls back to 0 when the extra is missing, so index is null only when there
        // is no intent at all.
        val index: Int? = intent?.getIntExtra("index", 0)
        if (list != null) {
            binding.container.adapter = MediaPagerAdapter(this, list)
            if (index != null) {
                // An index past the end falls back to page 0, and the label follows the page
                // shown, so with 3 items and index 5 it reads "1/3".
                val i = if (index >= list.size) 0 else index
                binding.label.text = "${i + 1}/${list.size}"
                // The jump happens without animation and before the listener below is registered,
                // so the label has to be set by hand here.
                binding.container.setCurrentItem(i,false)
            }

            binding.container.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // position is zero-based, so the first of 4 pages reads "1/4".
                    binding.label.text = "${position+1}/${list.size}"
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })
        }
    }


    companion object {
        fun start(context: Context, list: List<String>, defaultIndex: Int) {
            Intent(context, MediaViewerActivity::class.java)
                .also {
                    // The list is copied into an ArrayList because this extra only accepts that
                    // type.
                    it.putStringArrayListExtra("list", ArrayList(list))
                    it.putExtra("index", defaultIndex)
                }.let {
                    context.startActivity(it)
                }
        }
    }

}
