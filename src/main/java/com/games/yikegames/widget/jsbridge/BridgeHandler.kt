package com.games.yikegames.widget.jsbridge

/**
 * Answers one named call from the page. [data] is what the page sent (JSON text for most handlers,
 * null when it sent nothing); the answer goes back through [callback].
 */
fun interface BridgeHandler {
    /**
     * Runs on the main thread; callback may be called later and from any thread.
     */
    fun handler(data: String?, callback: JsBridgeCallback)
}
