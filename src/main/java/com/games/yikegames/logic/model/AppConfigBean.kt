package com.games.yikegames.logic.model

/**
 *
 * @Description:     参数配置
 */
data class AppConfigBean(
     var type: String?,
     var app_id: String?,
     var h5_url: String?,
     var h5_detail_url: String?,
     var support_plugin_net: String?
)
