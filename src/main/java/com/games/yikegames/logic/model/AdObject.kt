/*
 * Holds a nullable ad network name, defaulting to an empty string.
 */
package com.games.yikegames.logic.model

data class AdObject(
    var networkName: String? = ""
)
