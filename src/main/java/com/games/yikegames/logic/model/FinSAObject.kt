package com.games.yikegames.logic.model

/**
 * @ClassName: FinSAObject
 */
data class FinSAObject(
    var clickStartNs: Long = 0L,
    var loadDurationNs: Long? = 0L,
    var playDurationNs: Long? = 0L
)
