/*
 * Holds one configuration record as a mutable data class. Every property has a default, so an
 * instance can be built with no arguments and filled in afterwards.
 */
package com.games.yikegames.logic.model

/**
 * Most fields are nullable Strings defaulting to empty. app_update is non-null, app_version_code
 * starts at 0 and app_btn_refresh at "1". The nested objects, google_goods_list and app_ad_list
 * start as null, so callers must null-check them.
 */
data class ConfigBean(

    var app_update: String = "",
    var app_version: String? = "",
    var app_version_code: Int = 0,
    var app_update_title: String? = "",
    var app_update_log: String? = "",
    var share_title: String? = "",
    var share_content: String? = "",
    var recomment_title: String? = "",
    var app_init_cover: String? = "",
    var app_init_obj: String? = "",
    var banner: List<Banner>? = arrayListOf(),//banner列表
    var app_btn_refresh: String? = "1",//刷新按钮是否开启
    var app_adv_flag: String? = "",
    var app_adv_param: CustomAppParams? = null,//自定义广告位参数
    var app_deny_host: List<String>? = arrayListOf(),
    var app_ad_list: List<List<String>>? = null,//广告配置列表
    var app_config: AppConfigBean? = null,//app配置
    var app_btn_gg: String? = "",//谷歌是否开启
    var app_btn_fb: String? = "",//FB是否开启
    var fin_config: FinConfigBean? = null,

    var uid: String? = "",
    var uuid: String? = "",
    var google_goods_list: List<GsInfoBean>? = null,//商品列表
    var innner_version_control: VersionControlBean? = null,//版本控制
    var retain_switch: String? = "",//挽留弹窗开关
    var retain_style: String? = "",

)
