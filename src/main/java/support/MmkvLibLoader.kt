package support

import android.content.Context

/**
 * MMKV's library loader for its fallback start: MMKV names the native library it needs, and it is
 * loaded here.
 */
object MmkvLibLoader {

    fun loadLibrary(context: Context, libName: String) {
        System.loadLibrary(libName)
    }
}
