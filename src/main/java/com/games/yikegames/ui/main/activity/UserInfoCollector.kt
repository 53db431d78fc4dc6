/*
 * Handles the staged responses of the user-info request. On success it saves the avatar and
 * nickname to LocalDataStore, then posts each on its own LiveEventBus channel so observers can
 * refresh. Failure and empty results are logged, failure also shows any error info and may trigger
 * unauthorized handling, and start and completion drive the shared loading indicator.
 */
package com.games.yikegames.ui.main.activity

import app.error.AuthGuard
import app.storage.LocalDataStore
import com.blankj.utilcode.util.LogUtils
import com.games.yikegames.base.APP
import com.games.yikegames.logic.model.LoginBean
import com.games.yikegames.logic.network.model.BaseResponse
import com.games.yikegames.logic.network.model.CompletionResponse
import com.games.yikegames.logic.network.model.EmptyResponse
import com.games.yikegames.logic.network.model.FailureResponse
import com.games.yikegames.logic.network.model.StartResponse
import com.games.yikegames.logic.network.model.SuccessResponse
import com.jeremyliao.liveeventbus.LiveEventBus
import flow.ResponseCollector

class UserInfoCollector(
    private val showLoading: Boolean,
    private val loadingMsg: String?,
    private val showError: Boolean,
    private val autoHandleUnauthorized: Boolean
) : ResponseCollector<BaseResponse?> {
    override suspend fun emit(response: BaseResponse?) {
            if (response is StartResponse) {
                //显示开始
                if (showLoading) {
                    APP.eventViewModel.showLoading(loadingMsg)
                    //显示loading
                }

            } else if (response is SuccessResponse) {
                //成功

                val result = response.data as LoginBean?
                LocalDataStore.saveUserAvatar(result!!.avatar)
                // Both values are stored before the bus posts, so a listener that reads
                // LocalDataStore when the event arrives already sees the new values.
                LocalDataStore.saveUsername(result.nickname)
                // Avatar and nickname go out on separate channels, so a listener needs both keys
                // to receive both values.
                LiveEventBus.get<String>("event_game_avatar").post(result.avatar)
                LiveEventBus.get<String>("event_game_name").post(result.nickname)

            } else if (response is EmptyResponse) {
                //为空
                LogUtils.e("为空")

            } else if (response is FailureResponse) {
                //失败
                LogUtils.e("请求失败 = $response ")
                val info = response.info
                if (info != null) {
                    APP.eventViewModel.dismissLoading(info)
                    // 显示错误信息
                }
                if (autoHandleUnauthorized) {
                    // A null failure code is sent as 1.
                    AuthGuard.handleUnauthorized(response.code ?: 1)
                }
                LogUtils.e("获取用户信息失败！！！")
            } else if (response is CompletionResponse) {
                //停止显示 loading
                if (showLoading) {
                    // Dismisses with loadingMsg, matching the text shown by the start branch.
                    APP.eventViewModel.dismissLoading(loadingMsg)
                }
            }

    }
}
