/*
 * Turns cached-games JSON, keyed by mini-program id, into an LruCache sized to exactly the number
 * of entries, so filling it evicts nothing.
 */
package ads

import android.util.LruCache
import com.blankj.utilcode.util.GsonUtils
import com.games.yikegames.logic.model.GamesBean
import com.google.gson.JsonParseException

object GameListParser {

    /** The cached games keyed by mini-program id, or null when the text holds none. */
    fun parseGameCache(json: String?): LruCache<String, GamesBean>? {
        if (json.isNullOrEmpty()) return null
        val games: Map<String, GamesBean>? = try {
            GsonUtils.fromJson(json, GsonUtils.getMapType(String::class.java, GamesBean::class.java))
        } catch (e: JsonParseException) {
            null
        }
        // Empty, null or malformed text, and an empty map, all give null; the check also keeps
        // LruCache from getting size 0, which it rejects.
        if (games.isNullOrEmpty()) return null
        val cache = LruCache<String, GamesBean>(games.size)
        games.forEach { (key, game) -> cache.put(key, game) }
        return cache
    }
}
