/*
 * Builds an ACTION_SEND intent, either plain text or a file stream, and sends both through start,
 * which wraps the intent in the system chooser.
 */
package ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.UriUtils
import java.io.File

/**
 * Hands text or a file to the system share sheet. Sharing without text shares the app's own store
 * page.
 */
object ShareHelper {

    fun share(context: Context, text: String) {
        // Empty text falls back to the Play Store page for this app's package name, so the share
        // sheet always gets some text.
        val content = text.ifEmpty {
            "https://play.google.com/store/apps/details?id=${context.packageName}"
        }
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, content)
        start(context, send)
    }

    fun shareFile(activity: Activity, file: File) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("*/*")
            .putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(file))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        start(activity, send)
    }

    private fun start(context: Context, send: Intent) {
        val chooser = Intent.createChooser(send, null)
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK. An
        // Activity keeps the chooser in its own task.
        if (context !is Activity) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(chooser)
    }
}
