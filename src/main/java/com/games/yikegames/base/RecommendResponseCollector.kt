/*
 * Handles the lifecycle events of a recommended-games request. Loading is shown and hidden through
 * APP.eventViewModel only when isShowLoading is set. A success puts the RecommBean list into the
 * activity's hotGames and saves it with LocalDataStore.savePlayRecom. A failure logs the error,
 * dismisses loading when there is server info, and can run the unauthorized check. No failure
 * toast comes from this collector.
 */
package com.games.yikegames.base

import app.error.AuthGuard
import app.storage.LocalDataStore
import com.blankj.utilcode.util.LogUtils
import com.games.yikegames.logic.model.RecommBean
import com.games.yikegames.logic.network.model.BaseResponse
import com.games.yikegames.logic.network.model.CompletionResponse
import com.games.yikegames.logic.network.model.EmptyResponse
import com.games.yikegames.logic.network.model.FailureResponse
import com.games.yikegames.logic.network.model.StartResponse
import com.games.yikegames.logic.network.model.SuccessResponse
import kotlinx.coroutines.flow.FlowCollector

class RecommendResponseCollector<T>(
    private val isShowLoading: Boolean,
    private val message: String,
    private val isShowErrorToast: Boolean,
    private val isJudgeLogin: Boolean,
    private val activity: BaseMiniActivity<*>,
) : FlowCollector<BaseResponse> {
    override suspend fun emit(response: BaseResponse) {
        when (response) {
            is StartResponse -> if (isShowLoading) {
                APP.eventViewModel.showLoading(message)
            }

            is SuccessResponse -> {
                // The cast requires a RecommBean payload; any other type throws.
                val beanRes = response.data as RecommBean
                LogUtils.d("弹窗推荐获取成功！")
                // A null list leaves hotGames and the saved copy untouched, while an empty list
                // still replaces both.
                beanRes.list?.let {
                    activity.hotGames = it
                    LocalDataStore.savePlayRecom(it)
                }
            }

            is EmptyResponse -> {}

            is FailureResponse -> {
                LogUtils.e("请求失败 = $response ")
                response.info?.let {
                    // This dismissal happens only when the server sent info text.
                    APP.eventViewModel.dismissLoading(it)
                }

                if (isJudgeLogin) {
                    // A missing code is passed on as 1.
                    AuthGuard.handleUnauthorized(response.code ?: 1)
                }
                // The failure details are written only to the log here, without any user-visible
                // message.
                LogUtils.e("弹窗推荐获取失败！", response.exception.error, response.exception.cause)
            }

            is CompletionResponse -> {
                if (isShowLoading) {
                    // Hides the loading shown at StartResponse, using the same message.
                    APP.eventViewModel.dismissLoading(message)
                }
            }
        }
    }

}
