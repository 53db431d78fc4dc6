package com.games.yikegames.widget.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.LogUtils

/**
 * The add widget action is only logged; no other work is done here.
 */
class PromoterBroadcast : BroadcastReceiver() {
    companion object {

        private const val ACTION_PROMOTER_ADD_WIDGET = "com.games.yikegames.widget.ACTION_PROMOTER_ADD_WIDGET"

    }

    override fun onReceive(context: Context?, intent: Intent?) {
        LogUtils.d("PromoterBroadcast onReceive")

        // Both the context and the intent may be null; a safe call handles a null intent.
        if (intent?.action == ACTION_PROMOTER_ADD_WIDGET) {
            LogUtils.d("PromoterBroadcast")
        }

    }


}
