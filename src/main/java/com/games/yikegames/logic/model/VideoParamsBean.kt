package com.games.yikegames.logic.model

/**
 * @Description:   视频参数
 */
data class VideoParamsBean(
//    id	参数ID
    var id:String? = "",
//    name	参数名称
    var name:String? = "",
//    url	封面图
    var url:String? = ""

)
