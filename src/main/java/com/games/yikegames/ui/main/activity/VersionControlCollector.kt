/*
 * Handles the staged responses of the version-control request for MainActivity. On success the
 * VersionControlBean is stored on the activity, written into the cached config, applied to the
 * activity, and the config is saved back. A later LocalDataStore.getConfig read therefore returns
 * it. Failure shows error info, may trigger unauthorized handling and logs, and start and
 * completion drive the shared loading indicator.
 */
package com.games.yikegames.ui.main.activity

import app.error.AuthGuard
import app.storage.LocalDataStore
import com.blankj.utilcode.util.LogUtils
import com.games.yikegames.base.APP
import com.games.yikegames.logic.model.VersionControlBean
import com.games.yikegames.logic.network.model.BaseResponse
import com.games.yikegames.logic.network.model.CompletionResponse
import com.games.yikegames.logic.network.model.EmptyResponse
import com.games.yikegames.logic.network.model.FailureResponse
import com.games.yikegames.logic.network.model.StartResponse
import com.games.yikegames.logic.network.model.SuccessResponse
import flow.ResponseCollector

class VersionControlCollector(
    private val showLoading: Boolean,
    private val loadingMsg: String?,
    private val showError: Boolean,
    private val autoHandleUnauthorized: Boolean,
    private val activity: MainActivity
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

                val result = response.data as VersionControlBean?
                MainActivity.setVersionControl(activity, result)
                // Read-modify-write of the cached config: only innner_version_control is replaced,
                // and every other field keeps what getConfig returned.
                val config = LocalDataStore.getConfig()
                config.innner_version_control = result
                // The cast is to a nullable type, so a null result is stored on the activity,
                // applied and saved as null alike.
                MainActivity.applyVersionControl(activity, result)
                LocalDataStore.saveConfig(config)

            } else if (response is EmptyResponse) {
                //为空

            } else if (response is FailureResponse) {
                LogUtils.e("请求失败 = $response ")
                //失败
                val info = response.info
                // With null info nothing is dismissed here, and the completion branch still closes
                // the loading shown at start.
                if (info != null) {
                    // 显示错误信息
                    APP.eventViewModel.dismissLoading(info)
                }
                if (autoHandleUnauthorized) {
                    // A missing failure code is forwarded as 1.
                    AuthGuard.handleUnauthorized(response.code ?: 1)
                }
                LogUtils.e("获取版本控制配置失败！！！")
            } else if (response is CompletionResponse) {
                //停止显示 loading
                if (showLoading) {
                    // Runs only when showLoading is set, which matches the start branch.
                    APP.eventViewModel.dismissLoading(loadingMsg)
                }
            }

    }
}
