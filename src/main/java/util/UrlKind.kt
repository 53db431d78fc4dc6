package util

/**
 * What kind of image an address names, from its file extension.
 */
object UrlKind {

    /** True for an animated image (a .gif), query and fragment aside. */
    fun isAnimated(url: String?): Boolean {
        val path = url?.substringBefore('?')?.substringBefore('#') ?: return false
        return path.endsWith(".gif", ignoreCase = true)
    }
}
