/*
 * Shows a full-screen ad page, with an MREC ad in the left frame and a banner in the right frame,
 * and hides the way out behind a countdown. initView shows "5s", waits 800 ms, then
 * scheduleCountdown ticks once a second on the main-thread handler. At zero, the label turns into
 * the skip text, and both the label and the close button finish the activity. The back key is
 * swallowed the whole time. onDestroy cancels pending ticks and releases both ads, closes
 * AdActivity and posts "event_mrec_finish_page". On API 26 translucent windows, the orientation is
 * cleared by reflection and later orientation requests are ignored.
 */
package com.games.yikegames.ui.activity

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View

import app.databinding.AbstractCardBinding2

import com.blankj.utilcode.util.ActivityUtils
import com.games.yikegames.R
import com.games.yikegames.base.BaseActivity
import com.jeremyliao.liveeventbus.LiveEventBus

import ads.AdManager

class MrecActivity : BaseActivity<AbstractCardBinding2>(R.layout.ad_close_view_2) {

    /**
     * Carries every countdown callback, so onDestroy can cancel them all in one call.
     */
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Seconds left before the skip controls appear.
     */
    private var countdown: Int = 5
    private val uiHandler = Handler(Looper.getMainLooper())
    private fun releaseAds() {
        AdManager.releaseAd()
        AdManager.releaseMrecAd()
        ActivityUtils.finishActivity(AdActivity::class.java)
        LiveEventBus.get<String>("event_mrec_finish_page").post("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the fixed orientation is already cleared when the base
        // class sets up the activity.
        unlockOrientationIfNeeded()
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()


    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        // Dropping the queued ticks keeps a late callback from touching binding after the page is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        releaseAds()
        super.onDestroy()
    }

    override fun initData() {
        binding.rightFrame.let { rightArea ->
            AdManager.loadBannerAd(this, rightArea)
        }
    }

    override fun initView() {
        binding.leftFrame.let { leftArea ->
            AdManager.loadMrecAd(this, leftArea)
        }
        // 初始隐藏关闭按钮，显示倒计时，延迟开始计时
        binding.closeButton.visibility = View.GONE
        countdown = 5
        binding.label.text = "${countdown}s"
        // Timeline: "5s" at 0 ms, "4s" at 1800 ms, then one step per second, until "1s" at 4800 ms
        // and the skip text at 5800 ms.
        handler.postDelayed({ scheduleCountdown() }, 800)
    }

    private fun scheduleCountdown() {
        handler.postDelayed({
            countdown--
            if (countdown > 0) {
                binding.label.text = "${countdown}s"
                // Each tick queues the next one, so the chain stops by itself once countdown
                // reaches 0.
                scheduleCountdown()
            } else {
                // 倒计时结束：显示 skip 文本和关闭按钮
                binding.label.text = resources.getString(R.string.skip)
                binding.label.setOnClickListener {
                    finish()
                }
                binding.closeButton.visibility = View.VISIBLE
                binding.closeButton.setOnClickListener {
                    finish()
                }
            }
        }, 1000)
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // API 26 及透明 Activity 下跳过设置
        if (Build.VERSION_CODES.O == Build.VERSION.SDK_INT && isTranslucentActivity()) {
            // skip for Android O + translucent activity
        } else {
            super.setRequestedOrientation(requestedOrientation)
        }
    }

    override fun overridePendingTransition(enterAnim: Int, exitAnim: Int) {
        // Whatever animations are passed in, 0 and 0 are used, so this page never animates in or
        // out.
        super.overridePendingTransition(0, 0)
    }

    override fun finish() {
        super.finish()
        // Clears the exit animation for the closing transition.
        overridePendingTransition(0, 0)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 禁用返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 解锁 Activity 方向（反射实现）
     */
    private fun unlockActivityOrientation(): Boolean {
        try {
            // Reaches the framework's private mActivityInfo field and marks its orientation as
            // unspecified. Any reflection failure is printed and yields false, and the caller
            // ignores the result.
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val activityInfo = field.get(this) as ActivityInfo
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            return true
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }

    /**
     * 在 Android O 上解锁方向
     */
    private fun unlockOrientationIfNeeded() {
        if (Build.VERSION_CODES.O == Build.VERSION.SDK_INT && isTranslucentActivity()) {
            unlockActivityOrientation()
        }
    }

    /**
     * 判断是否为透明 Activity（反射）
     */
    private fun isTranslucentActivity(): Boolean {
        try {
            // Reads the internal Window attribute array and resolves it against this activity's
            // theme. It then asks the hidden static ActivityInfo.isTranslucentOrFloating for the
            // answer. Any failure counts as not translucent.
            val styleableClass = Class.forName("com.android.internal.R\$styleable")
            val windowField = styleableClass.getField("Window")
            val windowAttrs: IntArray = windowField.get(null) as IntArray
            val array = obtainStyledAttributes(windowAttrs)

            val isTranslucentOrFloating =
                ActivityInfo::class.java.getMethod("isTranslucentOrFloating", *arrayOf<Class<*>>(TypedArray::class.java))
            isTranslucentOrFloating.isAccessible = true
            val translucent = isTranslucentOrFloating.invoke(null, *arrayOf<Any>(array)) as Boolean

            isTranslucentOrFloating.isAccessible = false
            array.recycle()
            return translucent
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    companion object

}
