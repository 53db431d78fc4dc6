package app.storage

import com.blankj.utilcode.util.GsonUtils
import com.games.yikegames.logic.model.GamesBean
import com.games.yikegames.logic.model.HotKeyBean
import com.tencent.mmkv.MMKV

/**
 * The game being played, the search history, the hot search words and the shortcut-guide choice,
 * kept in their own MMKV store next to LocalDataStore's.
 */
object GameCache {

    /**
     * Using any member before init() throws UninitializedPropertyAccessException.
     */
    private lateinit var kv: MMKV
    /**
     * This in-memory copy stays false until prepareShortcut or saveSelected runs, whatever the
     * store holds.
     */
    private var shortcutShown = false

    /** Must run before any other member, after MMKV.initialize. */
    fun init() {
        // MULTI_PROCESS_MODE lets the app's other processes read and write the same store.
        kv = MMKV.mmkvWithID("game_cache", MMKV.MULTI_PROCESS_MODE)
    }

    fun saveCurrentGame(game: GamesBean) {
        kv.encode("current_game", GsonUtils.toJson(game))
    }

    fun getCurrentGame(): GamesBean? {
        return try {
            // Any exception while decoding yields null instead of reaching the caller.
            GsonUtils.fromJson(kv.decodeString("current_game"), GamesBean::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun isLogin(): Boolean = LocalDataStore.hasSession()

    /** Newest first; a word searched again moves to the front. */
    fun getHistory(): MutableList<String> {
        return try {
            // A missing or unreadable history gives a new empty list, which the caller may modify.
            GsonUtils.fromJson<MutableList<String>>(
                kv.decodeString("search_history"),
                GsonUtils.getListType(String::class.java)
            ) ?: ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }
    }

    fun saveHistory(keyword: String) {
        val history = getHistory()
        // Removing first keeps each word once, at the front. Saving "b" to [a, b, c] gives [b, a,
        // c].
        history.remove(keyword)
        history.add(0, keyword)
        kv.encode("search_history", GsonUtils.toJson(history))
    }

    fun clearHistory() {
        kv.remove("search_history")
    }

    fun cacheHotKeywords(list: List<HotKeyBean>) {
        kv.encode("hot_keywords", GsonUtils.toJson(list))
    }

    fun getHotKeywords(): List<HotKeyBean> {
        return try {
            GsonUtils.fromJson<List<HotKeyBean>>(
                kv.decodeString("hot_keywords"),
                GsonUtils.getListType(HotKeyBean::class.java)
            ) ?: ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /** Reads the shortcut-guide choice before the add-to-desktop item is offered. */
    fun prepareShortcut() {
        // Until this or saveSelected runs, isShortcutShown reports false.
        shortcutShown = kv.decodeBool("shortcut_guide_selected", false)
    }

    /** True once the user has chosen not to see the shortcut guide again. */
    fun isShortcutShown(): Boolean = shortcutShown

    fun saveSelected(selected: Boolean) {
        // Memory and store are updated together, so isShortcutShown needs no new prepareShortcut.
        shortcutShown = selected
        kv.encode("shortcut_guide_selected", selected)
    }
}
