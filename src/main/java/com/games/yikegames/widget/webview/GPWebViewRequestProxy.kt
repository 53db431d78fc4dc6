/*
 * Intercepts WebView subresource loads and fetches some of them through OkHttp.
 * shouldInterceptRequest asks toProxy whether the request is a non-main-frame GET over http or
 * https whose path ends in one of WebViewInterceptRequestProxy's cache suffixes. If it is,
 * getHttpResource replays it on the shared OkHttp client, copying the request headers. A 200
 * response with a body becomes a WebResourceResponse with its mime type, charset, headers, status
 * and reason. Any other outcome returns null, which leaves the load to the WebView.
 */
package com.games.yikegames.widget.webview

import com.blankj.utilcode.util.LogUtils
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import okhttp3.Request
import okhttp3.Response

object GPWebViewRequestProxy {
    fun shouldInterceptRequest(webResourceRequest: WebResourceRequest?): WebResourceResponse? {
        return if (toProxy(webResourceRequest)) {
            // The non-null assertion holds because toProxy returns false for a null request.
            getHttpResource(webResourceRequest!!)
        } else null
    }

    private fun getHttpResource(webResourceRequest: WebResourceRequest): WebResourceResponse? {
        var response: Response? = null
        return try {
            val url = webResourceRequest.url.toString()
            // Passing a null body is valid here because toProxy only lets GET requests through.
            val okhttpRequest = Request.Builder()
                .url(url)
                .method(webResourceRequest.method, null)
            if (webResourceRequest.requestHeaders != null && webResourceRequest.requestHeaders.isNotEmpty()) {
                webResourceRequest.requestHeaders.forEach {
                    okhttpRequest.addHeader(it.key, it.value)
                }
            }
            // The call runs synchronously on the calling thread, wrapped by Firebase Performance
            // so the request is traced.
            response = FirebasePerfOkHttpClient.execute(
                WebViewInterceptRequestProxy.getWebOkHttpClient().newCall(okhttpRequest.build())
            )
            val statusCode = response.code
            // Only status 200 is served, so redirects, 304s and errors all fall back to the
            // WebView's own loading.
            if (statusCode != 200) {
                LogUtils.e("非200，关闭response")
                response.close()
                return null
            }

            val body = response.body
            if (body == null) {
                LogUtils.e("body为空，关闭response")
                response.close()
                return null
            }

            val contentType = body.contentType()
            // The bare media type, e.g. "text/css" for "text/css; charset=gbk".
            val mimeType: String? = contentType?.let { "${it.type}/${it.subtype}" }
            // The content type's charset becomes the WebResourceResponse encoding and falls back to
            // "utf-8" when it names none.
            val encoding: String? = contentType?.charset()?.name() ?: "utf-8"

            val headers: MutableMap<String, String> = LinkedHashMap()
            response.headers.forEach {
                headers[it.first] = it.second
            }
            val responseMessage = response.message
            val responseReason = responseMessage.ifBlank { "OK" }
            // The response is not closed on this path because its body stream is handed to the
            // WebView to read.
            val inputStream = body.byteStream()
            WebResourceResponse(mimeType, encoding, inputStream).apply {
                responseHeaders = headers
                setStatusCodeAndReasonPhrase(statusCode, responseReason)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            LogUtils.e("在异常情况下，关闭response（如果存在）")
            response?.close()
            null
        }
    }


    /**
     * 是否代理请求
     */
    private fun toProxy(webResourceRequest: WebResourceRequest?): Boolean {
        // Main-frame navigations are never proxied, only the resources a page pulls in.
        if (webResourceRequest == null || webResourceRequest.isForMainFrame) {
            return false
        }
        val url = webResourceRequest.url ?: return false

        if (!webResourceRequest.method.equals("GET", true)){
            return false
        }
        if (url.scheme == "https" || url.scheme == "http") {
            for (i in WebViewInterceptRequestProxy.getCacheFileSuffix().indices) {
                val path = url.path
                // The suffix match ignores case, so a path ending in upper case still matches a
                // lowercase suffix.
                if (path != null && path.endsWith(WebViewInterceptRequestProxy.getCacheFileSuffix()[i], true)) {
                    LogUtils.d("toProxy", url.toString(), true)
                    return true
                }
            }
        }
        return false
    }
}
