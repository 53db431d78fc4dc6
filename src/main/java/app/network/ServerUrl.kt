package app.network

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The one setting for where the app's servers are. With the system property yike.server set
 * (e.g. -Dyike.server=http://127.0.0.1:8080), every server URL the app names goes to that server,
 * keeping its path and query; unset, the URLs stand as written.
 */
object ServerUrl {
    const val PROPERTY = "yike.server"

    @JvmStatic
    fun of(url: String): String {
        val server = System.getProperty(PROPERTY)
        // An empty property counts as unset.
        if (server.isNullOrEmpty()) return url
        // A URL that OkHttp cannot parse is returned unchanged.
        val httpUrl = url.toHttpUrlOrNull() ?: return url
        val query = httpUrl.encodedQuery?.let { "?$it" } ?: ""
        // encodedPath always begins with '/', so a trailing slash on the server is dropped to
        // avoid a doubled slash.
        return server.trimEnd('/') + httpUrl.encodedPath + query
    }
}
