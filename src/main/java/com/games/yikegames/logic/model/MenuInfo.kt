/*
 * Pairs a key and name with a lint-checked drawable resource id used as its logo.
 */
package com.games.yikegames.logic.model

import androidx.annotation.DrawableRes

data class MenuInfo(
    var key: String,
    var name: String = "",
    @DrawableRes
    var logo: Int,
)
