/*
 * Runnable that tells the callback whether the decor view's window insets report any cutout
 * rectangles, and calls displayCutout() after reporting true.
 */
package com.games.yikegames.base

import android.view.View

/**
 * 刘海屏Runnable类
 */
class NotchCheckTask (
    private  val decorView: View ,
    private  val callBack: BaseMiniActivity.CallBackCutout

        ): Runnable{
    override fun run() {
        // Null insets, as before the view is attached, count as no cutout.
        if (decorView.rootWindowInsets == null) {
            callBack.isDisplayCutout(false)
            return
        }

        val cutoutRects = decorView.rootWindowInsets?.displayCutout?.boundingRects

        // 检测 rootWindowInsets 和 DisplayCutout
        if (cutoutRects != null && cutoutRects.isNotEmpty()) {
            callBack.isDisplayCutout(true)
            callBack.displayCutout()

        } else {
            callBack.isDisplayCutout(false)
        }
    }

}
