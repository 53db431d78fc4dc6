/*
 * Nullable location fields for an IP address, each starting as an empty string.
 */
package com.games.yikegames.logic.model

data class IpInfo(
    var ip: String? = "",
    var isoCode: String? = "",
    var country: String? = "",
    var province: String? = "",
    var city: String? = ""
)
