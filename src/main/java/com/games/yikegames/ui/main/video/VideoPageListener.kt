package com.games.yikegames.ui.main.video

/**
 * Told by VideoLayoutManager when a page leaves the screen and when a page has settled on it.
 */
interface VideoPageListener {
    /** The page at [position] left the screen; [isNext] when the list moved on to a later page. */
    fun onItemReleased(isNext: Boolean, position: Int)

    /** The page at [position] fills the screen; [isToLast] when it is the last page loaded. */
    fun onItemSelected(position: Int, isToLast: Boolean)
}
