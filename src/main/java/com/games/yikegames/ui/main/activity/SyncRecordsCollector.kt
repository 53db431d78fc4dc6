/*
 * Handles the staged responses of a request that syncs local records. A start shows the shared
 * loading indicator when showLoading is set, and completion hides it. Success only logs, and an
 * empty result does nothing. Failure passes the error info to dismissLoading and may hand the code
 * to the unauthorized handler. No local state is changed on any outcome.
 */
package com.games.yikegames.ui.main.activity

import app.error.AuthGuard
import com.blankj.utilcode.util.LogUtils
import com.games.yikegames.base.APP
import com.games.yikegames.logic.network.model.BaseResponse
import com.games.yikegames.logic.network.model.CompletionResponse
import com.games.yikegames.logic.network.model.EmptyResponse
import com.games.yikegames.logic.network.model.FailureResponse
import com.games.yikegames.logic.network.model.StartResponse
import com.games.yikegames.logic.network.model.SuccessResponse
import flow.ResponseCollector

class SyncRecordsCollector(
    private val showLoading: Boolean,
    private val loadingMsg: String?,
    private val showError: Boolean,
    private val autoHandleUnauthorized: Boolean
) : ResponseCollector<BaseResponse?> {
    /**
     * Only the subtypes below are handled, and a null response falls through every branch.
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

                val result = response.data as Void?
                LogUtils.d("同步本地记录成功：$result")

            } else if (response is EmptyResponse) {
                //为空

            } else if (response is FailureResponse) {
                //失败
                LogUtils.e("请求失败 = $response ")
                val info = response.info
                // With null info nothing is dismissed here, and the completion branch still closes
                // the loading shown at start.
                if (info != null) {
                    APP.eventViewModel.dismissLoading(info)
                    // 显示错误信息
                }
                if (autoHandleUnauthorized) {
                    // A missing failure code is forwarded as 1.
                    AuthGuard.handleUnauthorized(response.code ?: 1)
                }

            } else if (response is CompletionResponse) {
                //停止显示 loading
                if (showLoading) {
                    APP.eventViewModel.dismissLoading(loadingMsg)
                }
            }

    }
}
