/*
 * Handles the staged responses of the config request for MainActivity. A start shows the shared
 * loading indicator and completion hides it. Success reports a "config" event and hands the
 * ConfigBean to the activity through applyConfig. Failure shows the error info, may trigger
 * unauthorized handling, and reports and logs the exception. The activity reference exists only so
 * the success branch can apply the result to it.
 */
package com.games.yikegames.ui.main.activity

import ads.EventTracker
import app.error.AuthGuard
import com.blankj.utilcode.util.LogUtils
import com.games.yikegames.base.APP
import com.games.yikegames.logic.model.ConfigBean
import com.games.yikegames.logic.network.model.BaseResponse
import com.games.yikegames.logic.network.model.CompletionResponse
import com.games.yikegames.logic.network.model.EmptyResponse
import com.games.yikegames.logic.network.model.FailureResponse
import com.games.yikegames.logic.network.model.StartResponse
import com.games.yikegames.logic.network.model.SuccessResponse
import flow.ResponseCollector

class ConfigCollector(
    private val showLoading: Boolean,
    private val loadingMsg: String?,
    private val showError: Boolean,
    private val autoHandleUnauthorized: Boolean,
    private val activity: MainActivity
) : ResponseCollector<BaseResponse?> {
    /**
     * Dispatches by response subtype; a null or unmatched response does nothing.
     */
    override suspend fun emit(response: BaseResponse?) {
            if (response is StartResponse) {
                //显示开始
                if (showLoading) {
                    APP.eventViewModel.showLoading(loadingMsg)
                    //显示loading
                }

            } else if (response is SuccessResponse) {
                //成功

                val result = response.data as ConfigBean?
                EventTracker.reportSuccess("config")
                // The cast is to a nullable type, so a null data value reaches applyConfig
                // unchanged.
                MainActivity.applyConfig(activity, result)
            } else if (response is EmptyResponse) {
                //为空

            } else if (response is FailureResponse) {
                //失败
                LogUtils.e("请求失败 = $response ")
                val info = response.info
                if (info != null) {
                    APP.eventViewModel.dismissLoading(info)
                    // 显示错误信息
                }
                if (autoHandleUnauthorized) {
                    // A null failure code becomes 1.
                    AuthGuard.handleUnauthorized(response.code ?: 1)
                }
                val exception = response.exception
                // Uses the same "config" key as the success report, so both outcomes are tracked
                // under one event name.
                EventTracker.reportError("config", exception)
                LogUtils.e("获取配置接口失败 failure",exception.code,exception.message,exception.cause)
            } else if (response is CompletionResponse) {
                //停止显示 loading
                if (showLoading) {
                    // Paired with the start branch through the same showLoading flag.
                    APP.eventViewModel.dismissLoading(loadingMsg)
                }
            }

    }
}
