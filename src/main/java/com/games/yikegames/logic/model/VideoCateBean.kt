package com.games.yikegames.logic.model

/**
 * @Description:    视频分类
 */
data class VideoCateBean(

//    name	分类名称
    var name:String? = "",

//    state	是否选中 -1选中 1未选中
    var state:String? = "1",

//    url	封面图
    var url:String? = "",

    var index:Int? = 0, // 准备插入广告位

    var ad_index:Int? = 5, // 准备插入广告位

    var show_banner:String? = "1", // 1显示banner 0不显示

    var source:String? = "1", // 1接口1 2接口2

    var sourceNew:String? = "2", // 1接口1 2接口2

    var sParams:List<VideoParamsBean>? = null // 拼接参数
)
