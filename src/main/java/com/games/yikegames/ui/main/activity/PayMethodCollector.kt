/*
 * Collects a flow of request states for the payment-method fetch and turns each state into UI or
 * storage effects. A StartResponse shows the shared loading indicator and a CompletionResponse
 * hides it, both only when showLoading is set and both using loadingMessage. A success stores the
 * returned type under the "pay_method" key. A failure logs the error, dismisses loading with the
 * failure info, and passes the code to AuthGuard when checkAuth is set.
 */
package com.games.yikegames.ui.main.activity

import com.blankj.utilcode.util.LogUtils
import com.games.yikegames.base.APP
import com.games.yikegames.logic.model.PayMethodBean
import com.games.yikegames.logic.network.model.BaseResponse
import com.games.yikegames.logic.network.model.CompletionResponse
import com.games.yikegames.logic.network.model.EmptyResponse
import com.games.yikegames.logic.network.model.FailureResponse
import com.games.yikegames.logic.network.model.StartResponse
import com.games.yikegames.logic.network.model.SuccessResponse
import app.error.AuthGuard
import app.storage.LocalDataStore
import kotlinx.coroutines.flow.FlowCollector

class PayMethodCollector(
    private val showLoading: Boolean,
    private val loadingMessage: String,
    private val extraFlag: Boolean,
    private val checkAuth: Boolean,
) : FlowCollector<BaseResponse> {
    override suspend fun emit(value: BaseResponse) {
        handleResponse(value)
    }

    suspend private fun handleResponse(rsp: BaseResponse) {
        when (rsp) {
            is StartResponse -> { if (showLoading) APP.eventViewModel.showLoading(loadingMessage) }
            is SuccessResponse -> {
                // The cast assumes the success payload is a PayMethodBean or null; any other type
                // throws ClassCastException.
                val t = rsp.data as PayMethodBean?
                val payMethod = t?.type ?: ""
                LocalDataStore.saveString("pay_method", payMethod)
                LogUtils.d("支付方式获取 success", t)
            }
            is EmptyResponse -> { /* no-op */ }
            is FailureResponse -> {
                LogUtils.e("请求失败 = ${rsp} ")
                rsp.info?.let { APP.eventViewModel.dismissLoading(it) }
                if (checkAuth) {
                    // A missing code is passed on as 1.
                    AuthGuard.handleUnauthorized(rsp.code ?: 1)
                }
                LogUtils.e("支付方式获取 failure", rsp.exception.message, rsp.exception.code, rsp.exception.cause)
            }
            is CompletionResponse -> { if (showLoading) APP.eventViewModel.dismissLoading(loadingMessage) }
        }
    }
}
