/*
 * Listens for the splash image download and, on success, passes the downloaded file's path with
 * its URL to the main activity for display; a failure is only logged.
 */
package com.games.yikegames.ui.main.activity

import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import java.io.File

class SplashImageListener(
    private val imageUrl: String,
    private val activity: MainActivity
) : RequestListener<File> {
    override fun onResourceReady(resource: File?, model: Any?, target: Target<File>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        LogUtils.d("开屏图下载成功", imageUrl)
        // A null file or a null path skips the display call.
        resource?.absolutePath?.also { path ->
            activity.showSplashImage(path, imageUrl)
        }
        // Returning false leaves the request unhandled here, so Glide goes on to notify the target
        // as usual.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>?, isFirstResource: Boolean): Boolean {
        LogUtils.d("开屏图下载失败", imageUrl)
        return false
    }
}
