package media

/**
 * Playback state of the image feed's media, refreshed when the feed comes to the front or goes
 * to the back. The feed's pages are images (VideoAdapter binds an ImageView only) and no player
 * kernel is ever started (APP only names SystemPlayerManager to PlayerFactory), so there is no
 * playing media whose state would change; image loading itself already follows the fragment
 * (BaseFragment pauses and resumes Glide).
 */
object MediaManager {

    /**
     * Does nothing, so it can be called any number of times, in any order.
     */
    fun refreshState() {
    }
}
