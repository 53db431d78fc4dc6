/*
 * Hosts the login screen. initView adds a LoginDialogFragment into loginContainer in a single
 * fragment transaction, and initData does nothing.
 */
package com.games.yikegames.ui.login.activity

import android.os.Handler
import android.os.Message
import com.games.yikegames.R
import app.databinding.FrameBindingBase
import app.login.LoginDialogFragment
import com.games.yikegames.base.BaseActivity
import java.lang.ref.WeakReference

class LoginBindActivity : BaseActivity<FrameBindingBase>(R.layout.activity_login_bind) {
    
    companion object {}

    /**
     * The handler reaches the activity only through a WeakReference, so queued messages don't keep
     * a finished activity in memory.
     */
    private var handler = WeakActivityHandler(this)

    override fun initView() {
        try {
            val manager = supportFragmentManager
            val transaction = manager.beginTransaction()
            transaction.add(R.id.loginContainer, LoginDialogFragment())
            // commit() applies the transaction asynchronously. An exception thrown here is caught
            // and logged, so the activity still opens.
            transaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun initData() {
    }

    private class WeakActivityHandler(activity: LoginBindActivity) : Handler() {
        companion object {}

        private val activityRef: WeakReference<LoginBindActivity> = WeakReference(activity)
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            // Null once the activity has been garbage collected.
            val activity: LoginBindActivity? = activityRef.get()

        }
    }


}
