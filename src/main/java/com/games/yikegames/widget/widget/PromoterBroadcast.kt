package com.games.yikegames.widget.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.storage.LocalDataStore
import com.blankj.utilcode.util.LogUtils

/**
 * The add widget action carries the promoter's code, which is kept for the widget's events.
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
            // The promoter's code goes with the widget's add and remove events.
            val promoter = intent.getStringExtra("promoter")
            if (!promoter.isNullOrEmpty()) {
                LocalDataStore.savePromoter(promoter)
            }
        }

    }


}
