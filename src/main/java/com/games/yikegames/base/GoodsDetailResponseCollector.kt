/*
 * Turns the lifecycle events of a game-detail request into effects on the activity and on the
 * shared APP.eventViewModel. Start may show loading, and Completion hides it again. Success puts
 * the first PlayBean game on the activity and can open the bottom dialog. Failure logs the error,
 * dismisses loading with the server text, and can trigger the unauthorized check and a toast.
 */
package com.games.yikegames.base

import app.error.AuthGuard
import com.blankj.utilcode.util.LogUtils
import com.games.yikegames.logic.model.PlayBean
import com.games.yikegames.logic.network.model.BaseResponse
import com.games.yikegames.logic.network.model.CompletionResponse
import com.games.yikegames.logic.network.model.EmptyResponse
import com.games.yikegames.logic.network.model.FailureResponse
import com.games.yikegames.logic.network.model.StartResponse
import com.games.yikegames.logic.network.model.SuccessResponse
import kotlinx.coroutines.flow.FlowCollector

class GoodsDetailResponseCollector<T>(
    private val isShowLoading: Boolean,
    private val message: String,
    private val isShowErrorToast: Boolean,
    private val isJudgeLogin: Boolean,
    private val activity: BaseMiniActivity<*>,
    private val isLand: Boolean
) : FlowCollector<BaseResponse> {
    override suspend fun emit(response: BaseResponse) {
        when (response) {
            is StartResponse -> if (isShowLoading) {
                // Loading shows only when the caller opted in; the matching hide uses the same
                // message in CompletionResponse.
                APP.eventViewModel.showLoading(message)
            }

            is SuccessResponse -> {
                // The cast assumes a PlayBean payload; any other type throws here.
                val beanRes = response.data as PlayBean
                LogUtils.d("详情页：$beanRes")
                // An empty list leaves isSuccessLoad and game unchanged; when several games
                // arrive, only the first is transformed and kept.
                if (beanRes.list.size > 0) {
                    activity.isSuccessLoad = true
                    activity.game = activity.transformGameBean(beanRes.list[0])
                    // The dialog opens only when the activity wants the intro page, and isLand is
                    // passed through unchanged.
                    if (activity.isShowIntroPage) {
                        activity.showBottomDialog(isLand)
                    }
                }
            }

            is EmptyResponse -> {}

            is FailureResponse -> {
                LogUtils.e("请求失败 = $response ")
                // Without server info text, nothing is dismissed at this step.
                response.info?.let {
                    APP.eventViewModel.dismissLoading(it)
                }

                if (isJudgeLogin) {
                    // A missing code is passed on as 1.
                    AuthGuard.handleUnauthorized(response.code ?: 1)
                }
                if (isShowErrorToast) {
                    // The toast prefers the server info and falls back to the exception's message.
                    APP.eventViewModel.showToast(response.info ?: response.exception.message)
                }
            }

            is CompletionResponse -> {
                if (isShowLoading) {
                    APP.eventViewModel.dismissLoading(message)
                }
            }
        }
    }

}
