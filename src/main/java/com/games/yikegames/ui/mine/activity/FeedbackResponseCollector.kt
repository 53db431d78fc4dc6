/*
 * Turns each BaseResponse from the feedback flow into UI effects. A start shows the loading text
 * when that is enabled, and a success or empty result closes the feedback screen and, 100 ms later
 * on the UI thread, opens the submit-success screen. A failure dismisses loading with its info,
 * may pass its code to AuthGuard, and shows a toast; a completion dismisses the loading text.
 */
package com.games.yikegames.ui.mine.activity

import ads.EventTracker
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.games.yikegames.base.APP
import com.games.yikegames.logic.network.model.BaseResponse
import com.games.yikegames.logic.network.model.CompletionResponse
import com.games.yikegames.logic.network.model.EmptyResponse
import com.games.yikegames.logic.network.model.FailureResponse
import com.games.yikegames.logic.network.model.StartResponse
import com.games.yikegames.logic.network.model.SuccessResponse
import flow.ResponseCollector
import app.error.AuthGuard

/**
 * The flags come from the caller; FeedbackActivity passes showLoading as true and
 * handleAuthFailure as false.
 */
class FeedbackResponseCollector(
    private val showLoading: Boolean,
    private val loadingText: String,
    private val handleAuthFailure: Boolean,
    private val activity: FeedbackActivity
) : ResponseCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not a BaseResponse throws ClassCastException at this cast.
        with(value as BaseResponse) {
            when (value) {
                is StartResponse -> {
                    if (showLoading) APP.eventViewModel.showLoading(loadingText)
                }
                is SuccessResponse -> {
                    val params = hashMapOf<String, Any>()
                    // The event is tracked with empty params, and only for SuccessResponse, not
                    // for EmptyResponse.
                    EventTracker.trackEvent("feedback_success", params)
                    // Finishes FeedbackActivity through ActivityUtils, while the delayed block
                    // still uses the held activity as the context for starting the success screen.
                    ActivityUtils.finishActivity(FeedbackActivity::class.java)
                    ThreadUtils.runOnUiThreadDelayed({
                        FeedBackSubmitSuccessActivity.start(activity)
                        activity.finish()
                    },100)

                }
                is EmptyResponse -> {
                    ActivityUtils.finishActivity(FeedbackActivity::class.java)
                    ThreadUtils.runOnUiThreadDelayed({
                        FeedBackSubmitSuccessActivity.start(activity)
                        activity.finish()
                    },100)
                }

                is FailureResponse -> {
                    LogUtils.e("请求失败 = " + value + " ")
                    value.info?.let {
                        APP.eventViewModel.dismissLoading(it)
                    }
                    if (handleAuthFailure) {
                        // A null code is passed on as 1.
                        AuthGuard.handleUnauthorized(
                            value.code ?: 1
                        )
                    }
                    ToastUtils.showLong("Feedback failure")
                }
                is CompletionResponse -> {
                    if (showLoading) APP.eventViewModel.dismissLoading(
                        loadingText
                    )
                }
            }
        }
    }
}
