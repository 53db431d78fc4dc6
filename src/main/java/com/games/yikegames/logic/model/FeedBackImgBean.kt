package com.games.yikegames.logic.model

/**
 * @ClassName: FeedBackImgBean
 * @Description: 意见反馈添加图片
 */
data class FeedBackImgBean(
    var check: String? = "",
    var remoteUrl: String? = "", //上传远程图片地址
    var localUrl: String? = "", //本地图片地址
    var isAdd: Boolean = true //是否是加号图标
)
