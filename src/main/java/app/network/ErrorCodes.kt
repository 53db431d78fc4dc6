package app.network

/** Codes of failures that happen before the server has answered. */
object ErrorCodes {
    /**
     * UNKNOWN also stands in when a server response carries no code at all.
     */
    const val UNKNOWN = 1000
    const val JSON_PARSE_ERROR = 1001
    const val NETWORK_ERROR = 1002
    const val CONNECT_ERROR = 1003
    const val TIMEOUT_ERROR = 1004
}
