package app.config

/**
 * Holds app credentials (project id, app id, API key).
 */
class AppCredentials(
    val projectId: String? = null,
    val appId: String? = null,
    val apiKey: String? = null
)
