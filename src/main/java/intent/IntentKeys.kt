package intent

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.games.yikegames.logic.model.WebBean
import com.games.yikegames.ui.login.activity.LoginPreActivity
import com.games.yikegames.ui.web.UrlWebActivity

/**
 * Extra keys shared by the screens that start each other, and the starters of the web and login
 * screens for callers that hold no activity of their own.
 */
object IntentKeys {

    object ExtraKeys {
        /**
         * The sender and the web screen must read and write the same key.
         */
        fun getWebBeanKey(): String = "web_bean"

        fun extraKey(): String = "extra_key"

        fun typeKey(): String = "type_key"

        /** Opens [web] in the web screen, from the activity on top. */
        fun openWeb(web: WebBean) {
            ActivityUtils.startActivity(
                Intent(Utils.getApp(), UrlWebActivity::class.java).putExtra(getWebBeanKey(), web)
            )
        }
    }

    /** The game (GamesBean as JSON) that a mini-game screen plays. */
    fun gameKey(): String = "game"

    /** Whether that screen opens the game's detail sheet once the game has loaded. */
    fun showDetailKey(): String = "show_detail"

    fun openLogin(activity: Activity?) {
        val intent = Intent(Utils.getApp(), LoginPreActivity::class.java)
        // With an activity, the login screen starts from it; otherwise ActivityUtils picks the
        // context to start from.
        if (activity != null) {
            activity.startActivity(intent)
        } else {
            ActivityUtils.startActivity(intent)
        }
    }
}
