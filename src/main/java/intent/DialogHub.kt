package intent

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.AppUtils

/**
 * The "add to desktop" guide: shown before a game's shortcut is pinned; confirming it leads to the
 * app's system settings, where the launcher permission for shortcuts is granted.
 */
object DialogHub {

    private const val SHORTCUT_GUIDE = "app.games.menu.MenuDialogFragment"

    fun showShortcutGuide(activity: FragmentActivity) {
        val fragmentManager = activity.supportFragmentManager
        val guide = fragmentManager.fragmentFactory
            .instantiate(activity.classLoader, SHORTCUT_GUIDE) as DialogFragment
        guide.show(fragmentManager, SHORTCUT_GUIDE)
    }

    fun onShortcutGuideConfirmed() {
        AppUtils.launchAppDetailsSettings()
    }
}
