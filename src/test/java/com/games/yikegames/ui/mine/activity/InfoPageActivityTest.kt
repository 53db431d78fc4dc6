package com.games.yikegames.ui.mine.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.storage.LocalDataStore
import com.games.yikegames.R
import com.games.yikegames.base.APP
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InfoPageActivityTest {

    @Test
    fun theEditedAppConfigIsSavedAndReadBack() {
        // Push is set up by the home screen before anything reaches the debug page.
        (RuntimeEnvironment.getApplication() as APP).initPush()
        val page = Robolectric.buildActivity(InfoPageActivity::class.java).setup().get()
        assertEquals("DebugMode", page.findViewById<TextView>(R.id.title_name)!!.text.toString())

        page.findViewById<EditText>(R.id.appConfigInput)!!.setText(
            """{"type":"1","app_id":"a9","h5_url":"https://h5.example/","h5_detail_url":"https://h5.example/d?code=","support_plugin_net":"1"}"""
        )
        page.findViewById<View>(R.id.saveConfigButton)!!.performClick()

        val saved = LocalDataStore.getConfig().app_config!!
        assertEquals("a9", saved.app_id)
        assertEquals("https://h5.example/d?code=", saved.h5_detail_url)
        assertEquals("1", saved.support_plugin_net)
    }
}
