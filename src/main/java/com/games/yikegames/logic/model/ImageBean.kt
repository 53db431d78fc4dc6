/*
 * Adapts an id and url into an ImageItem; the item type is recomputed from the current url on each
 * call.
 */
package com.games.yikegames.logic.model

import util.UrlKind
import media.ImageItem

data class ImageBean(
    val id: Long,
    var url: String
) : ImageItem {

    override fun id(): Long {
        return id
    }

    // 3 for animated urls, 1 for plain images
    override fun itemType(): Int {
        return if (UrlKind.isAnimated(url)) 3 else 1
    }
}
