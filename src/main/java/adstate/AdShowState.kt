package adstate

/**
 * Whether a full-screen ad is on screen. The interstitial callbacks mark it shown and hidden;
 * AdManager.isAdShowing reads it.
 */
object AdShowState {
    /**
     * Volatile, so a write in an ad callback is seen by readers on other threads.
     */
    @Volatile
    private var showing = false

    fun markShown() {
        showing = true
    }

    fun markHidden() {
        showing = false
    }

    fun isShowing(): Boolean = showing
}
