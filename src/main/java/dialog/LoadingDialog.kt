/*
 * Shows a spinner dialog with a message. The message is kept in a field, so it can be set either
 * before or after the content view exists.
 */
package dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.games.yikegames.R

/** A spinner with a message, shown while a request runs. */
class LoadingDialog(context: Context) : AppCompatDialog(context) {

    private var message = ""

    fun message(message: String): LoadingDialog {
        this.message = message
        // If the view is not there yet, the ?. skips it and onCreate applies the stored message
        // instead.
        findViewById<TextView>(R.id.loading_message)?.text = message
        return this
    }

    fun cancelable(cancelable: Boolean): LoadingDialog {
        setCancelable(cancelable)
        // A touch outside never cancels the dialog, even when cancelable is true.
        setCanceledOnTouchOutside(false)
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        findViewById<TextView>(R.id.loading_message)?.text = message
    }
}
