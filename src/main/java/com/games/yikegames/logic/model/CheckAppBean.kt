package com.games.yikegames.logic.model

import java.io.Serializable

/**
 * @property show_version 版本名称
 * @property versio_no 版本号
 */

data class CheckAppBean(
    var title: String = "",
    var show_version: String = "",
    var url: String = "",
    var status_force: String = "",
    var size: String = "",
    var versio_no: Int = 0,
    var content: String = ""
) : Serializable
