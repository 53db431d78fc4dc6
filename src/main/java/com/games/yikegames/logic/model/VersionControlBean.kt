package com.games.yikegames.logic.model

/**
 * Flags are kept as strings, so callers compare against "1"/"0" text; missing fields default to
 * empty text, or "0" for upgrade flags, meaning no upgrade.
 */
data class VersionControlBean(
// id	版本ID	是
    var id: String? = "",

// version_code	版本号	是
    var version_code: String? = "",

// version_name	版本名称（展示给用户）	是
    var version_name: String? = "",

// is_upgrade	是否升级	是	1升级 0不升级
    var is_upgrade: String? = "0",

// upgrade_type	升级方式	是	1为APP内升级 -1为应用商店更新
    var upgrade_type: String? = "0",

// title	更新标题	是
    var title: String? = "",

// content	更新内容	是
    var content: String? = "",

    var display_type:Int? = 1, // 1-表示展示9张玩家头像 2-表示展示0张玩家头像

    var audit_payment_switch:Int? = 0,//0 表示未打开  1表示打开
)
