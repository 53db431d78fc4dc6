package ads

import android.content.Context
import android.os.SystemClock
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.games.yikegames.logic.model.CategoryBean
import com.games.yikegames.logic.model.GamesBean
import com.games.yikegames.logic.model.GoodsBean
import org.json.JSONObject

/**
 * The app's analytics facade. Each event is recorded as one JSON line (name, time, user and
 * properties) in the app log; no analytics SDK or collector is part of this build.
 */
object EventTracker {

    private const val TAG = "EventTracker"

    private var userId = ""

    /** Start of the running stretch of the play timer, 0 while it is paused. */
    private var timerResumedAt = 0L

    fun trackEvent(eventName: String, properties: Map<String, Any?> = emptyMap()) {
        val event = JSONObject()
            .put("event", eventName)
            .put("time", System.currentTimeMillis())
            .put("properties", JSONObject(properties))
        // distinct_id is added only after setUserId with a non-empty id; setting "" drops it
        // again.
        if (userId.isNotEmpty()) {
            event.put("distinct_id", userId)
        }
        LogUtils.iTag(TAG, event.toString())
    }

    /** A tap in the exit-recommendation dialog: [action] is what was tapped, [goods] the game. */
    fun trackEvent(goods: GoodsBean?, action: String) {
        trackEvent(
            "RecommendationGameClick", mapOf(
                "type" to action,
                "game_id" to (goods?.code ?: ""),
                "game_name" to (goods?.let { gameName(it) } ?: "")
            )
        )
    }

    fun setUserId(context: Context, id: String) {
        userId = id
    }

    /** The name analytics knows a game by: its English name, else its title. */
    fun gameName(game: GamesBean?): String =
        game?.shence?.game_name?.takeIf { it.isNotEmpty() } ?: game?.game_title ?: ""

    fun gameName(goods: GoodsBean?): String =
        goods?.name_en?.takeIf { it.isNotEmpty() } ?: goods?.name ?: ""

    fun getGroupName(category: CategoryBean?): String =
        category?.name_en?.takeIf { it.isNotEmpty() } ?: category?.name ?: ""

    /** A game opened from a list, reported under [eventName] with the list it came from. */
    fun trackGameEvent(goods: GoodsBean, eventName: String, source: String) {
        trackEvent(
            eventName, mapOf(
                "game_id" to goods.code,
                "game_name" to gameName(goods),
                "source" to source
            )
        )
    }

    /** The games a recommendation list shows, in order. */
    fun trackExposure(goods: List<GoodsBean>, isMiniMenu: Boolean) {
        trackEvent(
            "RecommendationListExposure", mapOf(
                "game_id" to goods.joinToString(",") { it.code },
                "game_name" to goods.joinToString(",") { gameName(it) },
                "mini_menu" to isMiniMenu
            )
        )
    }

    /** A list item, reported once its view is laid out and shown. */
    fun trackExposure(view: View, goods: GoodsBean?, position: String) {
        // Posting waits until the view has been laid out. A view not shown at that moment is never
        // reported, and there is no second try.
        view.post {
            if (view.isShown) {
                trackEvent(
                    "GameExposure", mapOf(
                        "game_id" to (goods?.code ?: ""),
                        "game_name" to gameName(goods),
                        "position" to position
                    )
                )
            }
        }
    }

    fun trackAdEvent(action: String, ad_type: String, game_code: String?, game_name: String?) {
        trackEvent(
            action, mapOf(
                "ad_type" to ad_type,
                "game_id" to (game_code ?: ""),
                "game_name" to (game_name ?: "")
            )
        )
    }

    /** An ad that failed to load or show; [action] names the step, [params] carry the error. */
    fun trackFailure(context: Context, action: String, params: Map<out String?, Any?>) {
        val properties = HashMap<String, Any?>()
        // Entries with a null key are dropped.
        params.forEach { (key, value) -> if (key != null) properties[key] = value }
        trackEvent(action, properties)
    }

    fun reportSuccess(request: String) {
        trackEvent("request_result", mapOf("request" to request, "success" to true))
    }

    fun reportError(request: String, t: Throwable?) {
        trackEvent(
            "request_result",
            mapOf("request" to request, "success" to false, "message" to (t?.message ?: ""))
        )
    }

    fun showUnityGame(game: String?) {
        trackEvent("unity_game_show", mapOf("game_id" to (game ?: "")))
    }

    /** Stops the play timer and records how long it ran since it was last resumed. */
    fun pauseTimer() {
        // A pause while already paused records nothing.
        if (timerResumedAt == 0L) return
        // Duration is in milliseconds of elapsedRealtime, so sleep while running counts.
        val duration = SystemClock.elapsedRealtime() - timerResumedAt
        // Cleared before the event is tracked, so a repeated pause cannot report the stretch
        // twice.
        timerResumedAt = 0L
        trackEvent("play_timer", mapOf("duration" to duration))
    }

    fun resumeTimer() {
        // A second resume keeps the first start, so the running stretch is not cut short.
        if (timerResumedAt == 0L) {
            timerResumedAt = SystemClock.elapsedRealtime()
        }
    }
}
