/*
 * Retrofit callback for an order query that replies to the JS bridge with a JsonUtils JSON string.
 * A transport failure gets an empty result. A body with code 1 and order data gets success with
 * the order under "msg". Anything else gets an error carrying the server info. Each outcome is
 * also logged through the activity's logWithTime.
 */
package com.games.yikegames.base

import com.blankj.utilcode.util.LogUtils
import com.games.yikegames.logic.model.OrderQueryBean
import com.games.yikegames.logic.network.model.ApiResponse
import com.games.yikegames.widget.jsbridge.JsBridgeCallback
import ads.JsonUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrderQueryCallback(
    private val callback: JsBridgeCallback ,
    private val activity: BaseMiniActivity<*>

): Callback<Any>{
    override fun onFailure(call: Call<Any>, t: Throwable) {
        LogUtils.e("queryOrder", "onFailure:${t.message}")
        callback.respond(JsonUtils.emptyResult().toString())
        activity.logWithTime(
            "请求查询订单结束: onFailure",
            t.message ?: ""
        )

    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        try {
            //结果
            var orderBean = (response.body() as ApiResponse<*>?)?.data as OrderQueryBean?
            val code = (response.body() as ApiResponse<*>?)?.code
            LogUtils.d("queryOrder onResponse", orderBean)
            if (code == 1 && orderBean != null) {
                val result = JsonUtils.successResult()
                result.put("msg", JsonUtils.toJsonObject(orderBean))
                callback.respond(result.toString())
                activity.logWithTime(
                    "请求查询订单结束：",
                    " 成功：${orderBean}"
                )
            } else {
                // Missing info becomes an empty error message.
                callback.respond(JsonUtils.errorResult((response.body() as ApiResponse<*>?)?.info ?: "").toString())
                activity.logWithTime(
                    "请求查询订单结束：",
                    "失败: ${(response.body() as ApiResponse<*>?)?.info}"
                )
            }
        } catch (e: Exception) {
            // An exception here is only printed, and the bridge callback gets no reply from this
            // path.
            e.printStackTrace()
        }
    }

}
