package ads

import android.widget.ImageView
import viewer.ViewFinder

class ViewRegistry : ViewFinder {

    companion object {
        /**
         * Shared by all instances; keys are views, values are ids.
         */
        private val viewMap = HashMap<ImageView, Long>()

        /**
         * Linear scan that returns the first view mapped to l, or null when no view has that id.
         */
        private fun searchView(l: Long): ImageView? {
            for (imageView in viewMap.keys) {
                if (viewMap[imageView] == l) {
                    return imageView
                }
            }
            return null
        }
    }

    override fun findView(l: Long): ImageView? {
        return searchView(l)
    }
}
