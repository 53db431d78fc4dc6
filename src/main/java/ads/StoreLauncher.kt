/*
 * Opens this app's store page, and also reports the status bar height and the network type.
 * jumpToAppStore picks a store from a channel string. "google" goes to openGooglePlay; a listed
 * vendor channel goes to launchMarketApp if that vendor's store is installed, or back to Google
 * Play if not. Both openers build an ACTION_VIEW intent for this package's store page, aimed at
 * the store app when isPackageInstalled finds it, and pass it to startActivityChecked. Any
 * exception, including a missing activity, is caught and its stack trace printed.
 */
package ads

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.text.TextUtils
import androidx.core.net.toUri
import com.blankj.utilcode.util.LogUtils
import com.safedk.android.utils.Logger

object StoreLauncher {

    // 渠道对应的大厂商店包名
    private val STORE_PACKAGES = mapOf(
        "oppo" to listOf("com.heytap.market"),
        "vivo" to listOf("com.bbk.appstore"),
        "xiaomi" to listOf("com.xiaomi.market")
    )


    // 使用厂商商店的渠道
    private val PRIORITY_CHANNELS = listOf("pre", "oppo", "vivo", "xiaomi")
    /**
     * 跳转到应用商店
     */
    fun jumpToAppStore(context: Context) {
        val preference = "google"
        LogUtils.d("jumpAppStoreChannel:", preference.lowercase())
        if ("google" == preference.lowercase()) {
            openGooglePlay(context)
        } else if (PRIORITY_CHANNELS.contains(preference.lowercase())) {
            // "pre" is a priority channel with no entry in STORE_PACKAGES, so storeApps is null
            // and the call ends in openGooglePlay.
            val storeApps = STORE_PACKAGES[preference.lowercase()]
            var targetPackage: String? = null

            if (storeApps != null) {
                // There is no break, so the last installed package in the list wins; each list
                // here holds one entry.
                for (pkg in storeApps) {
                    if (isPackageInstalled(context, pkg)) {
                        targetPackage = pkg

                    }
                }
            }
            // isEmpty is true for null as well, so no installed store means Google Play.
            if (TextUtils.isEmpty(targetPackage)) {
                openGooglePlay(context)
            } else {
                launchMarketApp(context, targetPackage!!)
            }
        } else {

                openGooglePlay(context)

        }
    }

    /**
     * 打开 Google Play 商店
     */
    fun openGooglePlay(context: Context) {
        try {
            val packageName = context.packageName
            val playStoreUrl = "https://play.google.com/store/apps/details?id=$packageName"
            // 先尝试直接指定 Play Store 包名
            val playStorePkg = "com.android.vending"
            if (isPackageInstalled(context, playStorePkg)) {
                val intent =
                    Intent(Intent.ACTION_VIEW, playStoreUrl.toUri()).apply {
                        // Naming the Play Store activity skips any app chooser. If that activity
                        // cannot be started, startActivity throws and the catch below prints it.
                        setClassName(
                            playStorePkg,
                            "com.android.vending.AssetBrowserActivity"
                        )
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                startActivityChecked(context, intent)
            } else {
                // 没有 Play Store 就走浏览器
                val intent = Intent(Intent.ACTION_VIEW, playStoreUrl.toUri())
                startActivityChecked(context, intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun launchMarketApp(context: Context, pkg: String) {
        try {
            val packageName = context.applicationContext.packageName
            val marketUrl = "market://details?id=$packageName"

            if (isPackageInstalled(context, pkg)) {
                // 有市场应用，带 package 跳转
                val intent = Intent(Intent.ACTION_VIEW, marketUrl.toUri()).apply {
                    setPackage(pkg)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivityChecked(context, intent)
            } else {
                // 没有市场应用，直接走 market:// 协议
                val intent = Intent(Intent.ACTION_VIEW, marketUrl.toUri())
                startActivityChecked(context, intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 判断包名是否安装
     */
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        // An empty name returns false without asking PackageManager.
        if (TextUtils.isEmpty(packageName)) return false
        val pm = context.packageManager
        return try {
            // API 33 added the PackageInfoFlags overload; older versions take int flags. A package
            // that is absent, or hidden by Android 11+ package visibility, throws
            // NameNotFoundException, which the catch turns into false.
            val pkgInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pm.getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(0)
                )
            } else {
                @Suppress("DEPRECATION")
                pm.getPackageInfo(packageName, 0)
            }
            pkgInfo != null
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 安全启动 Activity
     */
    @JvmStatic
    fun startActivityChecked(context: Context, intent: Intent?) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
        // A null intent does nothing. Nothing checks that an activity can handle the intent, so
        // ActivityNotFoundException reaches the caller.
        if (intent == null) return
        context.startActivity(intent)
    }

    // 状态栏高度
    fun getStatusBarHeight(context: Context): Int {
        try {
            // getIdentifier returns 0 when the framework has no such dimen, so the method returns
            // 0; otherwise the height is in pixels.
            val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resId > 0) {
                return context.resources.getDimensionPixelSize(resId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    fun getNetworkType(context: Context): String {
        try {
            // A missing ACCESS_NETWORK_STATE permission throws SecurityException here, which ends
            // in "" below.
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            if (network == null) {
                return "disconnected"
            }
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities == null) {
                return "unknown"
            }
            // 判断是否有网络数据
            if (!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return "no_internet"
            }
            // 获取下载带宽 kbps
            val downstreamKbps = capabilities.linkDownstreamBandwidthKbps
            // The downstream bandwidth is the system's estimate in kbps. For example, 25000
            // returns "25000", while 0 or below returns "slow".
            return if (downstreamKbps > 0) downstreamKbps.toString() else "slow"
        }
        catch (e:Exception){
            e.printStackTrace()
            return ""
        }

    }
}
