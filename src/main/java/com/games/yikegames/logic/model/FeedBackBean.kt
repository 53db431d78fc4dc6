package com.games.yikegames.logic.model

/**
 * @ClassName: FeedBackBean
 * @Description: 意见反馈提交参数
 */
data class FeedBackBean(
    var code : String? = "",
    var ctype : String? = "",
    var contact : String? = "",
    var content : String? = "",
    var covers : String? = ""
)
