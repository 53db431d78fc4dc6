/*
 * Holds image, size, keys, style, name and link as nullable strings, each defaulting to null and
 * Java-serializable.
 */
package com.games.yikegames.logic.model

import java.io.Serializable

data class TopUpBean(
    var img:String? = null,
    var width:String?= null,
    var height:String? = null,
    var keys:String? = null,
    var style:String? = null,
    var name:String? = null,
    var link:String? = null,
):Serializable
