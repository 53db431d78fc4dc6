package r2

import com.tencent.mmkv.MMKV

/**
 * Keeps the last snapshot of a page's localStorage (the JSON text the page returns), by page url.
 */
class WebStorageStore private constructor() {

    /**
     * Opened lazily on first use, in multi-process mode, so other processes opening "web_storage"
     * see these writes.
     */
    private val kv: MMKV by lazy { MMKV.mmkvWithID("web_storage", MMKV.MULTI_PROCESS_MODE) }

    fun save(url: String?, json: String?) {
        // A null or empty url, or a null json, is dropped. Any other snapshot replaces the last
        // one stored for that url.
        if (url.isNullOrEmpty() || json == null) return
        kv.encode(url, json)
    }

    companion object {
        val store: WebStorageStore by lazy { WebStorageStore() }
    }
}
