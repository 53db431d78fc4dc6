/*
 * Retrofit callback for an IP info request. A failure only logs the throwable's message, and a
 * response whose body is an ApiResponse with non-null IpInfo data stores that data in APP.ipInfo.
 */
package com.games.yikegames.ui.main.activity

import com.blankj.utilcode.util.LogUtils
import com.games.yikegames.base.APP
import com.games.yikegames.logic.model.IpInfo
import com.games.yikegames.logic.network.model.ApiResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IpInfoCallback : Callback<Any?> {
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        LogUtils.e("获取ipinfo 失败", "onFailure:" + t.message)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        try {
            // The cast checks only the ApiResponse class, so a body of another class throws. The
            // catch below prints that exception and leaves APP.ipInfo unchanged.
            val res = response.body() as ApiResponse<IpInfo>?
            val data = res?.data
            LogUtils.e("获取ipinfo 成功")
            // A null body or null data skips the assignment, so an earlier APP.ipInfo value is
            // kept.
            if (data != null) {
                APP.ipInfo = data
                LogUtils.e("获取ipinfo 成功", data)
                val json = JSONObject()
                json.put("ip", data.ip)
                json.put("province", data.province)
                json.put("country", data.country)
                json.put("city", data.city)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
