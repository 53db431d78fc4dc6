/*
 * Shows a web page from a WebBean passed in the launch intent, inside a RobustWebView placed in
 * bottomFrame. initView reads the bean, sizes the title bar and progress bar, creates the web view
 * and loads the URL. initData relies on that web view: it registers the plugins and the
 * "showTitle" and "token" JS handlers, and a listener that drives the progress bar. If the bean is
 * missing, initView returns early and every web view call in initData is skipped through ?..
 * onDestroy removes the web view from its container.
 */
package com.games.yikegames.ui.web

import android.app.Activity
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.games.yikegames.R
import com.games.yikegames.base.BaseActivity
import com.games.yikegames.logic.model.WebBean
import com.games.yikegames.widget.webview.RobustWebView
import com.games.yikegames.widget.webview.RobustWebViewImpl
import com.games.yikegames.widget.webview.WebViewListener
import app.databinding.BaseLoadingBinding
import app.storage.LocalDataStore
import intent.IntentKeys

/**
 * packageName com.games.yikegames.ui.web
 * WebView 容器 —— 通过 JsBridge 桥接与 H5 双向通信
 *
 * 支持标题栏显隐控制、进度条展示、后退操作
 */
class UrlWebActivity : BaseActivity<BaseLoadingBinding>(R.layout.base_loading) {

    private var webView: RobustWebView? = null
    private var webBean: WebBean? = null

    /**
     * Back steps through the web history first and closes the screen only when there is nothing to
     * go back to.
     */
    private val backClickListener = View.OnClickListener { view ->
        if (view.id == R.id.title_back) {
            if (webView != null && webView!!.canGoBack()) {
                webView!!.goBack()
            } else {
                finish()
            }
        }
    }

    override fun initView() {
        try {
            // A missing or wrong-type extra makes the cast throw. The exception is printed,
            // webBean stays null, and the next line leaves the screen empty.
            webBean = intent.getSerializableExtra(IntentKeys.ExtraKeys.getWebBeanKey()) as WebBean
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (webBean == null) return

        // Pushes the title bar down below the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleInclude.titleBar)
        binding.titleInclude.titleText.text = webBean?.title

        // 标题栏显隐控制
        val titleBarParams = binding.titleInclude.titleBar.layoutParams
        // A hidden title bar shrinks to 1 dp instead of 44 dp, and the progress bar to 0 dp
        // instead of 1 dp.
        titleBarParams.height = if (webBean?.hiddenTitleBar == true) ConvertUtils.dp2px(1f) else ConvertUtils.dp2px(44f)
        binding.titleInclude.titleBar.layoutParams = titleBarParams

        // 进度条显隐控制
        val progressParams = binding.progressBar.layoutParams
        progressParams.height = if (webBean?.hiddenTitleBar == true) ConvertUtils.dp2px(0f) else ConvertUtils.dp2px(1f)
        binding.progressBar.layoutParams = progressParams

        binding.titleInclude.backButton.setOnClickListener(backClickListener)
        webView = RobustWebViewImpl(this, false)
        binding.bottomFrame.addView(webView?.getWebView())

        // The bean's content is loaded as the URL; a null content loads nothing.
        webBean?.content?.let { url ->
            webView?.loadUrl(url)
        }
    }

    override fun initData() {
        webView?.let { wv ->
            registerCommonPlugin(wv, binding.flWebBannerTop, binding.flWebBannerBottom)
            registerJsHandlers(wv)
            try {
                val config = LocalDataStore.getConfig()
                val appConfig = config.app_config
                // The network plugin is added only when support_plugin_net is exactly "1". A
                // config failure skips only this step, and the handlers registered above stay.
                if (appConfig?.support_plugin_net == "1") {
                    registerHttpClientPlugin(wv)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 设置 WebView 监听
        webView?.webViewListener(object : WebViewListener {
            override fun onPageFinished(webView: RobustWebView, url: String) {
                super.onPageFinished(webView, url)
                binding.progressBar.visibility = View.GONE
            }

            override fun onPageStarted(webView: RobustWebView, url: String) {
                super.onPageStarted(webView, url)
                binding.progressBar.visibility = View.VISIBLE
                // Each new page resets the bar to 0 and shows it.
                binding.progressBar.progress = 0
            }

            override fun onProgressChanged(webView: RobustWebView, progress: Int) {
                super.onProgressChanged(webView, progress)
                // The bar hides above 85, for example at 90, and shows at or below it, for example
                // at 60. The value is updated either way.
                if (progress > 85) {
                    binding.progressBar.visibility = View.GONE
                } else {
                    binding.progressBar.visibility = View.VISIBLE
                }
                binding.progressBar.progress = progress
            }
        })
    }

    private fun registerJsHandlers(webView: RobustWebView?) {
        webView?.registerHandler("showTitle") { data, callback ->
            callback.respond("1")
            try {
                val params = binding.titleInclude.titleBar.layoutParams
                // "1" gives 44 dp. Any other data, null included, gives a height of 1 raw pixel,
                // not 1 dp.
                params.height = if ("1" == data) {
                    ConvertUtils.dp2px(44f)
                } else {
                    1
                }
                binding.titleInclude.titleBar.layoutParams = params
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        webView?.registerHandler("token") { _, callback ->
            val token = if (LocalDataStore.hasSession()) {
                LocalDataStore.getSession()
            } else {
                ""
            }
            callback.respond(token)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.bottomFrame.removeAllViews()
    }

    companion object {
        /**
         * Puts the bean under the same key that initView reads back with getSerializableExtra.
         */
        fun start(activity: Activity, web: WebBean) {
            val intent = Intent(activity, UrlWebActivity::class.java)
            intent.putExtra(IntentKeys.ExtraKeys.getWebBeanKey(), web)
            activity.startActivity(intent)
        }
    }
}
