/*
 * Once a pay method is chosen, records a payment_start tracking event for the activity's current
 * game. It then has the activity create the order from the stored JSON data, the chosen method and
 * the bridge callback.
 */
package com.games.yikegames.base

import ads.EventTracker
import com.games.yikegames.widget.jsbridge.JsBridgeCallback
import ads.JsonUtils
import org.json.JSONObject

/**
 * 更换支付类型的callback
 * 用于 获取到支付类型 之后 去创建订单
 */
class PayMethodCallback(
    private val function:JsBridgeCallback,
    private val activity: BaseMiniActivity<*>,
    private val data :String
): BaseMiniActivity.PayMethodListener {
    override fun error(msg: String) {
        val jsonMsg: JSONObject = JsonUtils.errorResult(msg)
        function.respond(jsonMsg.toString())
    }

    override fun success(payMethod: String) {
        try {
            val game = activity.game
            // Every value other than "2", including "1", gets the same label as "1".
            val type = when (payMethod) {
                "1" -> "monetapay"
                "2" -> "google"
                else -> "monetapay"
            }
            activity.shencePayRequest(
                "payment_start", type,
                EventTracker.gameName(game), game.code
            )
            // Malformed data makes JSONObject throw into the catch, so no order is created.
            var json = JSONObject(data)
            activity.createOrderByType(json, payMethod, function)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
