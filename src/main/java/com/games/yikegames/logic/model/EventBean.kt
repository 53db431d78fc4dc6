package com.games.yikegames.logic.model

import java.io.Serializable

/**
 * @ClassName: EventBean
 */
data class EventBean(
    var eventId: String? = "", var params: Map<String, Any>? = null
) : Serializable
