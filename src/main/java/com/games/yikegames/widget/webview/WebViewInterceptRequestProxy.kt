package com.games.yikegames.widget.webview

import android.app.Application
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.io.File

/**
 * The other half of [GPWebViewRequestProxy]: the OkHttp client, with its own disk cache, that loads
 * a page's static sub-resources, and the file suffixes of the resources that go through it.
 */
object WebViewInterceptRequestProxy {

    private val cacheFileSuffix = arrayOf(
        ".js", ".css", ".png", ".jpg", ".jpeg", ".gif", ".webp", ".svg", ".ico",
        ".woff", ".woff2", ".ttf", ".otf", ".mp3", ".ogg", ".wav"
    )

    /**
     * getWebOkHttpClient throws UninitializedPropertyAccessException until init has run.
     */
    private lateinit var webOkHttpClient: OkHttpClient

    fun init(application: Application) {
        // The disk cache holds up to 200 MiB (200 * 1024 * 1024 bytes) under
        // cacheDir/webView/resourceCache. Each call builds a new client on that same directory.
        webOkHttpClient = OkHttpClient.Builder()
            .cache(
                Cache(
                    directory = File(application.cacheDir, "webView/resourceCache"),
                    maxSize = 200L * 1024L * 1024L
                )
            )
            .build()
    }

    fun getWebOkHttpClient(): OkHttpClient = webOkHttpClient

    /**
     * The suffixes are lowercase and start with a dot.
     */
    fun getCacheFileSuffix(): Array<String> = cacheFileSuffix
}
