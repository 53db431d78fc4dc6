/*
 * Interim stand-in for src/main/java/com/games/yikegames/base/APP.kt, which stays in app.exclude until issue 8
 * makes it compile: only the companion members that the network, storage and ad classes read, set as APP.onCreate
 * sets them, and the billing client's getter as APP declares it. Delete this file when APP.kt comes off the
 * exclusion list.
 */
package com.games.yikegames.base

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.games.yikegames.ad.AppOpenManager
import com.games.yikegames.iap.billing.BillingClientLifecycle
import com.games.yikegames.logic.model.ConfigBean

class APP : Application(), ViewModelStoreOwner {
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
        var configBean: ConfigBean? = null
        lateinit var eventViewModel: EventViewModel
        lateinit var application: Application
        var appOpenManager: AppOpenManager? = null
    }

    override val viewModelStore: ViewModelStore
        get() = ViewModelStore()

    fun getBillingClientLifecycle(): BillingClientLifecycle = BillingClientLifecycle.getInstance(this)

    override fun onCreate() {
        super.onCreate()
        application = this
        context = applicationContext
        eventViewModel = ViewModelProvider(this)[EventViewModel::class.java]
    }
}
