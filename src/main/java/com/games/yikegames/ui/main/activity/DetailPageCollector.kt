/*
 * Handles the staged responses of a detail-page request for MainActivity and opens the first
 * returned game. On success it schedules the activity's loading flag to clear after 300 ms through
 * ClearLoadingRunnable. It then builds a ShenceDetailBean from the first item and the activity's
 * page source, and either loads the H5 detail URL in the activity's WebView or calls
 * DetailNavigator.openDetail. Empty and failure responses clear the loading flag at once, while
 * start and completion drive the shared loading indicator when showLoading is set.
 */
package com.games.yikegames.ui.main.activity

import ads.DetailNavigator
import android.text.TextUtils
import app.error.AuthGuard
import app.storage.LocalDataStore
import com.blankj.utilcode.util.LogUtils
import com.games.yikegames.base.APP
import com.games.yikegames.logic.model.PlayBean
import com.games.yikegames.logic.model.ShenceDetailBean
import com.games.yikegames.logic.network.model.BaseResponse
import com.games.yikegames.logic.network.model.CompletionResponse
import com.games.yikegames.logic.network.model.EmptyResponse
import com.games.yikegames.logic.network.model.FailureResponse
import com.games.yikegames.logic.network.model.StartResponse
import com.games.yikegames.logic.network.model.SuccessResponse
import flow.ResponseCollector

class DetailPageCollector(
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

                val result = response.data as PlayBean?
                MainActivity.getUiHandler(activity).postDelayed(ClearLoadingRunnable(activity), 300)
                LogUtils.d("详情页：$result")
                // Any exception thrown while building the tracking bean or navigating is caught
                // and printed, and the delayed loading clear posted above still runs.
                try {
                    // Only the first list entry is used, and an empty list skips both the tracking
                    // setup and navigation.
                    if (result!!.list.size > 0) {
                        LocalDataStore.saveShareGameCode("")
                        val recommendBean = result.list[0]
                        val mid = recommendBean.mid
                        val groupName = recommendBean.group_name
                        var midStr: String? = null
                        if (mid != null) {
                            // Joined with commas, so a mid list of 3 and 7 becomes "3,7"; a null
                            // list leaves midStr null.
                            midStr = mid.joinToString(",")
                        }
                        var groupNameStr: String? = null
                        if (groupName != null) {
                            groupNameStr = groupName.joinToString(",")
                        }
                        // multlang and adseq never stay null and fall back to an empty string,
                        // while the two joined list values above can stay null.
                        var multlang = ""
                        if (recommendBean.multlang != null) {
                            multlang = recommendBean.multlang ?: ""
                        }
                        var adseq = ""
                        if (recommendBean.adseq != null) {
                            adseq = recommendBean.adseq ?: ""
                        }
                        // Most positional slots are null, and only cid, the two joined lists, the
                        // page source, multlang and adseq are filled.
                        val shenceDetailBean = ShenceDetailBean(
                            recommendBean.cid, null, null, null, midStr, groupNameStr,
                            null, null, null, null, null, null, null, MainActivity.getPageSource(activity), multlang, adseq,
                            null, null, null, null, null, null
                        )
                        // Attached to the item so either navigation path below carries the
                        // tracking data with it.
                        recommendBean.shenceParams = shenceDetailBean
                        // Set before both navigation paths, so both see the same source tag.
                        MainActivity.setSourceTag(activity, "App")
                        val appConfig =
                            LocalDataStore.getConfig().app_config
                        val h5_detail_url = appConfig?.h5_detail_url
                        // The H5 route requires all three: no detail page already open, state_web
                        // equal to "1", and a non-empty h5_detail_url in the stored app config. If
                        // any check fails, openDetail is used instead.
                        if (!MainActivity.isDetailPageOpened(activity)
                            && "1" == recommendBean.state_web
                            && !TextUtils.isEmpty(h5_detail_url)
                        ) {
                            // Even on the H5 route, a missing WebView falls back to openDetail.
                            // When a WebView exists, the item code is appended directly to
                            // h5_detail_url with no separator added.
                            if (MainActivity.getWebView(activity) == null) {
                                DetailNavigator.openDetail(recommendBean, true)
                            } else {
                                MainActivity.getWebView(activity)
                                    ?.loadUrl(h5_detail_url + recommendBean.code)
                            }
                        } else {
                            DetailNavigator.openDetail(recommendBean, true)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (response is EmptyResponse) {
                //为空
                MainActivity.setLoading(activity, false)
            } else if (response is FailureResponse) {
                //失败
                LogUtils.e("请求失败 = $response ")
                val info = response.info
                if (info != null) {
                    APP.eventViewModel.dismissLoading(info)
                    // 显示错误信息
                }
                if (autoHandleUnauthorized) {
                    AuthGuard.handleUnauthorized(response.code ?: 1)
                }
                // Clears the flag immediately, unlike the success branch, which clears it 300 ms
                // later.
                MainActivity.setLoading(activity, false)
                LogUtils.e("获取详情页数据失败！！！")
            } else if (response is CompletionResponse) {
                //停止显示 loading
                if (showLoading) {
                    // Hides the shared indicator only, and the activity's own loading flag is
                    // handled by the branches above.
                    APP.eventViewModel.dismissLoading(loadingMsg)
                }
            }

    }
}
