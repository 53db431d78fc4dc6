package intent

import app.games.menu.ShortcutGuideDialog
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.AppUtils

/**
 * The "add to desktop" guide: shown before a game's shortcut is pinned; confirming it leads to the
 * app's system settings, where the launcher permission for shortcuts is granted.
 */
object DialogHub {

    fun showShortcutGuide(activity: FragmentActivity) {
        // The tag is the dialog's class name, so the sheet can be looked up by that name.
        ShortcutGuideDialog.create().show(activity.supportFragmentManager, ShortcutGuideDialog::class.java.name)
    }

    fun onShortcutGuideConfirmed() {
        // Opens the system settings page of this app.
        AppUtils.launchAppDetailsSettings()
    }
}
