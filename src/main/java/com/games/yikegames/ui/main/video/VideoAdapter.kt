/*
 * Binds each VideoBean of the caller's list to one page holder, loading the bean's url into the
 * page image with the secondary placeholder. The list is held by reference and read by position at
 * bind time.
 */
package com.games.yikegames.ui.main.video

import ads.ImageLoader
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.games.yikegames.R
import com.games.yikegames.logic.model.VideoBean

/**
 * The feed's pages: each one shows its item's image over the whole page.
 */
class VideoAdapter(private val list: MutableList<VideoBean>, private val context: Context?) :
    RecyclerView.Adapter<VideoAdapter.PageHolder>() {

    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        // Falls back to the parent's context when none was given; RecyclerView attaches the view
        // itself, hence false.
        val view = LayoutInflater.from(context ?: parent.context).inflate(R.layout.video_item, parent, false)
        return PageHolder(view)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        ImageLoader.loadWithSecondaryPlaceholder(holder.image, list[position].url)
    }

    override fun getItemCount(): Int = list.size
}
