/*
 * Lets the user switch the app between English and Indonesian. initView marks one of two option
 * images from the stored language, and each option's click handler moves that mark and passes the
 * chosen code to restartWithLanguage. That method logs an event, stores the code, clears
 * APP.preHomeList and relaunches MainActivity in a new task before finishing this screen.
 */
package com.games.yikegames.ui.mine.activity

import android.content.Context
import android.content.Intent
import ads.EventTracker
import ads.Language
import app.databinding.SplitPanelBinding
import app.storage.LocalDataStore
import com.blankj.utilcode.util.BarUtils
import com.games.yikegames.R
import com.games.yikegames.base.APP
import com.games.yikegames.base.BaseActivity
import com.games.yikegames.ui.main.activity.MainActivity
import com.safedk.android.utils.Logger

class LanguageActivity : BaseActivity<SplitPanelBinding>(R.layout.split_panel) {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, LanguageActivity::class.java)
            startActivitySafely(context, intent)
        }

        // Logs the call before delegating to Context.startActivity; a null intent is ignored
        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

    override fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.viewTitle.titleBar)
        binding.viewTitle.title.text = this.resources.getString(R.string.mine_language)
        binding.viewTitle.back.setOnClickListener { finishActivity() }
        binding.leftLayout.setOnClickListener { selectEnglish() }
        binding.rightLayout.setOnClickListener { selectIndonesian() }
        // Both marks are cleared first so exactly one ends up selected: a stored "in" selects the
        // right image, and any other stored value selects the left one.
        binding.leftImage.isSelected = false
        binding.rightImage.isSelected = false
        if (LocalDataStore.getLanguage() == "in") {
                binding.rightImage.isSelected = true
        } else {
                binding.leftImage.isSelected = true
        }
    }

    private fun finishActivity() {
        this.finish()
    }

    private fun selectEnglish() {
        binding.leftImage.isSelected = true
        binding.rightImage.isSelected = false
        restartWithLanguage(Language.ENGLISH.language)
    }

    private fun selectIndonesian() {
        binding.leftImage.isSelected = false
        binding.rightImage.isSelected = true
        restartWithLanguage(Language.IN.language)
    }

    override fun initData() {
    }

    private fun restartWithLanguage(language: String) {
        val map: HashMap<String, String> = HashMap()
        // Any code other than English's is reported with type "Indonesian".
        if (language == Language.ENGLISH.language) {
            map["type"] = "English"
        } else {
            map["type"] = "Indonesian"
        }
        EventTracker.trackEvent("language_set_success", map)
        // The code is stored before MainActivity starts, so the relaunched screen can read the new
        // value; the code is also passed as the "changeLanguage" extra.
        LocalDataStore.saveLanguage(language)
        APP.preHomeList = null
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("changeLanguage", language)
        // Together these flags clear every activity in the existing task, so MainActivity becomes
        // the only screen on the back stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivitySafely(this, intent)
        this.finish()
    }
}
