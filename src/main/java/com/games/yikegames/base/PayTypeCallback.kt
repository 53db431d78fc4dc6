/*
 * Replies to the JS bridge with a success JSON holding the chosen pay method under "type", or an
 * error JSON holding the message.
 */
package com.games.yikegames.base

import com.games.yikegames.widget.jsbridge.JsBridgeCallback
import ads.JsonUtils
import org.json.JSONException
import org.json.JSONObject

class PayTypeCallback (
    private val function:JsBridgeCallback

): BaseMiniActivity.PayMethodListener {
    override fun error(msg: String) {
        val jsonMsg: JSONObject = JsonUtils.errorResult(msg)
        function.respond(jsonMsg.toString())
    }

    @Throws(JSONException::class)
    override fun success(payMethod: String) {
        val data: JSONObject = JsonUtils.successResult()
        // A JSONException from put goes to the caller instead of being caught.
        data.put("type", payMethod)
        function.respond(data.toString())
    }

}
