/*
 * Reports the outcome of a test request: both paths track the same request-finish event with the
 * given map, then report either the throwable or a success.
 */
package com.games.yikegames.ui.main.activity

import com.blankj.utilcode.util.LogUtils
import ads.EventTracker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TesterCallback(private val map: Map<String, Any?>) :
    Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        // Exceptions from tracking or logging are caught and printed rather than thrown out of the
        // Retrofit callback.
        try {
            EventTracker.trackEvent("app_request_finish", map)
            EventTracker.reportError("tester", t)
            LogUtils.e("测试接口 失败", "onFailure:" + t.message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        try {
            EventTracker.trackEvent("app_request_finish", map)
            EventTracker.reportSuccess("tester")
            LogUtils.e("测试接口 结束")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
