package intent

import app.games.menu.MenuDialogFragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.AppUtils

/**
 * The "add to desktop" guide: shown before a game's shortcut is pinned; confirming it leads to the
 * app's system settings, where the launcher permission for shortcuts is granted.
 */
object DialogHub {

    fun showShortcutGuide(activity: FragmentActivity) {
        MenuDialogFragment.create().show(activity.supportFragmentManager, MenuDialogFragment::class.java.name)
    }

    fun onShortcutGuideConfirmed() {
        AppUtils.launchAppDetailsSettings()
    }
}
