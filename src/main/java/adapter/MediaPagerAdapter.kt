/*
 * Feeds a ViewPager one FIT_CENTER ImageView per url. Each page is built on demand, filled through
 * ImageLoader and added to the container at full size. The view itself is the page key, so
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package adapter

import ads.ImageLoader
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter

/**
 * The media viewer's pages: one full-size image per url.
 */
class MediaPagerAdapter(private val context: Context, private val urls: ArrayList<String>) : PagerAdapter() {

    override fun getCount(): Int = urls.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        ImageLoader.load(image, urls[position])
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
