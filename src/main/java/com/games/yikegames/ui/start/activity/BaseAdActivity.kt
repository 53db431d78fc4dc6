/*
 * Runs the launch screen's cold-start ad step and then opens MainActivity. initData reads the ad
 * switches and the duration limit from the stored config into AdConfig. It then either goes
 * straight on or asks APP.appOpenManager to show an App Open ad. Ad callbacks, a timeout Runnable
 * and short delayed posts on one main-thread Handler all end in navigateToMain. That method clears
 * the handler, so the first navigation wins, and it passes on how much of the allowed ad time is
 * left.
 */
package com.games.yikegames.ui.start.activity

import ads.ElapsedTimer
import android.os.Handler
import android.os.Looper
import androidx.databinding.ViewDataBinding
import app.storage.LocalDataStore
import com.blankj.utilcode.util.LogUtils
import com.games.yikegames.ad.AppOpenManager
import com.games.yikegames.base.APP
import com.games.yikegames.base.BaseActivity
import com.games.yikegames.ui.main.activity.MainActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import intent.AdConfig

/**
 * packageName com.games.yikegames.ui.start.activity
 * 启动页抽象基类 — 冷启动 App Open 广告与进入主界面逻辑
 */
abstract class BaseAdActivity<DB : ViewDataBinding>(contentLayoutId: Int = 0) :
    BaseActivity<DB>(contentLayoutId) {

    private val TAG = "BaseAdActivity"

    /**
     * Only its elapsed time is read, in navigateToMain, to work out remainingTime; the tick
     * listener does nothing.
     */
    private var countDownTimer: ElapsedTimer? = null
    /**
     * Every timeout and delayed navigation goes through this handler, so clearing it with null
     * cancels all of them at once.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun initView() {
        countDownTimer = ElapsedTimer(
            1000L,
            object : ElapsedTimer.TickListener {
                override fun onTick(elapsedMillis: Long) {
                    // 不需要处理倒计时刷新
                }
            }
        )

        LiveEventBus.get<Boolean>("event_fetch_cate_result").observe(this) { success ->
            if (success) {
                // 分类数据加载成功
            } else {
                // 分类加载失败
            }
        }
    }

    /**
     * The whole ad-then-navigate flow starts here; the countDownTimer calls use ?. and are skipped
     * while it is null.
     */
    override fun initData() {
        applyAdConfigAndShow()
    }

    /** 应用服务端广告配置，然后尝试展示冷启动广告 */
    private fun applyAdConfigAndShow() {
        // If reading or converting any value throws, the error is printed and the flow goes on.
        // Settings applied before the failure stay, and AdConfig keeps its earlier values for the
        // rest.
        try {
            val config = LocalDataStore.getConfig()
            val advParam = config.app_adv_param

            // TikTok 渠道的广告开关
            if ("google".lowercase() == "tiktok") {
                advParam?.show_app_ad?.let { AdConfig.setShowAppAd(it.toInt() == 1)  }
            }

            // 冷启动广告开关
            advParam?.show_app_open_ad?.let { AdConfig.setShowAppOpenAd(it.toInt() == 1) }

            // 广告展示时长上限 (秒 → 毫秒)
            advParam?.app_open_duration?.let {
                // For example, a configured value of 5 becomes 5000 ms.
                AdConfig.setAppOpenDuration(it.toLong() * 1000)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 判断是否需要展示广告
        if (!LocalDataStore.isOpenAdDue()) {
            // No ad is due, so the timer is never started and the ad manager is not asked.
            navigateToMain()
            return
        }

        // 设置超时兜底 —— 在广告允许展示的最大时长后直接进主页
        val timeUpRunnable = Runnable {
            LogUtils.d("appOpenManager", "times up")
            navigateToMain()
        }

        // 尝试展示 App Open 广告
        val appOpenManager= APP.appOpenManager
        // Without a manager there is no ad to wait for, so navigation is immediate.
        if (appOpenManager != null) {
            // Started before the show request, so the elapsed time includes any time the ad spends
            // on screen.
            countDownTimer?.start()

            val showResult = appOpenManager.showAdIfAvailable(object :
                AppOpenManager.AdShowCallback {
                // The displayed, dismissed and loaded callbacks each cancel the timeout and
                // navigate 10 ms later rather than inline. Whichever runs first finishes the
                // activity, and the isFinishing check stops the later ones.
                override fun onAdDisplayed() {
                    handler.removeCallbacks(timeUpRunnable)
                    handler.postDelayed({ navigateToMain() }, 10)
                }

                override fun onAdDismissed() {
                    handler.removeCallbacks(timeUpRunnable)
                    handler.postDelayed({ navigateToMain() }, 10)
                }

                override fun onAdClicked() {
                    // A click records the open time and cancels the timeout but posts no
                    // navigation, which is left to another callback.
                    LocalDataStore.saveOpenAppTime()
                    handler.removeCallbacks(timeUpRunnable)
                }

                override fun onAdLoaded() {
                    handler.removeCallbacks(timeUpRunnable)
                    handler.postDelayed({ navigateToMain() }, 10)
                }
            })

            if (!showResult) {
                LogUtils.d("appOpenManager", "showAdIfAvailable == false")
                // With a 5000 ms duration, the screen waits up to 5 s for a callback and otherwise
                // moves on through timeUpRunnable.
                handler.postDelayed(timeUpRunnable, AdConfig.getAppOpenDuration())
            } else {
                LogUtils.d("appOpenManager", "showAdIfAvailable == true")
                handler.removeCallbacks(timeUpRunnable)
                // When the show request succeeds, navigation is posted right away, without waiting
                // for any callback.
                handler.postDelayed({ navigateToMain() }, 10)
            }
        } else {
            navigateToMain()
        }
    }

    fun navigateToMain() {
        // An ad callback may post this again after the splash has already gone on and finished.
        if (isFinishing) return
        countDownTimer?.stop()
        handler.removeCallbacksAndMessages(null)
        // This activity's own intent, with its extras, is handed to MainActivity. For example, a
        // duration of 5000 with 1800 elapsed puts 3200 in remainingTime.
        val intent = getIntent()
        intent.putExtra(
            "remainingTime",
            AdConfig.getAppOpenDuration() - (countDownTimer?.elapsed() ?: 0L)
        )

        val type = LocalDataStore.getConfig().app_config?.type

        // Every branch starts MainActivity with "1" and this intent, turns off the transition
        // animation and finishes.
        when (type) {
            "0" -> {
                MainActivity.start(
                    this, "1", intent
                )
                overridePendingTransition(0, 0)
                finish()
            }
            "1" -> {
                MainActivity.start(
                    this, "1", intent
                )
                overridePendingTransition(0, 0)
                finish()
            }
            "2" -> {
                MainActivity.start(
                    this, "1", intent
                )
                overridePendingTransition(0, 0)
                finish()
            }
            else -> {
                MainActivity.start(
                    this, "1", intent
                )
                overridePendingTransition(0, 0)
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending timeout or navigation so none of them runs against a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null)
    }
}
