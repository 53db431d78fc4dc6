package com.games.yikegames.widget.jsbridge

/**
 * Carries a handler's answer back to the page callback of the call it answers.
 */
fun interface JsBridgeCallback {
    /**
     * A null answer reaches the page as an empty string.
     */
    fun respond(data: String?)
}
