package com.games.yikegames.logic.model

/**
 * @ClassName: FinConfigBean
 * @Description: FIN服务器配置信息
 */
data class FinConfigBean(
    var api_prefix: String?,
    var api_server: String?,
    var apm_server: String?,
    var crypt_type: String?,
    var fingerprint: String?,
    var sdk_key: String?,
    var sdk_secret: String?
)
