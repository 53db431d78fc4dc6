/*
 * Pairs a name with ad_third_id; both nullable and default to empty.
 */
package com.games.yikegames.logic.model

data class AppAdInfo(
    var name: String? = "",
    var ad_third_id: String? = ""
)
