/*
 * Rewrites every outgoing request by building a fresh set of common headers, appending common
 * query parameters and turning form bodies into JSON. The new request gets only the headers built
 * here, so headers of the original request are not carried over.
 */
package app.error

import android.text.TextUtils
import app.storage.LocalDataStore
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class RequestSignInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val headerBuilder = Headers.Builder()

        // With no stored session this is empty, and the Authorization header is left out below.
        val authorization = if (LocalDataStore.hasSession()) LocalDataStore.getSession() else ""

        // 添加公共头部
        headerBuilder.add("time", (TimeUtils.getNowMills() / 1000).toString())
        headerBuilder.add("platform", "android")
        headerBuilder.add("channel", "google")
        headerBuilder.add("device", DeviceUtils.getUniqueDeviceId())
        headerBuilder.add("phone", "${DeviceUtils.getManufacturer()} ${DeviceUtils.getModel()}")
        headerBuilder.add("oem", "google")
        // A null uid becomes an empty value.
        headerBuilder.add("uid", LocalDataStore.getConfig().uid ?: "")
        headerBuilder.add("version", "127")
        headerBuilder.add("nlink", "1")

        val language = "in"
        // Only "in" is sent as is; any other stored language, e.g. "fr", is sent as "en".
        headerBuilder.add("language", if (LocalDataStore.getLanguage() != language) "en" else language)

        if (!TextUtils.isEmpty(authorization)) {
            headerBuilder.add("Authorization", "Bearer $authorization")
        } else {
            headerBuilder.removeAll("Authorization")
        }

        headerBuilder.add("Connection", "close")

        // Copies form fields into a map; with a repeated field name only the last value is kept,
        // and field order is not preserved.
        val params = HashMap<String, String>()
        if (request.body is FormBody) {
            val formBody = request.body as FormBody
            for (i in 0 until formBody.size) {
                params[formBody.name(i)] = formBody.value(i)
            }
        }

        val formBuilder = FormBody.Builder()
        for (key in params.keys) {
            formBuilder.add(key, params[key].toString())
        }

        // 为所有请求添加公共URL参数
        val httpUrl = request.url.newBuilder()
            .addQueryParameter("language",LocalDataStore.getLanguage())
            .addQueryParameter("channel", "google")
            .addQueryParameter("platform", "android")
            .addQueryParameter("nlink", "1")
            .addQueryParameter("uid",  LocalDataStore.getConfig().uid ?: "")
            .addQueryParameter("version", "127")
            .build()

        // GET is checked first, so a GET request is rebuilt with only the new headers and URL and
        // no body.
        val newRequest = when {
            request.method == "GET" -> {
                Request.Builder()
                    .headers(headerBuilder.build())
                    .url(httpUrl)
                    .build()
            }
            // Form fields are sent as a JSON object of strings, e.g. fields a=1 and b=2 become
            // {"a":"1","b":"2"} in some key order.
            request.body is FormBody -> {
                // 表单请求体转换为JSON发送
                val json = Gson().toJson(params)
                val jsonRequestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)

                Request.Builder()
                    .headers(headerBuilder.build())
                    .url(httpUrl)
                    .method(request.method, jsonRequestBody)
                    .build()
            }
            else -> {
                // Any other body, or none, is passed through unchanged with the original method.
                Request.Builder()
                    .headers(headerBuilder.build())
                    .url(httpUrl)
                    .method(request.method, request.body)
                    .build()
            }
        }

        return chain.proceed(newRequest)
    }
}
