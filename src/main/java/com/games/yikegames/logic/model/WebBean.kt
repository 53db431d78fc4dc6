/*
 * Serializable title, content and title-bar-hiding flag; the flag defaults to false.
 */
package com.games.yikegames.logic.model

import java.io.Serializable

data class WebBean(
    var title:String? = "",

    var content:String? = "",

    var hiddenTitleBar:Boolean =false
): Serializable
