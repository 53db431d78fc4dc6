package util

/** What an image address points at, told from the file name in its path. */
object UrlKind {

    /** True for a GIF, the animated kind the image lists show apart. */
    fun isAnimated(url: String?): Boolean {
        // The query and the fragment are dropped first, so "a.GIF?w=1" counts as animated. A null
        // url gives false.
        val path = url?.substringBefore('?')?.substringBefore('#') ?: return false
        return path.endsWith(".gif", ignoreCase = true)
    }
}
